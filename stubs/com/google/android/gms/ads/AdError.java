// Stand-in for the ad SDK (not served here): only the members this app calls; no ad network is asked.
package com.google.android.gms.ads;

public class AdError {
    private final int code;
    private final String message;

    /**
     * toString gives "code: message" here; the SDK's AdError gives a JSON text.
     */
    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return code + ": " + message;
    }
}
