/*
 * Shows one sound, chosen by Utils.selectedSoundId, and lets the user play it with a seek bar or
 * assign it as the phone ringtone, the notification sound, the alarm or one contact's ringtone.
 * The same index picks both the raw resource from RingtoneResources.ringtoneIds and the display
 * name from the sound_names array, so the two must stay aligned. Playback state is held in
 * mediaPlayer, the playing flag and a Handler runnable that refreshes the seek bar and time text
 * every 100 ms; stopPlayback is the shared teardown used by navigation, the set actions and
 * onDestroyView. Each set action checks permissions by API level, requests what is missing under a
 * request code, and otherwise hands off to RingtoneSaver; onRequestPermissionsResult resumes the
 * action after a grant, and onActivityResult with code 100 writes the contact ringtone.
 * onViewCreated must run before any click, because it looks up the views and builds
 * ringtoneWriter.
 */
package app.ringtone.options;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import be.hiphopringtoness.com.R;

import com.valredor.MainActivity;
import com.valredor.Utils;
import com.valredor.FavoritesFragment;
import com.valredor.RingtonesFragment;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Objects;

/**
 * Acts as its own SeekBar listener, registered in onViewCreated, so the user's drags on the seek
 * bar arrive in onStartTrackingTouch and onStopTrackingTouch below.
 */
public class OptionsRingtoneFragment extends Fragment implements SeekBar.OnSeekBarChangeListener {
    /**
     * Bound to the looper of the thread that constructs the fragment; progressUpdater is posted
     * here and writes to views, so that thread must be the main thread.
     */
    private final Handler handler = new Handler();
    /**
     * Replaced by a new player on each start in togglePlayback and released by stopPlayback or
     * onPlaybackCompleted, so after either of those it refers to a released player until the next
     * start.
     */
    public MediaPlayer mediaPlayer;
    /**
     * True only from a successful start in togglePlayback until stopPlayback or completion clears
     * it; rewind, fastForward and the seek bar callbacks check it before touching the player.
     */
    public boolean playing;
    /**
     * Audio, image and video read permissions that exist only from API 33, hence the annotation;
     * the set actions build their own arrays of READ_MEDIA_AUDIO with READ_PHONE_STATE when they
     * ask.
     */
    @RequiresApi(api = Build.VERSION_CODES.TIRAMISU)
    public static String[] mediaPermissions = {
            Manifest.permission.READ_MEDIA_IMAGES,
            Manifest.permission.READ_MEDIA_AUDIO,
            Manifest.permission.READ_MEDIA_VIDEO
    };
    /**
     * Null until onViewCreated fetches the system audio service.
     */
    public AudioManager audioManager;
    /**
     * These views are looked up through the activity in onViewCreated, so they are null before
     * that and any handler that touches them must run after it.
     */
    TextView currentTimeText;
    TextView totalTimeText;
    ImageButton playPauseButton;
    ImageButton rewindButton;
    ImageButton forwardButton;
    /**
     * Its max is set to the track duration in milliseconds when playback starts, so every progress
     * value is a playback position in ms.
     */
    SeekBar seekBar;
    /**
     * Four tappable rows, each wired in onViewCreated to one of the set actions.
     */
    RelativeLayout ringtoneLayout;
    RelativeLayout contactLayout;
    RelativeLayout notificationLayout;
    RelativeLayout alarmLayout;
    /**
     * Built in onViewCreated from the activity; every set action and every granted permission
     * result delegates the actual save or contact pick to it.
     */
    RingtoneSaver ringtoneWriter;
    /**
     * Filled from the picked contact's DISPLAY_NAME in onActivityResult and appended to the
     * success toast.
     */
    String contactName;
    /**
     * Below API 29, the MediaStore audio table URI derived from the path of
     * RingtoneSaver.defaultDir, used there for the delete and the insert.
     */
    Uri mediaUri;
    /**
     * MediaStore row that holds the sound; set by queryMediaUri or by an insert in
     * onActivityResult, and then stored as the contact's CUSTOM_RINGTONE.
     */
    Uri ringtoneUri;
    /**
     * Contacts row of the picked contact, built by appending its _ID to
     * ContactsContract.Contacts.CONTENT_URI; it is the target of the final update in
     * onActivityResult.
     */
    Uri contactUri;
    private static String[] storagePermissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Starts with a fresh, unprepared MediaPlayer so stopPlayback has an object to call isPlaying
     * on before the first play; an idle player reports false, so stopPlayback leaves it alone.
     */
    public OptionsRingtoneFragment() {
        // Default constructor
        this.audioManager = null;
        this.mediaPlayer = new MediaPlayer();
        this.playing = false;
    }

    /**
     * Self-reposting task: each run copies the player position into the time text and seek bar,
     * then schedules itself 100 ms later, giving about ten updates a second until
     * handler.removeCallbacks drops it. stopPlayback and onPlaybackCompleted remove it before
     * stopping the player, since reading the position of a released player throws.
     */
    @SuppressLint("SetTextI18n")
    private final Runnable progressUpdater = new Runnable() {
        @Override
        public void run() {
            // Example: at 65432 ms the text shows Utils.formatDuration(65432) and the bar thumb
            // moves to 65432 out of a max equal to the duration.
            long position = mediaPlayer.getCurrentPosition();
            currentTimeText.setText("" + Utils.formatDuration(position));
            seekBar.setProgress(mediaPlayer.getCurrentPosition());
            handler.postDelayed(this, 100);
        }
    };

