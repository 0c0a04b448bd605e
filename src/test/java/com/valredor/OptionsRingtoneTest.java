/*
 * Drives the options screen of one sound under Robolectric, opened from row 1's options button on
 * the list that AppTestSupport.start shows. Playback tests move the main looper's clock with
 * idleFor, then read the seek bar, the time labels and the fragment's playing flag. Tests that set
 * a sound grant permissions on the application shadow, click an option layout, and then read
 * Settings.System, the latest toast and the check marks. The nested ContactsProvider is registered
 * under the contacts authority, so the picked contact resolves to one row and the app's update to
 * it is recorded for the asserts.
 */
package com.valredor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.os.Process;
import android.provider.ContactsContract;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import be.hiphopringtoness.com.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.ringtone.options.OptionsRingtoneFragment;

import java.time.Duration;

/** The options screen of a sound, and setting it. */
@RunWith(RobolectricTestRunner.class)
public class OptionsRingtoneTest {

    /** Opens the options screen of the sound at list position 1 (item 1). */
    private static MainActivity openOptions() {
        MainActivity activity = AppTestSupport.start();
        ((SoundViewHolder) AppTestSupport.row(RingtonesFragment.recyclerView, 1)).optionsButton.performClick();
        // Runs work posted by the click, such as the switch to the options fragment, before
        // currentFragment is checked.
        AppTestSupport.idle();
        // This assert makes every test fail at its opening step if the click did not reach the
        // options screen, rather than failing later on a cast or a missing view.
        assertTrue(MainActivity.currentFragment instanceof OptionsRingtoneFragment);
        return activity;
    }

    private static String soundName(Activity activity) {
        // Index 1 matches the row openOptions opens, so the expected title and toast texts come
        // from the same array entry the screen shows.
        return activity.getResources().getStringArray(R.array.sound_names)[1];
    }

    private static void grant(Activity activity, String... permissions) {
        // Grants go to the application's shadow; each test calls this before the clicks whose
        // outcome depends on them.
        shadowOf(activity.getApplication()).grantPermissions(permissions);
    }

    private static String dialogTitle() {
        // getLatestDialog returns the most recently created dialog, and the isShowing assert keeps
        // a dismissed one from passing.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // alertTitle is the appcompat view that holds the title set on an AppCompat AlertDialog.
        return ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString();
    }

    private static void idleFor(long ms) {
        // Advances the main looper's clock by ms and runs the tasks due in that span, which is how
        // playback position and progress updates move forward in these tests.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void theOptionsScreenPlaysSeeksAndGoesBackToTheList() {
        MainActivity activity = openOptions();
        TextView title = activity.findViewById(R.id.titleMainActivity);
        assertEquals(soundName(activity), title.getText().toString());
        assertEquals("1:05", ((TextView) activity.findViewById(R.id.total_time_text)).getText().toString());
        SeekBar seekBar = activity.findViewById(R.id.options_ringtone_seek_bar);
        TextView currentTime = activity.findViewById(R.id.current_time_text);
        View playPause = activity.findViewById(R.id.options_ringtone_play_pause_button);

        playPause.performClick();
        // The bar shows the last update rather than the exact clock, hence the slack of >= 1900
        // ms; the label reads 0:02 because it shows whole seconds only.
        idleFor(2150);
        assertEquals(AppTestSupport.SOUND_DURATION_MS, seekBar.getMax());
        assertTrue(seekBar.getProgress() >= 1900);
        assertEquals("0:02", currentTime.getText().toString());

        activity.findViewById(R.id.forward_button).performClick();
        idleFor(200);
        // Starting from about 2150 ms, reaching 7000 takes a forward skip of roughly five seconds.
        assertTrue(seekBar.getProgress() >= 7000);
        activity.findViewById(R.id.rewind_button).performClick();
        idleFor(200);
        assertTrue(seekBar.getProgress() < 7000);

        // A drag moves the sound to where the thumb is let go.
        OptionsRingtoneFragment options = (OptionsRingtoneFragment) MainActivity.currentFragment;
        // The listener methods are called directly around setProgress, in the order a touch gives
        // them: start, move, stop. The result is checked on mediaPlayer's position, since the bar
        // itself was set by hand.
        options.onStartTrackingTouch(seekBar);
        seekBar.setProgress(30000);
        options.onStopTrackingTouch(seekBar);
        idleFor(200);
        assertTrue(options.mediaPlayer.getCurrentPosition() >= 30000);

        // A second play/pause click stops rather than pauses: progress and current time go back to
        // 0 and 0:00.
        playPause.performClick();
        assertFalse(options.playing);
        assertEquals(0, seekBar.getProgress());
        assertEquals("0:00", currentTime.getText().toString());

        // On the options screen the toolbar's navigation button leads back to the list, and the
        // title returns to app_name.
        navigationButton(activity).performClick();
        AppTestSupport.idle();
        assertTrue(MainActivity.currentFragment instanceof RingtonesFragment);
        assertEquals(activity.getString(R.string.app_name), title.getText().toString());

        // Leaving through the drawer while a sound plays stops it.
        ((SoundViewHolder) AppTestSupport.row(RingtonesFragment.recyclerView, 1)).optionsButton.performClick();
        AppTestSupport.idle();
        options = (OptionsRingtoneFragment) MainActivity.currentFragment;
        activity.findViewById(R.id.options_ringtone_play_pause_button).performClick();
        assertTrue(options.playing);
        activity.findViewById(R.id.drawer_favorites).performClick();
        AppTestSupport.idle();
        assertFalse(options.playing);
    }

