/*
 * Exercises the ringtone list through MainActivity: preview playback via the shared static
 * RingtonePlayer, favorites saved by FavoritesStore and shown on the favorites screen, unlocking a
 * locked row, and how RingtoneListAdapter places native ad rows among sound items. Rows are
 * fetched by adapter position, so positions count ad rows as well as sounds. State the app shares
 * lives in statics, such as RingtonePlayer.player and playing, each fragment's recyclerView and
 * Utils' items, and the tests read them directly.
 */
package com.valredor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import be.hiphopringtoness.com.R;

import com.google.android.gms.ads.nativead.NativeAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import app.ringtone.options.RingtonePlayer;
import app.ringtone.options.RingtoneResources;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The ringtone list: preview, favorites and unlocking, and the adapter's ad slots. */
@RunWith(RobolectricTestRunner.class)
public class RingtoneListTest {

    private static SoundViewHolder row(int position) {
        return (SoundViewHolder) AppTestSupport.row(RingtonesFragment.recyclerView, position);
    }

    @Test
    public void tappingARowPlaysItsSoundAndTappingAgainOrTheEndStopsIt() {
        MainActivity activity = AppTestSupport.start();
        // The shared player as at the first start, never played: the first tap releases it.
        MediaPlayer unused = RingtonePlayer.player;

        // The new player's source is the raw resource at the same index as the tapped item.
        row(1).clickableArea.performClick();
        assertTrue(RingtonePlayer.playing);
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(unused).getState());
        assertEquals(RingtoneResources.ringtoneIds[1], shadowOf(RingtonePlayer.player).getSourceResId());
        assertEquals(activity.getString(R.string.volume_hint), ShadowToast.getTextOfLatestToast());
        // Rows are looked up again after each change, so the asserts see the holder as bound after
        // that change.
        SoundViewHolder playing = row(1);
        assertEquals(R.drawable.ic_sound_playing, shadowOf(playing.soundIcon.getDrawable()).getCreatedFromResId());
        assertEquals(View.VISIBLE, playing.backgroundDim.getVisibility());
        assertEquals(View.VISIBLE, playing.progressBar.getVisibility());
        // Two seconds of looper time move the row's bar to at least 1900 of a max equal to the
        // sound's length in ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(playing.progressBar.getProgress() >= 1900);
        assertEquals(AppTestSupport.SOUND_DURATION_MS, playing.progressBar.getMax());

        // A second tap on the playing row stops it, and its icon, dim and bar are reset.
        row(1).clickableArea.performClick();
        assertFalse(RingtonePlayer.playing);
        SoundViewHolder stopped = row(1);
        assertEquals(R.drawable.ic_sound, shadowOf(stopped.soundIcon.getDrawable()).getCreatedFromResId());
        assertEquals(View.GONE, stopped.backgroundDim.getVisibility());
        assertEquals(View.GONE, stopped.progressBar.getVisibility());

