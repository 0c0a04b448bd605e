// Replacement for the GDPR consent library (not served here): keeps the consent in SharedPreferences.
package com.michaelflisar.gdprdialog;

public enum GDPRLocation {
    IN_EAA_OR_UNKNOWN
}
