/*
 * Robolectric tests that reach the Informations screen through the drawer and check what its
 * buttons start: the Help and Credits activities, the privacy policy link, the store, share and
 * sound-settings intents, the stored ad-consent choice and the up arrows. Started intents are
 * taken from the activity shadow, and the target activity is then built for real from the captured
 * intent. Calling checkActivities(true) makes starting an intent with no matching activity fail,
 * which drives the toast paths.
 */
package com.valredor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import be.hiphopringtoness.com.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.ringtone.options.InformationsFragment;

/** The Informations screen, Help and Credits. */
@RunWith(RobolectricTestRunner.class)
public class InformationsTest {

    /**
     * Fails at once if the drawer entry did not switch the current screen, so later failures point
     * at the screen itself.
     */
    private static MainActivity openInformations() {
        MainActivity activity = AppTestSupport.start();
        activity.findViewById(R.id.drawer_informations).performClick();
        AppTestSupport.idle();
        assertTrue(MainActivity.currentFragment instanceof InformationsFragment);
        return activity;
    }

    /** Taps the button on the Informations screen and returns the activity it starts, set up. */
    private static <T extends Activity> T startFrom(MainActivity activity, int button, Class<T> screen) {
        activity.findViewById(button).performClick();
        // getNextStartedActivity consumes intents in order, so each call sees only starts made
        // after the previous one.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // The activity is built from the captured intent so it starts with the same extras and
        // component the app asked for.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static InformationsHelp openHelp() {
        return startFrom(openInformations(), R.id.informations_help_button, InformationsHelp.class);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * The toolbar's navigation arrow is found by type rather than by id: the first ImageButton
     * child is clicked, and a toolbar with none fails the test.
     */
    private static void clickUp(Activity activity, int toolbarId) {
        ViewGroup toolbar = activity.findViewById(toolbarId);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError("no up arrow");
    }

    @Test
    public void theInformationsButtonsOpenHelpThePolicyAndCredits() {
        MainActivity activity = openInformations();
        // Only the class check inside startFrom matters here; the Help activity it builds is not
        // used further.
        startFrom(activity, R.id.informations_help_button, InformationsHelp.class);

        activity.findViewById(R.id.informations_privacy_policy_button).performClick();
        Intent policy = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, policy.getAction());
        // The policy button opens the policy link with a plain ACTION_VIEW intent.
        assertEquals(activity.getString(R.string.privacy_policy_link), policy.getDataString());

        // With no browser the link gives a toast.
        shadowOf(activity.getApplication()).checkActivities(true);
        activity.findViewById(R.id.informations_privacy_policy_button).performClick();
        assertEquals(activity.getString(R.string.error_no_browser), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void helpShowsTheVersionAndKeepsTheAdConsentChosenInItsPanel() {
        InformationsHelp help = openHelp();
        // The version text is checked against the exact string 1.0, so it breaks if the build's
        // version name changes.
        assertEquals("1.0", text(help, R.id.help_text_app_version_version));
        // Before any choice the status shows the text for a missing consent, and the consent panel
        // starts hidden.
        assertEquals(help.getString(R.string.gdpr_consent_granted_null), text(help, R.id.informations_help_gdpr_status_text));
        assertEquals(View.VISIBLE, help.findViewById(R.id.informations_help_gdpr_status_text).getVisibility());
        View panel = help.findViewById(R.id.custom_gdpr_layout);
        assertEquals(View.GONE, panel.getVisibility());

        help.findViewById(R.id.informations_help_gdpr_dialog_button).performClick();
        assertEquals(View.VISIBLE, panel.getVisibility());
        // Choosing yes hides the panel, sets Utils.personalizedAds and updates the status text in
        // one step.
        help.findViewById(R.id.gdpr_dialog_button_YES).performClick();
        assertEquals(View.GONE, panel.getVisibility());
        assertTrue(Utils.personalizedAds);
        assertEquals(help.getString(R.string.gdpr_consent_granted_true), text(help, R.id.informations_help_gdpr_status_text));

        // A fresh Help activity shows the last choice, proving the consent outlives the first
        // instance.
        InformationsHelp restarted = Robolectric.buildActivity(InformationsHelp.class).setup().get();
        assertEquals(help.getString(R.string.gdpr_consent_granted_true), text(restarted, R.id.informations_help_gdpr_status_text));

        restarted.findViewById(R.id.informations_help_gdpr_dialog_button).performClick();
        restarted.findViewById(R.id.gdpr_dialog_button_NO).performClick();
        assertFalse(Utils.personalizedAds);
        assertEquals(help.getString(R.string.gdpr_consent_granted_false), text(restarted, R.id.informations_help_gdpr_status_text));

        // The learn-more text in the consent panel opens the same privacy policy link as the
        // Informations screen.
        restarted.findViewById(R.id.gdpr_learn_more_text).performClick();
        assertEquals(help.getString(R.string.privacy_policy_link), shadowOf(restarted).getNextStartedActivity().getDataString());
    }

    @Test
    public void helpMenuSoundSettingsAndUpStartTheirIntents() {
        InformationsHelp help = openHelp();
        AppTestSupport.idle();
        Toolbar toolbar = help.findViewById(R.id.toolbar_information_help);
        // The Help toolbar menu is expected to hold exactly three items: more apps, rate and
        // share.
        assertEquals(3, toolbar.getMenu().size());

        toolbar.getMenu().performIdentifierAction(R.id.moreapps, 0);
        assertEquals(help.getString(R.string.developer_store_link), shadowOf(help).getNextStartedActivity().getDataString());
        toolbar.getMenu().performIdentifierAction(R.id.rate, 0);
        // The rate link is the store prefix with the package name appended, as storeLink builds
        // it.
        assertEquals(help.getString(R.string.app_store_link) + help.getPackageName(),
                shadowOf(help).getNextStartedActivity().getDataString());
        toolbar.getMenu().performIdentifierAction(R.id.share, 0);
        Intent share = shadowOf(help).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The share text ends with the store link, since the message is the share text, a space
        // and the link.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(help.getString(R.string.app_store_link) + help.getPackageName()));

        help.findViewById(R.id.help_button_sound_settings).performClick();
        assertEquals(Settings.ACTION_SOUND_SETTINGS, shadowOf(help).getNextStartedActivity().getAction());

        // From here on intents with no matching activity fail, so both the sound settings button
        // and share must fall back to the toast.
        shadowOf(help.getApplication()).checkActivities(true);
        String noApp = help.getString(R.string.error_no_app_found_to_handle_intent_informations_help);
        help.findViewById(R.id.help_button_sound_settings).performClick();
        assertEquals(noApp, ShadowToast.getTextOfLatestToast());
        // Cleared so the next assertion sees a toast raised by share and not the one left by the
        // sound settings button.
        ShadowToast.reset();
        toolbar.getMenu().performIdentifierAction(R.id.share, 0);
        assertEquals(noApp, ShadowToast.getTextOfLatestToast());

        clickUp(help, R.id.toolbar_information_help);
        // Up on Help starts MainActivity explicitly and finishes itself.
        assertEquals(MainActivity.class.getName(), shadowOf(help).getNextStartedActivity().getComponent().getClassName());
        assertTrue(help.isFinishing());
    }

    @Test
    public void creditsOpensFromInformationsAndUpReturns() {
        InformationsCredits credits = startFrom(openInformations(), R.id.informations_credits_button, InformationsCredits.class);
        // The credits screen shows the credits_text string unchanged.
        assertEquals(credits.getString(R.string.credits_text), text(credits, R.id.credits_text));

        clickUp(credits, R.id.toolbar_credits);
        assertTrue(credits.isFinishing());
    }
}