        row(0).clickableArea.performClick();
        assertTrue(RingtonePlayer.playing);
        // Idling one second past the sound's length lets completion end playback without a tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(AppTestSupport.SOUND_DURATION_MS + 1000));
        assertFalse(RingtonePlayer.playing);
        assertEquals(View.GONE, row(0).backgroundDim.getVisibility());
    }

    @Test
    public void aHeartSavesAFavoriteThatTheFavoritesScreenListsAndRemoves() {
        MainActivity activity = AppTestSupport.start();
        String name = activity.getResources().getStringArray(R.array.sound_names)[0];
        FavoritesStore store = new FavoritesStore();
        // Nothing saved yet: nothing to clear.
        store.clearFavorites(activity);

        row(0).addToFavoritesButton.performClick();
        assertEquals(activity.getString(R.string.added_to_favorites), ShadowToast.getTextOfLatestToast());
        // A fresh store reads what was persisted rather than an in-memory list; the saved item has
        // id 0, the name, zero drawable fields and is unlocked.
        assertEquals(Arrays.asList(new SoundItem(0, name, 0, 0, false)), new FavoritesStore().loadFavorites(activity));
        // Row 0 now shows the filled heart, while row 1, not a favorite, keeps the outline.
        assertEquals(R.drawable.ic_round_favorite_24,
                shadowOf(row(0).addToFavoritesButton.getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.ic_round_favorite_border_24,
                shadowOf(row(1).addToFavoritesButton.getDrawable()).getCreatedFromResId());

        activity.findViewById(R.id.drawer_favorites).performClick();
        AppTestSupport.idle();
        RecyclerView favorites = FavoritesFragment.recyclerView;
        assertEquals(1, favorites.getAdapter().getItemCount());
        SoundViewHolder favorite = (SoundViewHolder) AppTestSupport.row(favorites, 0);
        assertEquals(name, favorite.soundName.getText().toString());
        assertEquals(View.GONE, FavoritesFragment.noFavoritesLayout.getVisibility());

        // Removing a favorite on the favorites screen drops its row at once and shows
        // noFavoritesLayout once the list is empty.
        favorite.addToFavoritesButton.performClick();
        assertEquals(activity.getString(R.string.removed_from_favorites), ShadowToast.getTextOfLatestToast());
        assertEquals(0, favorites.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, FavoritesFragment.noFavoritesLayout.getVisibility());
        assertTrue(new FavoritesStore().loadFavorites(activity).isEmpty());

        // Clearing saved favorites empties the stored list.
        store.addFavorite(activity, new SoundItem(0, name, 0, 0, false));
        store.clearFavorites(activity);
        assertTrue(store.loadFavorites(activity).isEmpty());
    }

    @Test
    public void aLockedRowUnlocksWhenTheRewardInterstitialCloses() {
        MainActivity activity = AppTestSupport.start();
        // Four sounds and one ad row at position 2: the last sound, item 3, is at position 4.
        SoundViewHolder locked = row(4);
        assertEquals(View.VISIBLE, locked.lockLayout.getVisibility());

        // The lock tap only shows the interstitial; the row stays locked until it closes.
        locked.lockClickableArea.performClick();
        View interstitial = activity.findViewById(R.id.native_fullscreen_interstitial);
        assertEquals(View.VISIBLE, interstitial.getVisibility());
        assertEquals(View.VISIBLE, row(4).lockLayout.getVisibility());

        interstitial.findViewById(R.id.tap_to_continue_label).performClick();
        assertEquals(View.GONE, interstitial.getVisibility());
        assertEquals(View.GONE, row(4).lockLayout.getVisibility());
        // Utils' item list holds sounds only, so item 3 is at index 3 there, not at position 4.
        assertFalse(((SoundItem) Utils.getInstance().getItems().get(3)).isLocked());
    }

    @Test
    public void theAdapterPutsAdRowsAtTwoNineFifteenAndTwentySixAsFarAsItemsAndAdsAllow() {
        MainActivity activity = AppTestSupport.start();
        List<NativeAd> fourAds = Arrays.asList(new NativeAd("a"), new NativeAd("b"), new NativeAd("c"), new NativeAd("d"));

        // Ad slots are 2, 9, 15 and 26, and each is filled only while ads remain and the list
        // reaches it. With 1 item there is no ad; with 7 items the list ends at position 7, so
        // only slot 2 fits; with 10 items slots 2 and 9 fit (12 rows), and with 20 items three
        // slots fit (23 rows).
        assertEquals(0, new RingtoneListAdapter(activity, sounds(0), fourAds).getItemCount());
        assertEquals(1, new RingtoneListAdapter(activity, sounds(1), fourAds).getItemCount());
        assertEquals(7 + 1, new RingtoneListAdapter(activity, sounds(7), fourAds).getItemCount());
        assertEquals(10 + 2, new RingtoneListAdapter(activity, sounds(10), fourAds).getItemCount());
        assertEquals(20 + 3, new RingtoneListAdapter(activity, sounds(20), fourAds).getItemCount());
        // One ad fills one slot however many items there are, and null ads give none.
        assertEquals(30 + 1, new RingtoneListAdapter(activity, sounds(30), fourAds.subList(0, 1)).getItemCount());
        assertEquals(30, new RingtoneListAdapter(activity, sounds(30), null).getItemCount());

        RecyclerView list = RingtonesFragment.recyclerView;
        list.setAdapter(new RingtoneListAdapter(activity, sounds(30), fourAds));
        // With 30 items and four ads every slot is reached: 30 + 4 = 34 rows.
        assertEquals(34, list.getAdapter().getItemCount());
        List<Integer> adRows = Arrays.asList(2, 9, 15, 26);
        int item = 0;
        // Walking every position checks that non-ad rows show "Sound 0" to "Sound 29" in order, so
        // ads are inserted between items and replace none.
        for (int position = 0; position < 34; position++) {
            SoundViewHolder row = (SoundViewHolder) AppTestSupport.row(list, position);
            if (adRows.contains(position)) {
                assertEquals("position " + position, View.VISIBLE, row.nativeAdView.getVisibility());
                assertEquals("Test ad", ((TextView) row.nativeAdView.getHeadlineView()).getText().toString());
            } else {
                assertEquals("position " + position, "Sound " + item, row.soundName.getText().toString());
                item++;
            }
        }
        assertEquals(30, item);
    }

    private static List<Object> sounds(int count) {
        List<Object> sounds = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            // Ids index the four sounds' resources; the names tell the items apart.
            sounds.add(new SoundItem(i % 4, "Sound " + i, R.drawable.ic_sound, R.drawable.ic_sound_playing, false));
        }
        return sounds;
    }
}
