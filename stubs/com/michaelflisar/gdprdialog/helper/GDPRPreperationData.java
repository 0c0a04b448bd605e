// Replacement for the GDPR consent library (not served here): keeps the consent in SharedPreferences.
package com.michaelflisar.gdprdialog.helper;

/** What the library hands over when consent must be asked for; this app reads none of it. */
public class GDPRPreperationData {
}