    @Test
    public void backOnTheOptionsScreenReturnsToTheFavoritesItCameFrom() {
        MainActivity activity = AppTestSupport.start();
        ((SoundViewHolder) AppTestSupport.row(RingtonesFragment.recyclerView, 0)).addToFavoritesButton.performClick();
        activity.findViewById(R.id.drawer_favorites).performClick();
        AppTestSupport.idle();
        ((SoundViewHolder) AppTestSupport.row(FavoritesFragment.recyclerView, 0)).optionsButton.performClick();
        AppTestSupport.idle();
        assertTrue(MainActivity.currentFragment instanceof OptionsRingtoneFragment);

        // Back must return to the screen that options was opened from, which here is favorites
        // rather than the ringtone list.
        activity.onBackPressed();
        AppTestSupport.idle();
        assertTrue(MainActivity.currentFragment instanceof FavoritesFragment);
    }

    @Test
    public void eachOptionSetsThatSystemSoundToTheSavedMediaEntry() {
        MainActivity activity = openOptions();
        // Only READ_MEDIA_AUDIO is granted; the write-settings app op is left alone here, unlike
        // in the next test.
        grant(activity, Manifest.permission.READ_MEDIA_AUDIO);
        // The four arrays are parallel: index i pairs a layout with the Settings.System key it
        // writes, its success message and its check mark.
        int[] layouts = {R.id.set_ringtone_layout, R.id.set_notification_layout, R.id.set_alarm_layout};
        String[] settings = {Settings.System.RINGTONE, Settings.System.NOTIFICATION_SOUND, Settings.System.ALARM_ALERT};
        int[] messages = {R.string.success_set_ringtone, R.string.success_set_notification, R.string.success_set_alarm};
        int[] checkMarks = {R.id.ringtone_check_mark, R.id.notification_check_mark, R.id.alarm_check_mark};

        for (int i = 0; i < layouts.length; i++) {
            // Each check mark starts hidden, so seeing it VISIBLE afterwards proves its own click
            // showed it.
            assertEquals(View.GONE, activity.findViewById(checkMarks[i]).getVisibility());
            activity.findViewById(layouts[i]).performClick();
            String saved = Settings.System.getString(activity.getContentResolver(), settings[i]);
            // The saved value is a MediaStore audio content URI, and the message argument prints
            // the actual value if the assert fails.
            assertTrue(saved, saved.startsWith("content://media/external/audio/media/"));
            // The toast is the sound name plus ".mp3 " followed by the option's message.
            assertEquals(soundName(activity) + ".mp3 " + activity.getString(messages[i]), ShadowToast.getTextOfLatestToast());
            assertEquals(View.VISIBLE, activity.findViewById(checkMarks[i]).getVisibility());
        }
        // The follow-up after a set sound shows the ready interstitial.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.native_fullscreen_interstitial).getVisibility());
    }

