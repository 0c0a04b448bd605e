/*
 * Shows a help screen with the app version, a shortcut to the system sound settings and an in-page
 * panel for choosing personalized or non-personalized ads. onCreate reads the GDPR library's
 * stored consent state, sets the status text and the shared static Utils.personalizedAds from it,
 * and shows the consent controls only for the IN_EAA_OR_UNKNOWN location. The Yes and No views in
 * gdprLayout build a new consent state, hand it to the library and pass it straight to
 * onConsentInfoUpdate. Leaving by the toolbar arrow or Back reopens MainActivity and finishes this
 * screen.
 */
package com.valredor;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import be.hiphopringtoness.com.R;

import com.michaelflisar.gdprdialog.GDPR;
import com.michaelflisar.gdprdialog.GDPRConsent;
import com.michaelflisar.gdprdialog.GDPRConsentState;
import com.michaelflisar.gdprdialog.helper.GDPRPreperationData;

import java.util.Objects;

/**
 * Implementing IGDPRCallback lets the GDPR library report consent results and requests for consent
 * back into this activity.
 */
public class InformationsHelp extends AppCompatActivity implements GDPR.IGDPRCallback {
    Button gdprButton;
    TextView gdprStatusText;
    TextView personalizedAdsText;
    RelativeLayout gdprLayout;
    /**
     * Set in onCreate; both grant methods read its location, so they rely on onCreate having run
     * first.
     */
    GDPRConsentState consentState;
    private Switch gdprSwitch;
    private String versionName;

    boolean consentFlag = false;

    private void goBackToMain(View view) {
        Intent intent = new Intent(InformationsHelp.this, MainActivity.class);
        // SINGLE_TOP with REORDER_TO_FRONT brings an existing MainActivity forward instead of
        // stacking a new copy, and finish then removes this screen from the back stack.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        startActivity(intent);
        finish();
    }

