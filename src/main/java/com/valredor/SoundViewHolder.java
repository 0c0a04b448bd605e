/*
 * Caches the child views of one list row so the adapter can bind them without repeated lookups.
 * findViewById returns null for ids missing from the inflated layout, so a holder made from a
 * sound row has a null nativeAdView and one made from an ad row has null sound views.
 */
package com.valredor;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import be.hiphopringtoness.com.R;

import com.google.android.gms.ads.nativead.NativeAdView;

/**
 * Holds either a sound row (row_default_item) or a native ad row (native_ad_recyclerview_layout);
 * the views of the other kind stay null.
 */
public class SoundViewHolder extends RecyclerView.ViewHolder {
    View rootView;
    ImageView soundIcon;
    /**
     * The progress_bar view is assigned to the ListSeekBarHelper type, so the row layout must
     * declare that class there or the assignment throws a ClassCastException.
     */
    ListSeekBarHelper progressBar;
    View backgroundDim;
    TextView soundName;
    TextView soundNameLocked;
    ImageButton addToFavoritesButton;
    ImageButton optionsButton;
    View lockLayout;
    View clickableArea;
    View lockClickableArea;
    NativeAdView nativeAdView;

    public SoundViewHolder(@NonNull View view) {
        super(view);
        rootView = view;
        soundIcon = view.findViewById(R.id.sound_icon);
        progressBar = view.findViewById(R.id.progress_bar);
        backgroundDim = view.findViewById(R.id.background_dim);
        soundName = view.findViewById(R.id.sound_name);
        soundNameLocked = view.findViewById(R.id.sound_name_locked);
        addToFavoritesButton = view.findViewById(R.id.add_to_favorites_button);
        optionsButton = view.findViewById(R.id.options_button);
        lockLayout = view.findViewById(R.id.lock_layout);
        clickableArea = view.findViewById(R.id.clickable_area);
        lockClickableArea = view.findViewById(R.id.lock_clickable_area);
        nativeAdView = view.findViewById(R.id.native_ad_view);
        // Null for sound rows, so the asset views are registered only in ad rows.
        if (nativeAdView != null) {
            // populateNativeAd reads the asset views back through these getters.
            nativeAdView.setHeadlineView(view.findViewById(R.id.ad_headline));
            nativeAdView.setBodyView(view.findViewById(R.id.ad_body));
            nativeAdView.setCallToActionView(view.findViewById(R.id.ad_call_to_action));
            nativeAdView.setIconView(view.findViewById(R.id.ad_icon));
        }
    }
}
