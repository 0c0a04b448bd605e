/*
 * Holds app-wide static state and builds the sound items from the sound-name array and
 * RingtoneResources, keeping the last sound locked until it is unlocked. init must run before
 * getItems and unlockItem use the preferences it opens; before init soundNames is empty, so
 * getItems returns an empty list. Also formats durations, logs under one tag, and starts store,
 * review and share intents, showing a toast when no app handles them.
 */
package com.valredor;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import be.hiphopringtoness.com.R;

import app.ringtone.options.RingtoneResources;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Shared state of the app and the list of sounds. MainActivity calls init once at start.
 */
public class Utils {
    private static final Utils instance = new Utils();
    /**
     * Empty until init, so getItems builds nothing instead of reading preferences that are not
     * open yet.
     */
    private static String[] soundNames = new String[0];
    private static SharedPreferences unlockedItems;

    /** While true, the last sound stays locked until unlockItem records it. */
    public static boolean itemsLocked = true;
    /** First visible position of the ringtone list. */
    public static int firstVisiblePosition;
    public static int unusedCounter;
    /** The sound chosen in the list for the options screen. */
    public static int selectedSoundId;
    /** Whether the ad consent allows personalized ads. */
    public static boolean personalizedAds;
    public static boolean adsEnabled = true;
    public static boolean interstitialLoaded;
    /** The name of the locked sound last tapped to unlock. */
    public static String unlockingSoundName;

    public static Utils getInstance() {
        return instance;
    }

    public static void init(Context context) {
        soundNames = context.getResources().getStringArray(R.array.sound_names);
        unlockedItems = context.getSharedPreferences("UnlockedItems", Context.MODE_PRIVATE);
    }

    public List<Object> getItems() {
        List<Object> items = new ArrayList<>();
        // Index i is both the item id and the index into the RingtoneResources arrays, which must
        // be at least as long as the names array.
        for (int i = 0; i < soundNames.length; i++) {
            // Only the last index can be locked: with four names, item 3 is locked while
            // itemsLocked is true and key 3 is not stored as true, and items 0 to 2 never are.
            boolean locked = itemsLocked && i == soundNames.length - 1
                    && !unlockedItems.getBoolean(String.valueOf(i), false);
            items.add(new SoundItem(i, soundNames[i], RingtoneResources.icons[i], RingtoneResources.iconsPlaying[i], locked));
        }
        return items;
    }

    public static void unlockItem(int i) {
        // apply writes to disk later, but the in-memory preferences change at once, so a following
        // getItems already sees the item unlocked.
        unlockedItems.edit().putBoolean(String.valueOf(i), true).apply();
    }

    public static String formatDuration(long ms) {
        // Integer division drops the leftover milliseconds: 65000 ms gives 65 s, printed as 1:05;
        // Locale.US keeps the digits ASCII whatever the device language.
        long seconds = ms / 1000;
        return String.format(Locale.US, "%d:%02d", seconds / 60, seconds % 60);
    }

    public static void log(String message) {
        Log.d("Ringtones", message);
    }

    public static void openDeveloperStore(Activity activity) {
        open(activity, new Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(R.string.developer_store_link))));
    }

    public static void requestReview(Activity activity) {
        open(activity, new Intent(Intent.ACTION_VIEW, Uri.parse(storeLink(activity))));
    }

    public static void shareApp(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name));
        intent.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.share_text) + " " + storeLink(activity));
        open(activity, intent);
    }

    private static String storeLink(Activity activity) {
        // The app_store_link string is only a prefix; the package name completes the link for this
        // app.
        return activity.getString(R.string.app_store_link) + activity.getPackageName();
    }

    private static void open(Activity activity, Intent intent) {
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, R.string.error_no_app_found_to_handle_intent_informations_help, Toast.LENGTH_SHORT).show();
        }
    }
}