    /**
     * Bound to the toolbar navigation icon in onCreateView. It picks the list to return to from
     * MainActivity.currentFragmentTag: exactly "FragmentFavorites" restores the favorites list and
     * any other tag restores the ringtones list; the new fragment is stored in
     * MainActivity.currentFragment and placed into fragment_container under the matching tag.
     * commitAllowingStateLoss lets the swap go through even after the activity has saved its
     * state, accepting that the swap is not kept if that state is later restored.
     */
    public void onNavigationClick(View view) {
        // Handle the navigation item click event here
        String tab = MainActivity.currentFragmentTag;
        // Requires currentFragmentTag to be non-null, since equals is called on it.
        if (tab.equals("FragmentFavorites")) {
            MainActivity.currentFragment = new FavoritesFragment();
            requireActivity().getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, MainActivity.currentFragment, "FragmentFavorites").commitAllowingStateLoss();
        } else {
            MainActivity.currentFragment = new RingtonesFragment();
            requireActivity().getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, MainActivity.currentFragment, "FragmentRingtones").commitAllowingStateLoss();
        }
        // The replace is only queued at this point; onDestroyView calls stopPlayback again when
        // this view is torn down.
        stopPlayback();
        // Restores the app name in the shared toolbar title, which onViewCreated had set to the
        // sound name.
        TextView title = ((MainActivity) requireActivity()).toolbar.findViewById(R.id.titleMainActivity);
        title.setText(getResources().getString(R.string.app_name));
    }

    /**
     * Positive button of the storage-denied dialog for code 201. It opens this app's system
     * details page, addressed by a package URI built from the app's package name, where the user
     * can grant the permission by hand; NEW_TASK, NO_HISTORY and EXCLUDE_FROM_RECENTS keep that
     * settings screen out of this app's back stack and the recents list.
     */
    private void openRingtoneSettings(final DialogInterface dialog, int which) {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        Uri uri = Uri.fromParts("package", requireActivity().getPackageName(), null);
        intent.setData(uri);
        startActivity(intent);
    }

    /**
     * Negative button of the code 202 denial dialog; it only closes the dialog, so the
     * notification sound stays unset until the user taps that row again.
     */
    private static void dismissNotificationDialog(final DialogInterface dialog, int which) {
        // User said NO to notification permission
        dialog.dismiss();
    }

    /**
     * Positive button of the code 202 denial dialog; opens the same app details page as
     * openRingtoneSettings.
     */
    private void openNotificationSettings(final DialogInterface dialog, int which) {
        // User wants to give permission manually, send to app info, so they can tap permission and change
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        Uri uri = Uri.fromParts("package", requireActivity().getPackageName(), null);
        intent.setData(uri);
        startActivity(intent);
    }

    /**
     * Negative button of the code 203 denial dialog; the alarm stays unset.
     */
    private static void dismissAlarmDialog(final DialogInterface dialog, int which) {
        // User said NO to alarm permission
        dialog.dismiss();
    }

    /**
     * Positive button of the code 203 denial dialog; opens the same app details page as
     * openRingtoneSettings.
     */
    private void openAlarmSettings(final DialogInterface dialog, int which) {
        // User wants to give permission manually, send to app info, so they can tap permission and change
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        Uri uri = Uri.fromParts("package", requireActivity().getPackageName(), null);
        intent.setData(uri);
        startActivity(intent);
    }

    /**
     * Negative button of the code 205 denial dialog; READ_CONTACTS stays denied.
     */
    private static void dismissReadContactsDialog(final DialogInterface dialog, int which) {
        // User said NO to contact permission
        dialog.dismiss();
    }

    /**
     * Positive button of the code 205 denial dialog; opens the app details page so READ_CONTACTS
     * can be granted there.
     */
    private void openReadContactsSettings(final DialogInterface dialog, int which) {
        // User wants to give permission manually, send to app info, so they can tap permission and change
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        Uri uri = Uri.fromParts("package", requireActivity().getPackageName(), null);
        intent.setData(uri);
        startActivity(intent);
    }

    /**
     * Negative button of the code 206 denial dialog; WRITE_CONTACTS stays denied.
     */
    private static void dismissWriteContactsDialog(final DialogInterface dialog, int which) {
        // User said NO to contact permission
        dialog.dismiss();
    }

    /**
     * Positive button of the code 206 denial dialog; opens the app details page so WRITE_CONTACTS
     * can be granted there.
     */
    private void openWriteContactsSettings(final DialogInterface dialog, int which) {
        // User wants to give permission manually, send to app info, so they can tap permission and change
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        Uri uri = Uri.fromParts("package", requireActivity().getPackageName(), null);
        intent.setData(uri);
        startActivity(intent);
    }

    /**
     * Negative button of the code 100 denial dialog; no contact is picked.
     */
    private static void dismissContactDialog(final DialogInterface dialog, int which) {
        // User said NO to contact permission
        dialog.dismiss();
    }

    /**
     * Positive button of the code 100 denial dialog; opens the same app details page as the other
     * denial dialogs.
     */
    private void openContactSettings(final DialogInterface dialog, int which) {
        // User wants to give permission manually, send to app info, so they can tap permission and change
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        Uri uri = Uri.fromParts("package", requireActivity().getPackageName(), null);
        intent.setData(uri);
        startActivity(intent);
    }

    /**
     * Negative button of the code 201 denial dialog; the ringtone stays unset.
     */
    private static void dismissStorageDeniedDialog(final DialogInterface dialog, int which) {
        // User said NO to storage permission
        dialog.dismiss();
    }

    /**
     * Moves playback back 5000 ms from the current position, not before the start. It does nothing
     * unless playback is running.
     */
    private void rewind(View view) {
        if (!playing) {
            return;
        }
        int currentPosition = mediaPlayer.getCurrentPosition();
        // Example: at 3200 ms, 3200 - 5000 = -1800, clamped to 0, so playback restarts from the
        // beginning.
        int newPosition = Math.max(currentPosition - 5000, 0);
        mediaPlayer.seekTo(newPosition);
    }

    /**
     * Mirror of rewind: jumps 5000 ms ahead but never past getDuration, and does nothing unless
     * playing. Example: at 17000 ms of a 20000 ms sound, min(22000, 20000) = 20000, the very end.
     */
    private void fastForward(View view) {
        if (!playing) {
            return;
        }
        int currentPosition = mediaPlayer.getCurrentPosition();
        int duration = mediaPlayer.getDuration();
        int newPosition = Math.min(currentPosition + 5000, duration);
        mediaPlayer.seekTo(newPosition);
    }

    /**
     * Completion listener set in togglePlayback. It clears the flag and the updater before the
     * player is stopped and released, then resets the bar, time text and icon so the screen
     * matches a fresh start; the next play tap creates a new player. Any exception is printed and
     * the remaining steps in the try are skipped.
     */
    private void onPlaybackCompleted(MediaPlayer player) {
        // Playback has reached the end, reset to the beginning and change icon to play
        try {
            playing = false;
            // Removed first so no pending update reads the player after the release below.
            handler.removeCallbacks(progressUpdater);
            seekBar.setProgress(0);
            currentTimeText.setText(getString(R.string.zero_time));
            mediaPlayer.stop();
            mediaPlayer.release();
            playing = false;
            playPauseButton.setImageDrawable(AppCompatResources.getDrawable(requireActivity(), R.drawable.play_button));
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Play and stop button handler; the playing flag picks the branch. When playing, it resets the
     * icon, bar and time text and calls stopPlayback, which stops and releases the player, so a
     * later tap restarts from 0 instead of resuming. When stopped, it clears any leftover
     * playback, creates a new player from the selected raw resource, starts it, and arms the
     * updater and the completion listener.
     */
    private void togglePlayback(View view) {
        if (playing) {
            // Reset button icon to a play icon and reset the seek bar
            playPauseButton.setImageDrawable(AppCompatResources.getDrawable(requireActivity(), R.drawable.play_button));
            seekBar.setProgress(0);
            currentTimeText.setText(getString(R.string.zero_time));

            // Stop playback if it's currently playing
            stopPlayback();
        } else {
            try {
                // Stop playback if it's currently playing
                stopPlayback();

                // Start playback if it's currently paused or the Media Player was stopped
                mediaPlayer = MediaPlayer.create(requireActivity(), RingtoneResources.ringtoneIds[Utils.selectedSoundId]);
                // MediaPlayer.create returns an already prepared player, so start can follow at
                // once; if create returned null this line throws into the catch, which only prints
                // it and leaves playing false.
                mediaPlayer.start();

                // Show volume up/volume down hint
                ((MainActivity) requireActivity()).showVolumeHint();

                playing = true;
                // The bar's max becomes the duration in ms, so progress and player position share
                // units; a 30000 ms sound gives a max of 30000.
                seekBar.setProgress(0); // Reset seek bar
                // Get the length of the audio file and update the seekBar
                int duration = mediaPlayer.getDuration();
                seekBar.setMax(duration);
                playPauseButton.setImageDrawable(AppCompatResources.getDrawable(requireActivity(), R.drawable.pause_button));
                // First update after 100 ms; progressUpdater then keeps reposting itself.
                handler.postDelayed(progressUpdater, 100);

                // Add the listener to call when playback is completed
                mediaPlayer.setOnCompletionListener(this::onPlaybackCompleted);
            }
            catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Sets the selected sound as the default phone ringtone, stopping any playback first. On API
     * 23 and up it needs the WRITE_SETTINGS grant; without it a dialog leads to the system screen
     * and the method returns. Then API 33 and up needs READ_MEDIA_AUDIO, asked together with
     * READ_PHONE_STATE under code 136, and API 23 to 28 needs WRITE_EXTERNAL_STORAGE under code
     * 201; API 29 to 32 needs no further grant. Below API 23 every check is skipped, as
     * permissions are granted at install there.
     */
    private void setAsRingtone(View view) {
        // Release any previous instances of the player
        stopPlayback();

        // Save as ringtone
        int currentAPIVersion = android.os.Build.VERSION.SDK_INT;
        // LOLLIPOP_MR1 is API 22, so this branch covers API 23 and later, where runtime
        // permissions apply.
        if (currentAPIVersion > android.os.Build.VERSION_CODES.LOLLIPOP_MR1) {
            // Check for the WRITE_SETTINGS permission
            if (!RingtoneSaver.canWriteSettings(getActivity())) {
                requestWriteSettingsPermission();
                return;
            }
            else {
                if (currentAPIVersion >= android.os.Build.VERSION_CODES.TIRAMISU) {
                    // Check for the READ_MEDIA_AUDIO permission
                    if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_MEDIA_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                        // The fragment's own requestPermissions is used here, so the answer comes
                        // back to this fragment's onRequestPermissionsResult.
                        requestPermissions(new String[]{Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_PHONE_STATE}, 136);
                        return;
                    }
                }
                else {
                    if (currentAPIVersion < android.os.Build.VERSION_CODES.Q) {
                        // Check for permission to write to external storage
                        if (ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                            // Code 201 ties the answer to the case that resumes saving as
                            // TYPE_RINGTONE.
                            requestStoragePermission(201);
                            return;
                        }
                    }
                }
            }
        }
        // The file name is the sound's display name plus .mp3, so a sound named X is saved as
        // X.mp3; TYPE_RINGTONE is the same string showCheckMark switches on.
        ringtoneWriter.saveRingtone(getResources().getStringArray(R.array.sound_names)[Utils.selectedSoundId] + ".mp3", RingtoneResources.ringtoneIds[Utils.selectedSoundId], "TYPE_RINGTONE", requireActivity());
    }

    /**
     * Assigns the selected sound to one contact, stopping any playback first. It does not check
     * WRITE_SETTINGS. It checks media or storage access by API level like the other set actions,
     * with code 204 for storage, then WRITE_CONTACTS under 206 and returns if that is missing,
     * then READ_CONTACTS under 205. When READ_CONTACTS is missing the request is made but the
     * method does not return, so pickContact runs while that request is still pending.
     */
    private void setAsContactRingtone(View view) {
        // Release any previous instances of the player
        stopPlayback();

        // Save as contact ringtone
        int currentAPIVersion = android.os.Build.VERSION.SDK_INT;
        if (currentAPIVersion > android.os.Build.VERSION_CODES.LOLLIPOP_MR1) {
            if (currentAPIVersion >= android.os.Build.VERSION_CODES.TIRAMISU) {
                // Check for the READ_MEDIA_AUDIO permission
                if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_MEDIA_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(new String[]{Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_PHONE_STATE}, 136);
                    return;
                }
            }
            else {
                if (currentAPIVersion < android.os.Build.VERSION_CODES.Q) {
                    // Check for permission to write to external storage first
                    if (ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        requestStoragePermission(204);
                        return;
                    }
                }
            }
            // Check for permission to edit contact
            if (ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.WRITE_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
                // The 205 and 206 result cases chain into each other, so granting one contact
                // permission asks for the other if it is still missing.
                requestWriteContactsPermission(206);
                return;
            }
            // Check for permission to read Contacts
            if (ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
                requestReadContactsPermission(205);
            }
        }
        // Hands the name and raw resource to RingtoneSaver.pickContact; the contact write itself
        // is done by onActivityResult when a result with request code 100 arrives.
        ringtoneWriter.pickContact(getResources().getStringArray(R.array.sound_names)[Utils.selectedSoundId] + ".mp3", RingtoneResources.ringtoneIds[Utils.selectedSoundId], requireActivity());
    }

    /**
     * Same permission ladder as setAsRingtone, with storage code 202, ending in a save of type
     * TYPE_NOTIFICATION.
     */
    private void setAsNotification(View view) {
        // Release any previous instances of the player
        stopPlayback();

        // Save as notification
        int currentAPIVersion = android.os.Build.VERSION.SDK_INT;
        if (currentAPIVersion > android.os.Build.VERSION_CODES.LOLLIPOP_MR1) {
            // Check for the WRITE_SETTINGS permission
            if (!RingtoneSaver.canWriteSettings(getActivity())) {
                requestWriteSettingsPermission();
                return;
            }
            else {
                if (currentAPIVersion >= android.os.Build.VERSION_CODES.TIRAMISU) {
                    // Check for the READ_MEDIA_AUDIO permission
                    if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_MEDIA_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                        requestPermissions(new String[]{Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_PHONE_STATE}, 136);
                        return;
                    }
                }
                else {
                    if (currentAPIVersion < android.os.Build.VERSION_CODES.Q) {
                        // Check for permission to write to external storage
                        if (ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                            requestStoragePermission(202);
                            return;
                        }
                    }
                }
            }
        }
        ringtoneWriter.saveRingtone(getResources().getStringArray(R.array.sound_names)[Utils.selectedSoundId] + ".mp3", RingtoneResources.ringtoneIds[Utils.selectedSoundId], "TYPE_NOTIFICATION", requireActivity());
    }

    /**
     * Same permission ladder as setAsRingtone, with storage code 203, ending in a save of type
     * TYPE_ALARM.
     */
    private void setAsAlarm(View view) {
        // Release any previous instances of the player
        stopPlayback();

        // Save as alarm
        int currentAPIVersion = android.os.Build.VERSION.SDK_INT;
        if (currentAPIVersion > android.os.Build.VERSION_CODES.LOLLIPOP_MR1) {
            // Check for the WRITE_SETTINGS permission
            if (!RingtoneSaver.canWriteSettings(getActivity())) {
                requestWriteSettingsPermission();
                return;
            }
            else {
                if (currentAPIVersion >= android.os.Build.VERSION_CODES.TIRAMISU) {
                    // Check for the READ_MEDIA_AUDIO permission
                    if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_MEDIA_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                        requestPermissions(new String[]{Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_PHONE_STATE}, 136);
                        return;
                    }
                }
                else {
                    if (currentAPIVersion < android.os.Build.VERSION_CODES.Q) {
                        // Check for permission to write to external storage
                        if (ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                            requestStoragePermission(203);
                            return;
                        }
                    }
                }
            }
        }
        ringtoneWriter.saveRingtone(getResources().getStringArray(R.array.sound_names)[Utils.selectedSoundId] + ".mp3", RingtoneResources.ringtoneIds[Utils.selectedSoundId], "TYPE_ALARM", requireActivity());
    }

    /**
     * Positive button of the READ_CONTACTS explanation dialog. It asks again with the caller's
     * request code through ActivityCompat on the activity, so the system delivers the answer to
     * the activity's onRequestPermissionsResult.
     */
    private void requestReadContactsAfterRationale(int requestCode, DialogInterface dlg, int which) {
        ActivityCompat.requestPermissions(requireActivity(), new String[]{Manifest.permission.READ_CONTACTS}, requestCode);
    }

    /**
     * Negative button of the READ_CONTACTS explanation; closing it makes no request, so the
     * permission stays denied.
     */
    private static void dismissReadContactsRationale(final DialogInterface dialog, int which) {
        // User said NO to contact permission
        dialog.dismiss();
    }

    /**
     * Positive button of the WRITE_CONTACTS explanation dialog; asks again through the activity
     * with the caller's request code, like requestReadContactsAfterRationale.
     */
    private void requestWriteContactsAfterRationale(int requestCode, DialogInterface dlg, int which) {
        ActivityCompat.requestPermissions(requireActivity(), new String[]{Manifest.permission.WRITE_CONTACTS}, requestCode);
    }

    /**
     * Negative button of the WRITE_CONTACTS explanation; no request is made.
     */
    private static void dismissWriteContactsRationale(final DialogInterface dialog, int which) {
        // User said NO to contact permission
        dialog.dismiss();
    }

    /**
     * Positive button of the WRITE_SETTINGS dialog. ACTION_MANAGE_WRITE_SETTINGS with a package
     * URI opens the toggle for this app; if no activity handles that, the fallback opens the same
     * action without data, leaving the user to find the app. The grant is checked again only on
     * the next tap of a set action.
     */
    private void openWriteSettings(final DialogInterface dialog, int which) {
        // Open the system screen for the write settings permission
        try {
            Intent write_settings_intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
            write_settings_intent.setData(Uri.parse("package:" + requireActivity().getPackageName()));
            startActivity(write_settings_intent);
        }
        catch (ActivityNotFoundException e) {
            Intent write_settings_intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
            startActivity(write_settings_intent);
        }
    }

    /**
     * Closes the dialog; the set action that raised it has already returned, so nothing is saved.
     */
    private static void dismissWriteSettingsDialog(final DialogInterface dialog, int which) {
        // User said NO to write settings permission
        dialog.dismiss();
    }

    /**
     * Positive button of the storage explanation dialog; repeats the WRITE_EXTERNAL_STORAGE
     * request through the activity with the caller's code.
     */
    private void requestStorageAfterRationale(int requestCode, DialogInterface dlg, int which) {
        ActivityCompat.requestPermissions(requireActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, requestCode);
    }

    private static void dismissStorageRationale(final DialogInterface dialog, int which) {
        // User said NO to storage permission
        dialog.dismiss();
    }

    /**
     * Looks up an existing MediaStore audio row that matches selection and returns its content
     * URI, also storing it in ringtoneUri. It returns null, leaving ringtoneUri unchanged, when
     * the query gives no cursor or no rows. Only the first match is used, and projection must
     * include _ID or getColumnIndexOrThrow throws; a first row with _ID 42 gives
     * EXTERNAL_CONTENT_URI with /42 appended.
     */
    @RequiresApi(api = Build.VERSION_CODES.Q)
    public Uri queryMediaUri(Context context, String[] projection, String selection) {
        Cursor cursor = context.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, projection, selection, null, null);
        if (cursor != null) {
            if (cursor.getCount() > 0) {
                if (cursor.moveToFirst()) {
                    long id = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media._ID));
                    // The id has already been copied out, so the cursor can be closed before the
                    // URI is built and returned.
                    cursor.close();
                    // add on to the MediaStore.Audio.Media.EXTERNAL_CONTENT_URI string
                    ringtoneUri = ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, id);
                    return ringtoneUri;
                }
            }
            // Reached for an empty cursor or a failed moveToFirst; either way the cursor is closed
            // before null is returned.
            cursor.close();
        }
        return null;
    }

    /**
     * Acts only when READ_CONTACTS is denied and does nothing when it is granted. If the system
     * says an explanation is due, which happens after the user refused once without blocking
     * further prompts, a dialog comes first and its OK repeats the request; otherwise the system
     * prompt is shown directly.
     */
    public void requestReadContactsPermission(int requestCode) {
        if (ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_DENIED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), Manifest.permission.READ_CONTACTS)) {
                // Show an explanation to the user
                new AlertDialog.Builder(requireActivity())
                        .setTitle(getString(R.string.grant_contact_permission))
                        .setMessage(getString(R.string.text_contact_permission))
                        .setPositiveButton(android.R.string.ok, (dlg, which) -> requestReadContactsAfterRationale(requestCode, dlg, which))
                        .setNegativeButton(android.R.string.no, (dlg, which) -> dismissReadContactsRationale(dlg, which))
                        .show();
            }
            else {
                // No explanation needed
                ActivityCompat.requestPermissions(requireActivity(), new String[]{Manifest.permission.READ_CONTACTS}, requestCode);
            }
        }
    }

    /**
     * Same flow as requestReadContactsPermission, applied to WRITE_CONTACTS and reusing the
     * contact title and message strings.
     */
    public void requestWriteContactsPermission(int requestCode) {
        if (ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.WRITE_CONTACTS) == PackageManager.PERMISSION_DENIED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), Manifest.permission.WRITE_CONTACTS)) {
                // Show an explanation to the user
                new AlertDialog.Builder(requireActivity())
                        .setTitle(getString(R.string.grant_contact_permission))
                        .setMessage(getString(R.string.text_contact_permission))
                        .setPositiveButton(android.R.string.ok, (dlg, which) -> requestWriteContactsAfterRationale(requestCode, dlg, which))
                        .setNegativeButton(android.R.string.no, (dlg, which) -> dismissWriteContactsRationale(dlg, which))
                        .show();
            }
            else {
                // No explanation needed
                ActivityCompat.requestPermissions(requireActivity(), new String[]{Manifest.permission.WRITE_CONTACTS}, requestCode);
            }
        }
    }

    /**
     * Always shows the dialog without checking the grant itself; the three set actions call it
     * only after RingtoneSaver.canWriteSettings returned false. WRITE_SETTINGS is a special
     * permission with no runtime prompt, so the only route to it is the system screen opened by
     * openWriteSettings.
     */
    public void requestWriteSettingsPermission() {
        // Show an explanation to the user
        new AlertDialog.Builder(requireActivity())
                .setTitle(getString(R.string.grant_write_settings_permission))
                .setMessage(getString(R.string.text_write_settings_permission))
                .setPositiveButton(getString(R.string.open_settings_permission), (dlg, which) -> openWriteSettings(dlg, which))
                .setNegativeButton(android.R.string.no, (dlg, which) -> dismissWriteSettingsDialog(dlg, which)).show();
    }

    /**
     * Same explanation-or-prompt flow as the contact requests, for WRITE_EXTERNAL_STORAGE. The set
     * actions call it only when that permission is not granted, so they reach the first branch;
     * the final branch asks again even when the permission is already granted.
     */
    public void requestStoragePermission(int requestCode) {
        if (ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                // Show an explanation to the user
                new AlertDialog.Builder(requireActivity())
                        .setTitle(getString(R.string.grant_storage_permission))
                        .setMessage(getString(R.string.text_storage_permission))
                        .setPositiveButton(android.R.string.ok, (dlg, which) -> requestStorageAfterRationale(requestCode, dlg, which))
                        .setNegativeButton(android.R.string.no, (dlg, which) -> dismissStorageRationale(dlg, which))
                        .show();
            }
            else {
                // No explanation needed
                ActivityCompat.requestPermissions(requireActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, requestCode);
            }
        }
        else {
            // No explanation needed
            ActivityCompat.requestPermissions(requireActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, requestCode);
        }
    }

    /**
     * Shows the check mark beside the row that matches a type string, the same strings the set
     * actions pass plus TYPE_CONTACT; any other string matches no case and changes nothing. The
     * views are looked up through the activity, so a view that is not there makes setVisibility
     * throw, which the catch only prints.
     */
    public void showCheckMark(String ringtoneType) {
        try {
            switch (ringtoneType) {
                case "TYPE_RINGTONE":
                    ImageView checkMark = requireActivity().findViewById(R.id.ringtone_check_mark);
                    checkMark.setVisibility(View.VISIBLE);
                    break;
                case "TYPE_NOTIFICATION":
                    ImageView checkMark2 = requireActivity().findViewById(R.id.notification_check_mark);
                    checkMark2.setVisibility(View.VISIBLE);
                    break;

                case "TYPE_ALARM":
                    ImageView checkMark3 = requireActivity().findViewById(R.id.alarm_check_mark);
                    checkMark3.setVisibility(View.VISIBLE);
                    break;

                case "TYPE_CONTACT":
                    ImageView checkMark4 = requireActivity().findViewById(R.id.contact_check_mark);
                    checkMark4.setVisibility(View.VISIBLE);
                    break;
            }
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Shared teardown. It acts only while the player reports that it is playing: it removes the
     * updater, stops and releases the player, and resets the icon, bar and flag. When nothing
     * plays it changes nothing, and isPlaying on an already released player throws
     * IllegalStateException, so repeated calls end in the catch, which prints it, rather than
     * crashing.
     */
    public void stopPlayback() {
        // Release any previous instances of the player
        try {
            if (mediaPlayer.isPlaying()) {
                handler.removeCallbacks(progressUpdater);
                mediaPlayer.stop();
                playPauseButton.setImageDrawable(AppCompatResources.getDrawable(requireActivity(), R.drawable.play_button));
                // After release only a fresh MediaPlayer.create, as togglePlayback does, gives a
                // usable player.
                mediaPlayer.release(); // Release the MediaPlayer resources
                seekBar.setProgress(0); // Reset seek bar
                playing = false;
            }
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Only RESULT_OK together with request code 100 is handled; other codes, cancelled picks and
     * failed results do nothing beyond the superclass call. The whole body runs in one try, so any
     * failure, from a missing row to a failed copy, ends in the error toast naming the exception.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // Request code 100 is the contact picker result. The chosen contact gets the sound
            // currently selected by Utils.selectedSoundId as its custom ringtone.
            if (requestCode == 100) {
                Utils.log("Result OK");
                try {
                    // A null result intent makes this line throw, which lands in the outer catch.
                    Uri contactData = data.getData();
                    String[] projection = {ContactsContract.Contacts._ID, ContactsContract.Contacts.DISPLAY_NAME, ContactsContract.Contacts.HAS_PHONE_NUMBER};
                    Cursor cursor = null;
                    if (contactData != null) {
                        cursor = requireActivity().getContentResolver().query(contactData, projection, null, null, null);
                    }
                    if (cursor != null) {
                        // With no rows, moveToFirst returns false and the getString calls below
                        // throw into the outer catch, which shows the error toast.
                        cursor.moveToFirst();
                    }
                    String contactId;
                    if (cursor != null) {
                        contactId = cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.Contacts._ID));
                        contactName = cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.Contacts.DISPLAY_NAME));
                        // Example: contact _ID 17 gives ContactsContract.Contacts.CONTENT_URI with
                        // /17 appended, the row the final update targets.
                        contactUri = Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, contactId);
                        cursor.close();
                    }
                    // Copy the existing audio to the ringtone folder only if Build.VERSION.SDK_INT >= 29
                    // Otherwise, save it as existing audio
                    // Update the URI if the file already exists
                    final ContentValues values = new ContentValues();
                    // These values describe the MediaStore row for the sound; once that row is
                    // settled, CUSTOM_RINGTONE holding ringtoneUri is added to the same object and
                    // the whole set is written to the contact row.
                    values.put(MediaStore.Audio.Media.TITLE, getResources().getStringArray(R.array.sound_names)[Utils.selectedSoundId] + ".mp3");
                    values.put(MediaStore.Audio.Media.MIME_TYPE, "audio/mp3");
                    values.put(MediaStore.MediaColumns.DISPLAY_NAME, getResources().getStringArray(R.array.sound_names)[Utils.selectedSoundId] + ".mp3");
                    values.put(MediaStore.Audio.Media.IS_RINGTONE, true);

                    // Below API 29 the row is keyed by the DATA file path of
                    // RingtoneSaver.defaultDir; from API 29 it is keyed by RELATIVE_PATH and
                    // DISPLAY_NAME inside the Ringtones folder.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                        values.put(MediaStore.MediaColumns.DATA, RingtoneSaver.defaultDir.getAbsolutePath());
                        // When that path already exists, rows with the same DATA value are deleted
                        // before the insert, so repeated sets leave one row for the path instead
                        // of duplicates.
                        if (RingtoneSaver.defaultDir.exists()) {
                            // Issue a delete statement and insert the update
                            mediaUri = MediaStore.Audio.Media.getContentUriForPath(RingtoneSaver.defaultDir.getAbsolutePath());
                            requireActivity().getContentResolver().delete(
                                    mediaUri,
                                    MediaStore.MediaColumns.DATA + "=\"" + RingtoneSaver.defaultDir.getAbsolutePath() + "\"",
                                    null);
                            // insert returns the new row's URI, or null if the provider refuses; a
                            // null here makes the later toString call throw into the outer catch.
                            ringtoneUri = requireActivity().getContentResolver().insert(mediaUri, values);
                        }
                        else {
                            mediaUri = MediaStore.Audio.Media.getContentUriForPath(RingtoneSaver.defaultDir.getAbsolutePath());
                            ringtoneUri = requireActivity().getContentResolver().insert(mediaUri, values);
                        }
                    }
                    else {
                        // Matches a row created earlier for this sound: RELATIVE_PATH Ringtones
                        // with the trailing separator, as MediaStore stores it, and the .mp3
                        // display name. A sound named X gives RELATIVE_PATH='Ringtones/' AND
                        // _display_name='X.mp3'.
                        final String selection = MediaStore.Audio.Media.RELATIVE_PATH + "='" + Environment.DIRECTORY_RINGTONES + File.separator + "' AND " + MediaStore.MediaColumns.DISPLAY_NAME + "='" + getResources().getStringArray(R.array.sound_names)[Utils.selectedSoundId] + ".mp3'";
                        values.put(MediaStore.Audio.Media.RELATIVE_PATH, Environment.DIRECTORY_RINGTONES);
                        final String[] projection2 = {MediaStore.Audio.Media._ID};
                        // Reuse path: a matching row is updated in place with the new values
                        // instead of copying the audio again.
                        ringtoneUri = queryMediaUri(getActivity(), projection2, selection);
                        if (ringtoneUri != null) {
                            // Update the URI since it's an existing file
                            getActivity().getContentResolver().update(ringtoneUri, values, null, null);
                        }
                        else {
                            // New row: insert first to get a URI, then stream the raw resource
                            // into it; the finally block updates the row with the values whether
                            // or not the copy completed.
                            ringtoneUri = getActivity().getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values);
                            if (ringtoneUri != null) {
                                try {
                                    try (InputStream inputStream = getActivity().getResources().openRawResource(RingtoneResources.ringtoneIds[Utils.selectedSoundId]);
                                         OutputStream os = getActivity().getContentResolver().openOutputStream(ringtoneUri)) {
                                        // Copies 1024 bytes at a time until read returns -1 at the
                                        // end of the stream; a 3000-byte file takes writes of
                                        // 1024, 1024 and 952 bytes.
                                        byte[] buffer = new byte[1024];
                                        int len;
                                        while ((len = inputStream.read(buffer)) > 0) {
                                            os.write(buffer, 0, len);
                                        }
                                    }
                                    finally {
                                        // Update the URI
                                        getActivity().getContentResolver().update(ringtoneUri, values, null, null);
                                    }
                                }
                                catch (Exception ex) {
                                    // Printed here, then rethrown to the outer catch so the user
                                    // sees the failure toast.
                                    ex.printStackTrace();
                                    // A failed copy fails the whole set, so no empty entry is assigned.
                                    throw ex;
                                }
                            }
                        }
                    }
                    // Set the contact's custom ringtone
                    values.put(ContactsContract.Contacts.CUSTOM_RINGTONE, ringtoneUri.toString());
                    // Update contact record
                    requireActivity().getContentResolver().update(contactUri, values, null, null);
                    // Notify the user the sound has been set
                    Toast.makeText(requireActivity(), getResources().getStringArray(R.array.sound_names)[Utils.selectedSoundId] + " " + getString(R.string.success_set_contact_ringtone) + contactName, Toast.LENGTH_LONG).show();
                    // Reached only after the contact update and the toast succeed, so the two
                    // activity callbacks below never run for a failed set.
                    MainActivity mainActivity = ((MainActivity) requireActivity());
                    mainActivity.updateOptionsFragment("TYPE_CONTACT");
                    mainActivity.onSoundSet();
                }
                catch (Exception ex) {
                    ex.printStackTrace();
                    // The exception's string form is appended after the failure text, so the toast
                    // shows its type and message.
                    Toast.makeText(requireActivity(), getString(R.string.error_failed_to_set) + ex, Toast.LENGTH_LONG).show();
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /** Leaving the screen by any way, such as the drawer, stops the sound and its updater. */
    @Override
    public void onDestroyView() {
        stopPlayback();
        super.onDestroyView();
    }

    /**
     * Only inflates the layout; the views are looked up later in onViewCreated. It also takes over
     * the shared toolbar's navigation click, so while this screen is shown the arrow runs
     * onNavigationClick.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_options_ringtone, container, false);

        ((MainActivity) requireActivity()).toolbar.setNavigationOnClickListener(this::onNavigationClick);

        return view;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Resumes or explains a set action once the system answers. Each case treats an empty
        // grantResults, meaning a cancelled request, as a denial and offers a dialog leading to
        // the app's settings; only grantResults[0] is read. A grant resumes the action: 205 and
        // 206 ask for the other contact permission if it is still missing, 100 picks a contact,
        // and 201 to 203 save as ringtone, notification or alarm.
        switch (requestCode) {
            case 205:
                // If request is cancelled, the result arrays are empty.
                if (!(grantResults.length > 0) || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    // Permission denied, point the user to the app settings
                    new AlertDialog.Builder(requireActivity())
                            .setTitle(getString(R.string.permission_denied_title))
                            .setMessage(getString(R.string.contact_permission_denied_never_ask_again))
                            .setNegativeButton(android.R.string.cancel, (dlg, which) -> dismissReadContactsDialog(dlg, which))
                            .setPositiveButton(getString(R.string.give_permission), (dlg, which) -> openReadContactsSettings(dlg, which))
                            .show();
                }
                else {
                    // Granting READ_CONTACTS moves on to WRITE_CONTACTS; no pick starts here, so
                    // the user taps the contact row again once both are granted.
                    if (ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.WRITE_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
                        requestWriteContactsPermission(206);
                    }
                }
                break;

            case 206:
                // If request is cancelled, the result arrays are empty.
                if (!(grantResults.length > 0) || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    // Permission denied, point the user to the app settings
                    new AlertDialog.Builder(requireActivity())
                            .setTitle(getString(R.string.permission_denied_title))
                            .setMessage(getString(R.string.contact_permission_denied_never_ask_again))
                            .setNegativeButton(android.R.string.cancel, (dlg, which) -> dismissWriteContactsDialog(dlg, which))
                            .setPositiveButton(getString(R.string.give_permission), (dlg, which) -> openWriteContactsSettings(dlg, which))
                            .show();
                }
                else {
                    // Mirror of case 205; together the two cases ask for both contact permissions
                    // one after the other.
                    if (ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
                        requestReadContactsPermission(205);
                    }
                }
                break;

            case 100:
                // If request is cancelled, the result arrays are empty.
                if (!(grantResults.length > 0) || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    // Permission denied, point the user to the app settings
                    new AlertDialog.Builder(requireActivity())
                            .setTitle(getString(R.string.permission_denied_title))
                            .setMessage(getString(R.string.contact_permission_denied_never_ask_again))
                            .setNegativeButton(android.R.string.cancel, (dlg, which) -> dismissContactDialog(dlg, which))
                            .setPositiveButton(getString(R.string.give_permission), (dlg, which) -> openContactSettings(dlg, which))
                            .show();
                }
                else {
                    ringtoneWriter.pickContact(getResources().getStringArray(R.array.sound_names)[Utils.selectedSoundId], RingtoneResources.ringtoneIds[Utils.selectedSoundId], requireActivity());
                }
                break;

            // Storage answer for setAsRingtone; a grant saves with the same name and type that
            // setAsRingtone would have used.
            case 201:
                // If request is cancelled, the result arrays are empty.
                if (!(grantResults.length > 0) || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    // Permission denied, point the user to the app settings
                    new AlertDialog.Builder(requireActivity())
                            .setTitle(getString(R.string.permission_denied_title))
                            .setMessage(getString(R.string.storage_permission_denied_never_ask_again))
                            .setNegativeButton(android.R.string.cancel, (dlg, which) -> dismissStorageDeniedDialog(dlg, which))
                            .setPositiveButton(getString(R.string.give_permission), (dlg, which) -> openRingtoneSettings(dlg, which))
                            .show();
                }
                else {
                    // The same "<sound name>.mp3" name as setAsRingtone saves under.
                    ringtoneWriter.saveRingtone(getResources().getStringArray(R.array.sound_names)[Utils.selectedSoundId] + ".mp3", RingtoneResources.ringtoneIds[Utils.selectedSoundId], "TYPE_RINGTONE", requireActivity());
                }
                break;

            case 202:
                // If request is cancelled, the result arrays are empty.
                if (!(grantResults.length > 0) || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    // Permission denied, point the user to the app settings
                    new AlertDialog.Builder(requireActivity())
                            .setTitle(getString(R.string.permission_denied_title))
                            .setMessage(getString(R.string.storage_permission_denied_never_ask_again))
                            .setNegativeButton(android.R.string.cancel, (dlg, which) -> dismissNotificationDialog(dlg, which))
                            .setPositiveButton(getString(R.string.give_permission), (dlg, which) -> openNotificationSettings(dlg, which))
                            .show();
                }
                else {
                    // Resumes setAsNotification's save with the same name and type it would have
                    // used.
                    ringtoneWriter.saveRingtone(getResources().getStringArray(R.array.sound_names)[Utils.selectedSoundId] + ".mp3", RingtoneResources.ringtoneIds[Utils.selectedSoundId], "TYPE_NOTIFICATION", requireActivity());
                }
                break;

            case 203:
                // If request is cancelled, the result arrays are empty.
                if (!(grantResults.length > 0) || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    // Permission denied, point the user to the app settings
                    new AlertDialog.Builder(requireActivity())
                            .setTitle(getString(R.string.permission_denied_title))
                            .setMessage(getString(R.string.storage_permission_denied_never_ask_again))
                            .setNegativeButton(android.R.string.cancel, (dlg, which) -> dismissAlarmDialog(dlg, which))
                            .setPositiveButton(getString(R.string.give_permission), (dlg, which) -> openAlarmSettings(dlg, which))
                            .show();
                }
                else {
                    // Resumes setAsAlarm's save with the same name and type it would have used.
                    ringtoneWriter.saveRingtone(getResources().getStringArray(R.array.sound_names)[Utils.selectedSoundId] + ".mp3", RingtoneResources.ringtoneIds[Utils.selectedSoundId], "TYPE_ALARM", requireActivity());
                }
                break;
        }
    }

    /**
     * Left empty: while playing, the bar is moved by progressUpdater, and a user's drag is applied
     * once, in onStopTrackingTouch.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    /**
     * Pauses the updater during a drag so its 100 ms refresh does not pull the thumb back to the
     * playing position.
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        if (playing) {
            handler.removeCallbacks(progressUpdater);
        }
    }

    /**
     * On release, seeks the player to the dragged position in ms and restarts the updater; the
     * removeCallbacks first ensures only one update chain is pending. When nothing plays the thumb
     * snaps back to 0, matching where the next start begins.
     */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (playing) {
            // Set the current position of the MediaPlayer
            handler.removeCallbacks(progressUpdater);
            mediaPlayer.seekTo(seekBar.getProgress());
            handler.postDelayed(progressUpdater, 100);
        }
        else {
            seekBar.setProgress(0);
        }
    }

    /**
     * Sets up the screen for the selected sound in order: toolbar title and up arrow,
     * ringtoneWriter, view lookups, the total duration, then the listeners. Listeners are attached
     * last, after every field they read has been set. The duration comes from a short-lived player
     * that is released at once, so no sound plays until the user taps play.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Update the toolbar's title
        TextView title = ((MainActivity) requireActivity()).toolbar.findViewById(R.id.titleMainActivity);
        // Uses the same index as the raw resource, so the title names the sound that plays.
        title.setText(getResources().getStringArray(R.array.sound_names)[Utils.selectedSoundId]);
        // Enable the navigation back button
        Objects.requireNonNull(((AppCompatActivity) requireActivity()).getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        // requireNonNull fails at once if the activity has no support action bar; clicks on the
        // arrow are routed by onCreateView to onNavigationClick.
        Objects.requireNonNull(((AppCompatActivity) requireActivity()).getSupportActionBar()).setDisplayShowHomeEnabled(true);
        ringtoneWriter = new RingtoneSaver(requireActivity());
        initialize();

        // Initialize UI elements
        currentTimeText = requireActivity().findViewById(R.id.current_time_text);
        totalTimeText = requireActivity().findViewById(R.id.total_time_text);
        playPauseButton = requireActivity().findViewById(R.id.options_ringtone_play_pause_button);
        rewindButton = requireActivity().findViewById(R.id.rewind_button);
        forwardButton = requireActivity().findViewById(R.id.forward_button);
        // These ids are searched in the whole activity view tree, so they must be unique there.
        seekBar = requireActivity().findViewById(R.id.options_ringtone_seek_bar);
        // Initialize the bottom layouts
        ringtoneLayout = requireActivity().findViewById(R.id.set_ringtone_layout);
        contactLayout = requireActivity().findViewById(R.id.set_contact_layout);
        notificationLayout = requireActivity().findViewById(R.id.set_notification_layout);
        alarmLayout = requireActivity().findViewById(R.id.set_alarm_layout);
        // Initialize the AudioManager object
        audioManager = (AudioManager) requireActivity().getSystemService(Context.AUDIO_SERVICE);
        // Update the text views
        MediaPlayer temp = MediaPlayer.create(requireActivity(), RingtoneResources.ringtoneIds[Utils.selectedSoundId]);
        // Set the volume control to the music stream
        requireActivity().setVolumeControlStream(AudioManager.STREAM_MUSIC);
        // Duration in ms read from the temporary player and shown through Utils.formatDuration; a
        // 30 second sound gives 30000.
        long duration = temp.getDuration();
        totalTimeText.setText("" + Utils.formatDuration(duration));
        // Released right away; this player is separate from mediaPlayer and never plays.
        temp.release();

        // Set listener for UI elements
        seekBar.setOnSeekBarChangeListener(this);
        // Each set action stops playback first, so tapping a row while the sound plays silences
        // it.
        rewindButton.setOnClickListener(this::rewind);
        forwardButton.setOnClickListener(this::fastForward);
        playPauseButton.setOnClickListener(this::togglePlayback);
        // Set click listeners for ringtone options
        ringtoneLayout.setOnClickListener(this::setAsRingtone);
        contactLayout.setOnClickListener(this::setAsContactRingtone);
        notificationLayout.setOnClickListener(this::setAsNotification);
        alarmLayout.setOnClickListener(this::setAsAlarm);
    }

    /**
     * Called from onViewCreated before the view lookups; its body is empty, so the call has no
     * effect.
     */
    private void initialize() {
    }
}
