/*
 * Binds a mixed list of ringtone rows and up to four native ad rows, and handles play, favorite,
 * options and unlock taps on each row. Ad rows sit at fixed list positions 2, 9, 15 and 26, each
 * only when enough ads were loaded. getItemCount adds the ad rows, and onBindViewHolder maps a
 * list position back to an item index by subtracting the ads above it. getItemViewType returns the
 * position itself, so onCreateViewHolder sees the position and picks the ad or ringtone layout.
 * Playback state lives in the static RingtonePlayer and favorites in FavoritesStore, and many taps
 * rebind every row so icons follow that shared state.
 */
package com.valredor;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.media.MediaPlayer;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import be.hiphopringtoness.com.R;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import app.ringtone.options.OptionsRingtoneFragment;
import app.ringtone.options.RingtonePlayer;
import app.ringtone.options.RingtoneResources;

import java.util.List;
import java.util.Objects;

class RingtoneListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private int adCount = 0;
    private Context context;
    /**
     * Set when a ringtone row holder is created and again by isFavorite. toggleFavorite and the
     * missing-icon fallback use it, so they rely on a ringtone row having been created first.
     */
    private FavoritesStore favoritesStore;
    List<NativeAd> nativeAds;
    private final List<Object> items;
    private final Activity activity;

    RingtoneListAdapter(Activity activity, List<Object> items, List<NativeAd> nativeAds) {
        this.items = items;
        this.activity = activity;
        this.nativeAds = nativeAds;
    }

    /**
     * Reads stored favorites on every call, so once per bound row. It compares entries with
     * equals, so the answer depends on SoundItem.equals.
     */
    private boolean isFavorite(SoundItem soundItem) {
        FavoritesStore favoritesStore = new FavoritesStore();
        this.favoritesStore = favoritesStore;
        List<Object> favorites = favoritesStore.getFavorites(activity);
        if (favorites != null) {
            for (Object favorite : favorites) {
                if (favorite.equals(soundItem)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Stops any playing ringtone and rebinds its row, then records the chosen sound id and swaps
     * the main container to the options screen. commitAllowingStateLoss lets the swap go through
     * even after the activity has saved its state.
     */
    private void openRingtoneOptions(SoundItem soundItem, View view) {
        if (RingtonePlayer.playing) {
            RingtonePlayer.stop(activity);
            notifyItemChanged(RingtonePlayer.lastId);
        }
        Utils.selectedSoundId = soundItem.getId();
        MainActivity.currentFragment = new OptionsRingtoneFragment();
        ((MainActivity) activity).getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, MainActivity.currentFragment, "FragmentOptionsRingtone").commitAllowingStateLoss();
        Utils.unusedCounter = 0;
    }

    /**
     * i is the item index captured at bind time, not the list position. The selected flag, which
     * each bind sets from storage, decides whether this tap removes or adds.
     */
    private void toggleFavorite(int i, final SoundViewHolder soundViewHolder, View view) {
        // If an entry is not a SoundItem the cast throws; the catch then wipes all stored
        // favorites and asks the user to try again.
        try {
            if (((SoundItem) items.get(i)).isSelected()) {
                RingtonePlayer.stop(activity);
                ((SoundItem) items.get(i)).setSelected(false);
                favoritesStore.removeFavorite(activity, (SoundItem) items.get(i));
                soundViewHolder.addToFavoritesButton.setImageResource(R.drawable.ic_round_favorite_border_24);
                notifyDataSetChanged();
                Toast.makeText(activity, R.string.removed_from_favorites, Toast.LENGTH_SHORT).show();
                // Only the favorites screen drops the row; on the full list the item stays, with
                // its icon reset.
                if (MainActivity.currentFragment instanceof FavoritesFragment) {
                    items.remove(items.get(i));
                }
                notifyItemRemoved(i);
                notifyItemRangeChanged(i, getItemCount());
                notifyItemChanged(i);
                notifyDataSetChanged();
                try {
                    // When the last favorite goes, the favorites screen's static empty-state
                    // layout is shown; the catch covers that layout not being set.
                    if (items.size() == 0) {
                        FavoritesFragment.noFavoritesLayout.setVisibility(View.VISIBLE);
                        return;
                    }
                    return;
                } catch (NullPointerException e) {
                    e.printStackTrace();
                    return;
                }
            }
            ((SoundItem) items.get(i)).setSelected(true);
            favoritesStore.addFavorite(activity, (SoundItem) items.get(i));
            soundViewHolder.addToFavoritesButton.setImageResource(R.drawable.ic_round_favorite_24);
            notifyDataSetChanged();
            Toast.makeText(activity, R.string.added_to_favorites, Toast.LENGTH_SHORT).show();
        } catch (ClassCastException e) {
            favoritesStore.clearFavorites(activity);
            Toast.makeText(activity, R.string.error_favorites_try_again, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Completion listener for the player: stops and releases it, clears the playing flag and
     * rebinds rows so the playing icon and progress stop.
     */
    private void stopPlayback(MediaPlayer mediaPlayer) {
        try {
            RingtonePlayer.player.stop();
            RingtonePlayer.player.release();
            RingtonePlayer.playing = false;
            notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void togglePlayback(int i, SoundItem soundItem, View view) {
        ((MainActivity) activity).showVolumeHint();

        // lastId holds the item index of the playing row, so a second tap on that row stops
        // playback and a tap on any other row starts the new sound.
        if (RingtonePlayer.playing && RingtonePlayer.lastId == i) {
            RingtonePlayer.stop(activity);
            notifyItemChanged(i);
        } else {
            // The item's id picks its sound resource from RingtoneResources.ringtoneIds.
            RingtonePlayer.play(activity, RingtoneResources.ringtoneIds[soundItem.getId()], i);
            RingtonePlayer.lastId = i;
            notifyItemChanged(i);
            // Registered after play, on the player that RingtonePlayer holds at that point.
            RingtonePlayer.player.setOnCompletionListener(this::stopPlayback);
        }

        notifyDataSetChanged();
        try {
            // Scrolls the ringtones screen's static list; if that list or its layout manager is
            // null, the NullPointerException is caught and logged.
            Objects.requireNonNull(RingtonesFragment.recyclerView.getLayoutManager()).smoothScrollToPosition(RingtonesFragment.recyclerView, null, i);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    private void unlockRingtone(int i, View view) {
        ((MainActivity) activity).startRewardFlow(i);
        Utils.unlockingSoundName = ((SoundItem) items.get(i)).getName();
    }

    /**
     * Fills the ad row's headline, body, call-to-action and icon from the ad. A missing icon is
     * made INVISIBLE, so the row keeps its layout.
     */
    private void populateNativeAd(NativeAd nativeAd, NativeAdView nativeAdView) {
        nativeAdView.setVisibility(View.VISIBLE);
        ((TextView) nativeAdView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((TextView) nativeAdView.getBodyView()).setText("        " + nativeAd.getBody());
        ((Button) nativeAdView.getCallToActionView()).setText(nativeAd.getCallToAction());
        if (nativeAd.getIcon() == null) {
            nativeAdView.getIconView().setVisibility(View.INVISIBLE);
        } else {
            ((ImageView) nativeAdView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
            nativeAdView.getIconView().setVisibility(View.VISIBLE);
        }
        // The Google Mobile Ads SDK needs this call to register the view for the ad.
        nativeAdView.setNativeAd(nativeAd);
    }

    @Override
    public int getItemCount() {
        // Ad rows to show by list size: 0 or 1 item gives none, 2 to 7 give one, 8 to 13 two, 14
        // to 23 three, 24 or more four.
        int i = 1;
        if (items.size() <= 1) {
            i = 0;
        } else if (items.size() >= 8) {
            if (items.size() < 14) {
                i = 2;
            } else if (items.size() < 24) {
                i = 3;
            } else {
                i = 4;
            }
        }
        // Example: 10 items with 3 loaded ads gives a cap of 2, so 12 rows; with only 1 ad loaded
        // it gives 11 rows; a null ad list gives just the 10 items.
        return items.size() + (nativeAds != null ? nativeAds.size() < i ? nativeAds.size() : i : 0);
    }

    /**
     * Reached through RingtonesFragment.unlockItem with an item index; marks the item unlocked
     * both in Utils and in this list.
     */
    public void unlock(int i) {
        Utils.unlockItem(i);
        ((SoundItem) items.get(i)).setLocked(false);
        // i is the item index; ad rows above it shift its list position, so every row is rebound.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, @SuppressLint("RecyclerView") final int i) {
        SoundViewHolder soundViewHolder = (SoundViewHolder) viewHolder;
        if (i == 0) {
            Log.e("listPositionTest123", "onBindViewHolder: ");
        }
        // Skip the ad rows placed before this position to get the item index
        int itemPosition;
        // Each later check overrides the earlier ones. Example with 3 ads: position 1 is item 1
        // and position 5 is item 4. Position 12 passes the checks for 2 and 9, so it becomes item
        // 10.
        if (nativeAds == null || nativeAds.size() <= 0) {
            itemPosition = i;
        } else {
            if (i > 2 && nativeAds.size() > 0) {
                itemPosition = i - 1;
            } else {
                itemPosition = i;
            }
            if (i > 9 && nativeAds.size() > 1) {
                itemPosition = i - 2;
            }
            if (i > 15 && nativeAds.size() > 2) {
                itemPosition = i - 3;
            }
            if (i > 26 && nativeAds.size() > 3) {
                itemPosition = i - 4;
            }
        }
        // A row is a ringtone unless its position is an ad slot (2, 9, 15 or 26) with a loaded ad
        // to fill it; with no ad list, every position is a ringtone.
        if (nativeAds == null || !(i == 2 && nativeAds.size() > 0 || ((i == 9 && nativeAds.size() > 1) || ((i == 15 && nativeAds.size() > 2) || (i == 26 && nativeAds.size() > 3))))) {
            final SoundItem soundItem = (SoundItem) items.get(itemPosition);
            // This is the playing row, so it gets the playing icon, running progress and a dimmed
            // background.
            if (RingtonePlayer.playing && RingtonePlayer.lastId == itemPosition) {
                // If the id's icon resource is missing, the item is dropped from favorites and its
                // own playing icon is used instead.
                try {
                    soundViewHolder.soundIcon.setImageResource(RingtoneResources.iconsPlaying[soundItem.getId()]);
                } catch (Resources.NotFoundException ignored) {
                    favoritesStore.removeFavorite(activity, (SoundItem) items.get(itemPosition));
                    soundViewHolder.addToFavoritesButton.setImageResource(R.drawable.outline_favorite_border_24);
                    Toast.makeText(activity, activity.getString(R.string.error_favorites_try_again), Toast.LENGTH_SHORT).show();
                    soundViewHolder.soundIcon.setImageResource(soundItem.getIconPlaying());
                }

                soundViewHolder.progressBar.startProgressUpdates();
                soundViewHolder.backgroundDim.setVisibility(View.VISIBLE);
            } else {
                // An idle row gets the normal icon, stopped progress and no dim; a missing
                // resource takes the same fallback, using the plain icon.
                try {
                    soundViewHolder.soundIcon.setImageResource(RingtoneResources.icons[(soundItem).getId()]);
                } catch (Resources.NotFoundException ignored) {
                    favoritesStore.removeFavorite(activity, (SoundItem) items.get(itemPosition));
                    soundViewHolder.addToFavoritesButton.setImageResource(R.drawable.outline_favorite_border_24);
                    Toast.makeText(activity, activity.getString(R.string.error_favorites_try_again), Toast.LENGTH_SHORT).show();
                    soundViewHolder.soundIcon.setImageResource(soundItem.getIcon());
                }
                soundViewHolder.progressBar.stopProgressUpdates();
                soundViewHolder.backgroundDim.setVisibility(View.GONE);
            }

            soundViewHolder.soundNameLocked.setText(soundItem.getName());
            soundViewHolder.soundName.setText(soundItem.getName());
            // Tags carry the item index, not the list position.
            soundViewHolder.soundIcon.setTag(itemPosition);
            soundViewHolder.soundName.setTag(itemPosition);
            soundViewHolder.progressBar.setTag(itemPosition);
            soundViewHolder.addToFavoritesButton.setTag(itemPosition);
            soundViewHolder.optionsButton.setTag(itemPosition);
            soundViewHolder.optionsButton.setOnClickListener(v -> openRingtoneOptions(soundItem, v));

            // Syncs the selected flag with storage on every bind; toggleFavorite relies on it.
            if (isFavorite(soundItem)) {
                soundViewHolder.addToFavoritesButton.setImageResource(R.drawable.ic_round_favorite_24);
                ((SoundItem) items.get(itemPosition)).setSelected(true);
            } else {
                soundViewHolder.addToFavoritesButton.setImageResource(R.drawable.ic_round_favorite_border_24);
                ((SoundItem) items.get(itemPosition)).setSelected(false);
            }
            if (soundItem.isLocked()) {
                soundViewHolder.lockLayout.setVisibility(View.VISIBLE);
            } else {
                soundViewHolder.lockLayout.setVisibility(View.GONE);
            }

            // Listeners capture this item and its item index, both fixed at bind time.
            final int position = itemPosition;
            soundViewHolder.addToFavoritesButton.setOnClickListener(v -> toggleFavorite(position, soundViewHolder, v));
            soundViewHolder.clickableArea.setOnClickListener(v -> togglePlayback(position, soundItem, v));
            soundViewHolder.lockClickableArea.setOnClickListener(v -> unlockRingtone(position, v));
        } else {
            if ((nativeAds != null) && (nativeAds.size() > 0)) {
                // getAdIndex maps slot 2, 9, 15 or 26 to ad 0, 1, 2 or 3, matching the size checks
                // that made this an ad row.
                NativeAd nativeAd = nativeAds.get(getAdIndex(i));
                adCount++;
                populateNativeAd(nativeAd, soundViewHolder.nativeAdView);
            } else {
                soundViewHolder.rootView.setVisibility(View.GONE);
            }
            if (i == 25) {
                adCount = 0;
            }
        }
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view;
        try {
            // Same slot test as onBindViewHolder. It works because getItemViewType passes the
            // position as the view type, which also means a holder is only reused at the same
            // position.
            if (nativeAds != null && (i == 2 && nativeAds.size() > 0 || ((i == 9 && nativeAds.size() > 1) || ((i == 15 && nativeAds.size() > 2) || (i == 26 && nativeAds.size() > 3))))) {
                view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.native_ad_recyclerview_layout, viewGroup, false);
            } else {
                view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_default_item, viewGroup, false);
                // Creating a ringtone row sets the store that toggleFavorite uses.
                favoritesStore = new FavoritesStore();
            }
        } catch (Exception | Error e) {
            view = new View(this.context);
        }
        return new SoundViewHolder(view);
    }

    /**
     * Any position other than 9, 15 or 26 maps to ad 0.
     */
    private int getAdIndex(int i) {
        if (i != 9) {
            return i != 15 ? i != 26 ? 0 : 3 : 2;
        } else
            return 1;
    }

    @Override
    public int getItemViewType(int i) {
        return i;
    }
}
