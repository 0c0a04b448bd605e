// Replacement for the GDPR consent library (not served here): keeps the consent in SharedPreferences.
package com.michaelflisar.gdprdialog;

import android.content.Context;
import android.content.SharedPreferences;

import com.michaelflisar.gdprdialog.helper.GDPRPreperationData;

/**
 * Keeps the consent and location as enum names in the private "gdpr" preferences of the
 * application context; init must run first, because getConsentState and setConsent both read that
 * context.
 */
public class GDPR {
    private static final String PREFERENCES = "gdpr";
    private static final String CONSENT = "consent";
    private static final String LOCATION = "location";
    private static final GDPR instance = new GDPR();

    private Context context;

    public static GDPR getInstance() {
        return instance;
    }

    public GDPR init(Context context) {
        this.context = context.getApplicationContext();
        return this;
    }

    private SharedPreferences preferences() {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    /** With nothing stored the consent is UNKNOWN; no location service can be asked here. */
    public GDPRConsentState getConsentState() {
        SharedPreferences preferences = preferences();
        return new GDPRConsentState(context,
                GDPRConsent.valueOf(preferences.getString(CONSENT, GDPRConsent.UNKNOWN.name())),
                GDPRLocation.valueOf(preferences.getString(LOCATION, GDPRLocation.IN_EAA_OR_UNKNOWN.name())));
    }

    public void setConsent(GDPRConsentState consentState) {
        preferences().edit()
                .putString(CONSENT, consentState.getConsent().name())
                .putString(LOCATION, consentState.getLocation().name())
                .apply();
    }

    public interface IGDPRCallback {
        void onConsentInfoUpdate(GDPRConsentState consentState, boolean isNewState);

        void onConsentNeedsToBeRequested(GDPRPreperationData data);
    }
}