    @Test
    public void withoutTheRightToWriteSettingsTheOptionAsksForIt() {
        MainActivity activity = openOptions();
        // Sets the WRITE_SETTINGS app op to MODE_ERRORED for this uid and package, which denies
        // the write-settings right.
        shadowOf(activity.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS,
                Process.myUid(), activity.getPackageName(), AppOpsManager.MODE_ERRORED);

        activity.findViewById(R.id.set_ringtone_layout).performClick();
        assertEquals(activity.getString(R.string.grant_write_settings_permission), dialogTitle());
        // Nothing is written to the ringtone setting while the right is missing.
        assertEquals(null, Settings.System.getString(activity.getContentResolver(), Settings.System.RINGTONE));

        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppTestSupport.idle();
        // The positive button opens the system screen for managing write settings;
        // getNextStartedActivity returns the next recorded intent and removes it.
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, settings.getAction());
    }

    @Test
    public void aPickedContactGetsTheSoundAsItsRingtone() {
        MainActivity activity = openOptions();
        grant(activity, Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_CONTACTS,
                Manifest.permission.WRITE_CONTACTS);
        // setupContentProvider creates ContactsProvider and registers it under
        // ContactsContract.AUTHORITY, so contact URIs the app queries or updates reach it.
        ContactsProvider contacts = Robolectric.setupContentProvider(ContactsProvider.class, ContactsContract.AUTHORITY);

        activity.findViewById(R.id.set_contact_layout).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        // 100 is the request code the app gives the contact picker.
        assertEquals(100, picker.requestCode);
        assertEquals(Intent.ACTION_PICK, picker.intent.getAction());

        Uri picked = Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, "7");
        // Delivers RESULT_OK with contact 7's URI, as if the user had picked that contact.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(picked));
        // The update goes to the picked contact's own URI, with the sound's audio URI as its
        // custom ringtone.
        assertEquals(picked, contacts.updatedUri);
        assertTrue(contacts.updated.getAsString(ContactsContract.Contacts.CUSTOM_RINGTONE)
                .startsWith("content://media/external/audio/media/"));
        // The toast joins the name, the message and the display name "Alice" from the provider's
        // cursor, with no space before the name.
        assertEquals(soundName(activity) + " " + activity.getString(R.string.success_set_contact_ringtone) + "Alice",
                ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.contact_check_mark).getVisibility());
    }

    @Test
    public void aDeniedPermissionPointsToTheAppSettingsAndAGrantedOneSaves() {
        MainActivity activity = openOptions();
        String[] storage = {Manifest.permission.WRITE_EXTERNAL_STORAGE};

        // 201 is the request code the app uses for the storage permission; results are fed
        // straight to the callback, with no prompt.
        activity.onRequestPermissionsResult(201, storage, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(activity.getString(R.string.permission_denied_title), dialogTitle());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppTestSupport.idle();
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // The "package:" data URI opens this app's own details page in the system settings.
        assertEquals("package:" + activity.getPackageName(), settings.getDataString());
        assertEquals(null, Settings.System.getString(activity.getContentResolver(), Settings.System.RINGTONE));

        // The same request answered as granted saves the ringtone at once and shows its check
        // mark, so saving runs from the result callback.
        activity.onRequestPermissionsResult(201, storage, new int[]{PackageManager.PERMISSION_GRANTED});
        assertTrue(Settings.System.getString(activity.getContentResolver(), Settings.System.RINGTONE)
                .startsWith("content://media/external/audio/media/"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ringtone_check_mark).getVisibility());
    }

    /**
     * Finds the navigation button by type, as the first ImageButton among the toolbar's direct
     * children; the AssertionError fails the calling test if there is none.
     */
    static ImageButton navigationButton(Activity activity) {
        ViewGroup toolbar = activity.findViewById(R.id.toolbar);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                return (ImageButton) toolbar.getChildAt(i);
            }
        }
        throw new AssertionError("no navigation button");
    }

    /** The contacts the picker returns: one contact, Alice, whose updates are kept. */
    public static class ContactsProvider extends ContentProvider {
        /**
         * These hold the arguments of the last update call and stay null until one arrives.
         */
        Uri updatedUri;
        ContentValues updated;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // Ignores projection and selection and always returns one row: the id is the URI's
            // last segment (so "7" for the picked contact), the name is Alice and it has a phone
            // number.
            MatrixCursor cursor = new MatrixCursor(new String[]{ContactsContract.Contacts._ID,
                    ContactsContract.Contacts.DISPLAY_NAME, ContactsContract.Contacts.HAS_PHONE_NUMBER});
            cursor.addRow(new Object[]{uri.getLastPathSegment(), "Alice", 1});
            return cursor;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            updatedUri = uri;
            updated = values;
            // Reports one changed row back to the caller.
            return 1;
        }

        @Override
        public String getType(Uri uri) {
            // The remaining operations do nothing: getType and insert give null, and delete
            // reports 0 rows.
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }
    }
}
