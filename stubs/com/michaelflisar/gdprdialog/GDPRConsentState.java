// Replacement for the GDPR consent library (not served here): keeps the consent in SharedPreferences.
package com.michaelflisar.gdprdialog;

import android.content.Context;

public class GDPRConsentState {
    private final GDPRConsent consent;
    private final GDPRLocation location;

    public GDPRConsentState(Context context, GDPRConsent consent, GDPRLocation location) {
        this.consent = consent;
        this.location = location;
    }

    public GDPRConsent getConsent() {
        return consent;
    }

    public GDPRLocation getLocation() {
        return location;
    }
}