    private void openSoundSettings(View view) {
        try {
            Intent soundSettingsIntent = new Intent(Settings.ACTION_SOUND_SETTINGS);
            // The catch also covers ActivityNotFoundException when no app handles
            // ACTION_SOUND_SETTINGS, so the user gets a toast instead of a crash.
            startActivityForResult(soundSettingsIntent, 0);
        } catch (Exception e) {
            Toast.makeText(InformationsHelp.this, getString(R.string.error_no_app_found_to_handle_intent_informations_help), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Stores the value under the key "gdprPrefs" in the file of the same name; apply writes in the
     * background, and the static flag is updated at once either way.
     */
    private static void saveGdprPreference(SharedPreferences.Editor editor, CompoundButton buttonView, boolean isChecked) {
        editor.putBoolean("gdprPrefs", isChecked);
        editor.apply();

        Utils.personalizedAds = isChecked;
    }

    private void showGdprLayout(View view) {
        gdprLayout.setVisibility(View.VISIBLE);
    }

    private void grantPersonalConsent(View view) {
        // Only the consent changes: the location from the earlier state is carried over into the
        // new one.
        consentState = new GDPRConsentState(this, GDPRConsent.PERSONAL_CONSENT, consentState.getLocation());

        GDPR.getInstance().setConsent(consentState);
        // Called directly so the status text and Utils.personalizedAds update at once instead of
        // waiting for a library callback.
        onConsentInfoUpdate(consentState, true);

        gdprLayout.setVisibility(View.GONE);

        // Repeats the value onConsentInfoUpdate has just set.
        Utils.personalizedAds = true;
    }

    private void grantNonPersonalConsent(View view) {
        consentState = new GDPRConsentState(this, GDPRConsent.NON_PERSONAL_CONSENT_ONLY, consentState.getLocation());

        GDPR.getInstance().setConsent(consentState);
        onConsentInfoUpdate(consentState, true);

        gdprLayout.setVisibility(View.GONE);

        Utils.personalizedAds = false;
    }

    private static void noOp(View view) {
    }

    private void openPrivacyPolicy(View view) {
        try {
            Uri uri = Uri.parse(getString(R.string.privacy_policy_link));
            startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } catch (final ActivityNotFoundException e) {
            Toast.makeText(InformationsHelp.this, getString(R.string.error_no_browser), Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    public void onBackPressed() {
        // The default Back handling already finishes this activity, and the lines after it still
        // bring MainActivity to the front.
        super.onBackPressed();

        Intent intent = new Intent(InformationsHelp.this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        startActivity(intent);
        finish();
    }

    @Override
    public void onConsentInfoUpdate(GDPRConsentState consentState, boolean consentStateChanged) {
        // The string checks below override this first value; any consent other than the two named
        // ones, such as no answer yet, ends with personalizedAds true and the "null" status text.
        Utils.personalizedAds = consentState.getConsent().isPersonalConsent();

        if (consentState.getConsent().toString().equals("PERSONAL_CONSENT")) {
            Utils.personalizedAds = true;

            gdprStatusText.setText(R.string.gdpr_consent_granted_true);
        } else if (consentState.getConsent().toString().equals("NON_PERSONAL_CONSENT_ONLY")) {
            Utils.personalizedAds = false;

            gdprStatusText.setText(R.string.gdpr_consent_granted_false);
        } else {
            Utils.personalizedAds = true;

            gdprStatusText.setText(R.string.gdpr_consent_granted_null);
        }
    }

    @Override
    public void onConsentNeedsToBeRequested(GDPRPreperationData data) {
        // The library's request for consent opens the in-page panel rather than a separate dialog.
        gdprLayout.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.informations_help);

        // Must run before getConsentState is read further down in this method.
        GDPR.getInstance().init(this);

        // Both handles point at the same "gdprPrefs" file; the editor is captured by the switch
        // listener.
        SharedPreferences.Editor editor = getSharedPreferences("gdprPrefs", MODE_PRIVATE).edit();
        SharedPreferences prefs = getSharedPreferences("gdprPrefs", MODE_PRIVATE);

        // Add ActionBar to this activity
        final Toolbar toolbar = findViewById(R.id.toolbar_information_help);

        setSupportActionBar(toolbar);

        if (toolbar != null) {
            setSupportActionBar(toolbar);

            // requireNonNull throws if no support action bar was set.
            Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        if (toolbar != null) {
            toolbar.setNavigationOnClickListener(this::goBackToMain);
        }

        // Fetch this application's version
        final TextView versionAppVersion = findViewById(R.id.help_text_app_version_version);

        try {
            PackageInfo packageInfo = this.getPackageManager().getPackageInfo(getPackageName(), 0);
            versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // If the package lookup fails, versionName stays null and the TextView shows empty text.
        versionAppVersion.setText(versionName);

        gdprLayout = findViewById(R.id.custom_gdpr_layout);

        (findViewById(R.id.help_button_sound_settings)).setOnClickListener(this::openSoundSettings);

        gdprButton = findViewById(R.id.informations_help_gdpr_dialog_button);
        gdprStatusText = findViewById(R.id.informations_help_gdpr_status_text);
        personalizedAdsText = findViewById(R.id.help_text_data_personalized_ads);

        // The consent views start hidden and become visible only through the location check below.
        personalizedAdsText.setVisibility(View.GONE);
        gdprButton.setVisibility(View.GONE);
        gdprStatusText.setVisibility(View.GONE);

        // Later in this method this placeholder is replaced by the listener that opens gdprLayout.
        gdprButton.setOnClickListener(InformationsHelp::noOp);

        gdprSwitch = findViewById(R.id.gdpr_switch);
        // The switch stays hidden, but its listener still saves any check change to preferences
        // and Utils.personalizedAds.
        gdprSwitch.setVisibility(View.GONE);
        // Defaults to true when nothing is stored; the state is set before the listener is
        // attached, so loading it does not write it back.
        gdprSwitch.setChecked(prefs.getBoolean("gdprPrefs", true));

        gdprSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> saveGdprPreference(editor, buttonView, isChecked));

        consentState = GDPR.getInstance().getConsentState();

        // Same consent-to-flag mapping as onConsentInfoUpdate; the two need to stay in step.
        if (consentState.getConsent().toString().equals("PERSONAL_CONSENT")) {
            Utils.personalizedAds = true;

            gdprStatusText.setText(R.string.gdpr_consent_granted_true);
        } else if (consentState.getConsent().toString().equals("NON_PERSONAL_CONSENT_ONLY")) {
            Utils.personalizedAds = false;

            gdprStatusText.setText(R.string.gdpr_consent_granted_false);
        } else {
            Utils.personalizedAds = true;

            gdprStatusText.setText(R.string.gdpr_consent_granted_null);
        }

        // Compares the enum's name as a string; any other location leaves the button and both
        // texts hidden.
        if (consentState.getLocation().toString().equals("IN_EAA_OR_UNKNOWN")) {
            gdprButton.setVisibility(View.VISIBLE);
            personalizedAdsText.setVisibility(View.VISIBLE);
            gdprStatusText.setVisibility(View.VISIBLE);
        }

        gdprButton.setOnClickListener(this::showGdprLayout);

        // These views are looked up inside gdprLayout, so they belong to the consent panel.
        TextView mButtonYes = gdprLayout.findViewById(R.id.gdpr_dialog_button_YES); // Set personalized ads
        TextView mButtonNo = gdprLayout.findViewById(R.id.gdpr_dialog_button_NO); // Set non-personalized ads
        TextView mTextLearnMore = gdprLayout.findViewById(R.id.gdpr_learn_more_text);

        mButtonYes.setOnClickListener(this::grantPersonalConsent);

        mButtonNo.setOnClickListener(this::grantNonPersonalConsent);

        mTextLearnMore.setOnClickListener(this::openPrivacyPolicy);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.informations_help_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Get item ID from item that the user have selected
        int id = item.getItemId();

        if (id == R.id.moreapps) {
            Utils.openDeveloperStore(this);
            return true;
        }

        if (id == R.id.rate) {
            Utils.requestReview(this);
            return true;
        }

        if (id == R.id.share) {
            Utils.shareApp(this);
        }

        // Returns true for every item, so ids other than the three checked above, and share after
        // it runs, are all reported as handled.
        return true;
    }
}
