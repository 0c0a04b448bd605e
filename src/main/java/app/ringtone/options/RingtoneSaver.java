/*
 * Copies a bundled raw audio resource into shared media storage and makes it the system default
 * ringtone, notification or alarm sound. On Android Q and later it works through MediaStore. It
 * looks up a row with the same display name in the Ringtones folder and updates it, or inserts a
 * new row and streams the bytes into it. Before Q it writes a file under ringtonesDir, replacing
 * any file and media row of the same name, then inserts a row pointing at that path. Both routes
 * end in setAsDefault, which casts the Context to MainActivity.
 */
package app.ringtone.options;

import android.annotation.TargetApi;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.RequiresApi;

import be.hiphopringtoness.com.R;

import com.valredor.MainActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Objects;

public class RingtoneSaver {
    public static File defaultDir;
    /**
     * Content URI of the last media row found or inserted; saveRingtone and queryRingtoneUri both
     * write it.
     */
    Uri savedUri;
    /**
     * Destination for pre-Q copies; mkdirs creates it on demand in saveRingtone.
     */
    private final File ringtonesDir = new File(Environment.getExternalStorageDirectory() + "/BeautifulRingtones/Ringtones");
    private final File contactsDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() + "/BeautifulRingtones/Contact");
    /**
     * File being written by the current pre-Q save; it is reassigned on every call.
     */
    private File tempFile;

    /**
     * The context is not kept; every method takes its own Context.
     */
    public RingtoneSaver(Context context) {
    }


    /**
     * setActualDefaultRingtoneUri needs permission to modify system settings;
     * Settings.System.canWrite reports it and exists from API 23.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public static boolean canWriteSettings(Context context) {
        return Settings.System.canWrite(context);
    }


    /**
     * The title is used as TITLE, DISPLAY_NAME and, before Q, as the bare file name with no
     * extension added. The row is flagged as ringtone, notification and alarm whatever the
     * category. category is passed unchanged to setAsDefault.
     */
    public void saveRingtone(String displayname_and_title, int resId, String category, Context c) {
        ContentResolver contentResolver = c.getContentResolver();
        ContentValues contentValues = new ContentValues();
        boolean fail = false;


        contentValues.put(MediaStore.Audio.AudioColumns.TITLE, displayname_and_title);
        contentValues.put(MediaStore.Audio.AudioColumns.MIME_TYPE, "audio/mp3");
        contentValues.put(MediaStore.Audio.AudioColumns.DISPLAY_NAME, displayname_and_title);
        contentValues.put(MediaStore.Audio.AudioColumns.IS_RINGTONE, true);
        contentValues.put(MediaStore.Audio.AudioColumns.IS_NOTIFICATION, true);
        contentValues.put(MediaStore.Audio.AudioColumns.IS_ALARM, true);
        contentValues.put(MediaStore.Audio.AudioColumns.IS_MUSIC, false);
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {

            final String RELATIVE_PATH = Environment.DIRECTORY_RINGTONES;
            // Quotes are doubled for the SQL literal; a title such as Rock 'n' Roll is matched as
            // 'Rock ''n'' Roll'. The folder must match the relative path including its trailing
            // separator.
            String DISPLAY_NAME = displayname_and_title;

            contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, RELATIVE_PATH);

            // Look up an existing entry in the ringtones folder
            final String selection_to_find = MediaStore.MediaColumns.RELATIVE_PATH + "='" + RELATIVE_PATH + File.separator + "' AND " +
                    MediaStore.MediaColumns.DISPLAY_NAME + "='" + DISPLAY_NAME.replace("'", "''") + "'";
            final String[] proj = {MediaStore.Audio.Media._ID};
            savedUri = queryRingtoneUri(c, proj, selection_to_find);
            Log.e("ururru", "loc: " + savedUri);

            if (savedUri != null) {
                try {
                    // An existing row only gets its metadata rewritten; its audio bytes stay as
                    // they were. An IllegalArgumentException from update falls through to
                    // inserting a fresh row.
                    contentResolver.update(savedUri, contentValues, null, null);
                    fail = false;
                    setAsDefault(displayname_and_title, category, savedUri, c);
                } catch (IllegalArgumentException ignored) {
                    fail = true;
                }
            } else fail = true;

            if (fail) {
                // If the file couldn't be updated, create it
                savedUri = null;
                savedUri = contentResolver.insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, contentValues);
                try {
                    try (InputStream in = c.getResources().openRawResource(resId);
                         OutputStream out = contentResolver.openOutputStream(savedUri)) {
                        // The resource is copied in 1024-byte chunks until read stops returning a
                        // positive count. A 2500-byte file is written as 1024, 1024 and 452 bytes.
                        byte[] buffer = new byte[1024];
                        int read;

                        while ((read = in.read(buffer)) > 0) {
                            out.write(buffer, 0, read);
                        }
                    }
                    // Only a complete copy is updated and set as the default.
                    contentResolver.update(savedUri, contentValues, null, null);
                    setAsDefault(displayname_and_title, category, savedUri, c);
                } catch (Exception ex) {
                    ex.printStackTrace();
                    Toast.makeText(c, c.getString(R.string.error_failed_to_set), Toast.LENGTH_SHORT).show();
                }
            }

        } else {
            // Before Q there is no RELATIVE_PATH, so the code writes a real file and records its
            // absolute path in DATA.
            tempFile = new File(ringtonesDir, displayname_and_title);
            // The mkdirs result is ignored; if the folder cannot be made, the FileOutputStream
            // below throws and the failure toast is shown.
            ringtonesDir.mkdirs();
            if (tempFile.exists()) {
                try {
                    // The old media row is deleted by its path before the file itself. Otherwise a
                    // stale row would remain for the path that is about to be reinserted.
                    contentResolver.delete(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                            MediaStore.MediaColumns.DATA + "=?",
                            new String[]{tempFile.getAbsolutePath()});
                    tempFile.delete();
                    tempFile = new File(ringtonesDir, displayname_and_title);
                } catch (IllegalArgumentException | NullPointerException e) {
                    Toast.makeText(c, c.getString(R.string.error_failed_to_set), Toast.LENGTH_SHORT).show();
                    // On failure only the old file of this name is removed.
                    deleteRecursively(tempFile);
                }
            }
            try {
                byte[] buffer = new byte[1024];
                int read;
                try (InputStream in = c.getResources().openRawResource(resId)) {
                    try (FileOutputStream out = new FileOutputStream(tempFile.getPath())) {
                        while ((read = in.read(buffer)) > 0) {
                            out.write(buffer, 0, read);
                        }

                    }
                }
                // The DATA path is set only after the copy, so the row is inserted only for a
                // complete file.
                contentValues.put(MediaStore.MediaColumns.DATA, tempFile.getAbsolutePath());
                // getContentUriForPath picks the media collection that matches the file's
                // location. requireNonNull turns a null result into an exception, which the catch
                // below shows as the failure toast.
                Uri uri = MediaStore.Audio.Media.getContentUriForPath(tempFile.getAbsolutePath());

                Uri newUri = contentResolver.insert(Objects.requireNonNull(uri), contentValues);
                setAsDefault(displayname_and_title, category, newUri, c);
            } catch (Exception ex) {
                ex.printStackTrace();
                Toast.makeText(c, c.getString(R.string.error_failed_to_set), Toast.LENGTH_SHORT).show();
            }
        }

    }

    /**
     * Tells the main activity that a sound was set.
     */
    public void refreshMain(Context c) {
        ((MainActivity) c).onSoundSet();
    }

    @RequiresApi(android.os.Build.VERSION_CODES.Q)
    public Uri queryRingtoneUri(Context c, String[] proj, String where) {
        ContentResolver cr = c.getContentResolver();
        Cursor cur = cr.query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, proj, where, null, null);
        if (cur != null) {
            // We found the already existing row: Get the URI of the entry
            if (cur.getCount() > 0 && cur.moveToFirst()) {
                long rowId = cur.getLong(cur.getColumnIndexOrThrow(MediaStore.Audio.Media._ID));
                cur.close();
                return savedUri = ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, rowId);
            }
            cur.close();
        }
        return null;
    }

    /**
     * Deletes depth first, children before their directory, since a non-empty directory cannot be
     * deleted. A directory whose listFiles returns null throws NullPointerException. Each delete
     * result is ignored.
     */
    void deleteRecursively(File fileOrDirectory) {
        if (fileOrDirectory.isDirectory())
            for (File child : Objects.requireNonNull(fileOrDirectory.listFiles()))
                deleteRecursively(child);

        //noinspection ResultOfMethodCallIgnored
        fileOrDirectory.delete();
    }

    /**
     * Opens a contact picker with request code 100, so the chosen contact comes back to
     * MainActivity's onActivityResult. If no app handles the contacts pick, it retries with the
     * phone-number list; if that also fails, it shows a toast.
     */
    public void pickContact(String displayname_and_title, int rawResId, Context c) {

        try {
            Intent intentSetContactAsRingtone = new Intent();
            intentSetContactAsRingtone.setAction(Intent.ACTION_PICK);
            intentSetContactAsRingtone.setType(ContactsContract.Contacts.CONTENT_TYPE);

            ((MainActivity) c).startActivityForResult(intentSetContactAsRingtone, 100);
        } catch (ActivityNotFoundException ex) {
            try {
                Intent intentSetContactAsRingtonePickContact = new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI);
                ((MainActivity) c).startActivityForResult(intentSetContactAsRingtonePickContact, 100);

            } catch (ActivityNotFoundException ex2) {
                Toast.makeText(c, "Error, can't find contacts app.", Toast.LENGTH_SHORT).show();
            }

        }
    }


    /**
     * Maps the category string to a RingtoneManager type, then sets newUri as that default and
     * shows a success toast. An unrecognised category sets nothing and shows no toast, but the
     * option fragment and main screen are still refreshed.
     */
    public void setAsDefault(String displayname_and_title, String category, Uri newUri, Context c) {
        try {
            switch (category) {
                case "TYPE_RINGTONE":
                    RingtoneManager.setActualDefaultRingtoneUri(c, RingtoneManager.TYPE_RINGTONE, newUri);
                    Toast.makeText(c, displayname_and_title + " " + c.getString(R.string.success_set_ringtone), Toast.LENGTH_SHORT).show();
                    break;
                case "TYPE_NOTIFICATION":
                    RingtoneManager.setActualDefaultRingtoneUri(c, RingtoneManager.TYPE_NOTIFICATION, newUri);
                    Toast.makeText(c, displayname_and_title + " " + c.getString(R.string.success_set_notification), Toast.LENGTH_SHORT).show();
                    break;
                case "TYPE_ALARM":
                    RingtoneManager.setActualDefaultRingtoneUri(c, RingtoneManager.TYPE_ALARM, newUri);
                    Toast.makeText(c, displayname_and_title + " " + c.getString(R.string.success_set_alarm), Toast.LENGTH_SHORT).show();
                    break;

                default:
                    break;
            }

            ((MainActivity) c).updateOptionsFragment(category);

            refreshMain(c);
        } catch (Exception x) {
            Toast.makeText(c, c.getString(R.string.error_failed_to_set), Toast.LENGTH_SHORT).show();
        } catch (OutOfMemoryError x) {
            Toast.makeText(c, c.getString(R.string.error_out_of_memory), Toast.LENGTH_SHORT).show();
        }

    }

}
