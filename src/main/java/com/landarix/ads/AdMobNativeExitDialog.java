/*
 * Shows an AdMob native ad inside an exit dialog and offers cancel, exit and more buttons. loadAd
 * builds an AdLoader for the given unit; when an ad arrives, NativeAdLoadedHandler swaps it in and
 * bindAd fills the asset views, sets adLoaded and calls onAdReady. A delayed task clears adLoaded
 * after reloadIntervalMs, so isAdLoaded turns false unless a newer ad binds first. show and hide
 * toggle this view and the tap-to-continue label and report to the FullScreenInterface, which must
 * be set before any ad binds or either method runs, since both dereference it unchecked.
 */
package com.landarix.ads;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import be.hiphopringtoness.com.R;

import com.valredor.Utils;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;

public class AdMobNativeExitDialog extends RelativeLayout {

    /**
     * Stays null until setAdMobNativeFullScreenInterface is called; bindAd, show, hide and
     * AdStateListener.onAdOpened all call it without a null check.
     */
    FullScreenInterface fullScreenInterface;
    Context context;

    AdLoader.Builder adLoaderBuilder;
    AdLoader adLoader;
    /**
     * True from a successful bind until ClearShownFlagTask runs, which is what isAdLoaded reports.
     */
    boolean adLoaded = false;
    private String adUnitId;
    private Activity activity;

    boolean visible = false;

    View contentWrap;
    View tapToContinueLabel;
    private View mainViewWrapper;
    private NativeAdView nativeAdView;
    TextView headlineView;
    TextView bodyView;
    TextView callToActionView;
    ImageView iconView;
    private NativeAd nativeAd;
    MediaView mediaView;

    /**
     * The no-argument Handler binds to the Looper of the thread constructing the view, so the
     * delayed clear runs on that thread.
     */
    Handler handler = new Handler();
    Runnable clearShownTask = new ClearShownFlagTask();
    /**
     * 59 * 60 * 1000 = 3,540,000 ms, which is 59 minutes; the product fits easily in int
     * arithmetic before widening to long.
     */
    long reloadIntervalMs = 59 * 60 * 1000;

    /**
     * Each successful bind replaces the pending delayed clear, so an earlier ad's clear cannot
     * reset the flag for the newer ad.
     */
    private void scheduleReset() {
        notifyChange();
        handler.removeCallbacks(clearShownTask);
        handler.postDelayed(clearShownTask, reloadIntervalMs);
    }

    public AdMobNativeExitDialog(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    private void initViews() {
        // Inflating with this as root attaches the layout as children, so header.findViewById and
        // the plain findViewById calls below search the same tree.
        View header = View.inflate(context, R.layout.admob_native_exit_dialog, this);
        mainViewWrapper = header.findViewById(R.id.main_view_wrapper);
        // TouchConsumer returns true, so touches landing on the wrapper never reach views behind
        // the dialog.
        mainViewWrapper.setOnTouchListener(new TouchConsumer());

        // Locate the ad view in the native ad view root
        nativeAdView = header.findViewById(R.id.native_unified_ad_wrap);

        // Locate the views to be populated in the native ad view root
        // Make the headline and body copy scroll if longer than TextViews can display
        headlineView = header.findViewById(R.id.ad_headline);
        headlineView.setSelected(true);

        bodyView = header.findViewById(R.id.ad_body);
        bodyView.setSelected(true);

        callToActionView = header.findViewById(R.id.ad_call_to_action);
        callToActionView.setSelected(true);

        iconView = header.findViewById(R.id.ad_icon);

        mediaView = header.findViewById(R.id.media_view);

        contentWrap = findViewById(R.id.ad_content_wrap);
        tapToContinueLabel = findViewById(R.id.tap_to_continue_label);

        tapToContinueLabel.setOnClickListener(new TapToContinueListener());

        // The dialog starts hidden; only show makes it visible.
        setVisibility(GONE);

        Button cancelBtn = findViewById(R.id.cancel_btn);
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hide();
            }
        });

        Button exitBtn = findViewById(R.id.exit_btn);
        exitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no Activity yet, Exit does nothing. An Activity is only stored by loadAd
                // when it is given a non-null one.
                if (activity != null) {
                    hide();
                    Utils.interstitialLoaded = true;
                    activity.finish();
                    // After finishing the Activity, the process itself is terminated, so nothing
                    // after this line runs.
                    System.exit(0);
                }
            }
        });

        Button moreBtn = findViewById(R.id.more_btn);
        moreBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Only ActivityNotFoundException is caught, for when no app handles the view
                    // intent; in that case hide still runs after the empty catch.
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Example+Apps")));
                } catch (ActivityNotFoundException anfe) {}
                hide();
            }
        });
    }

    private void notifyChange() {
    }

    private void onLoadStart() {
    }

    // The VideoController can be used to get lifecycle events and info about an ad's video asset.
    class VideoLifecycleListener extends VideoController.VideoLifecycleCallbacks {
        @Override
        public void onVideoEnd() {
            super.onVideoEnd();
        }
    }

    class AdStateListener extends AdListener {

        @Override
        public void onAdClosed() {
            super.onAdClosed();
            // When the user returns from content the ad opened, the dialog is hidden.
            AdMobNativeExitDialog.this.hide();
        }

        @Override
        public void onAdLoaded() {
            super.onAdLoaded();
        }

        @Override
        public void onAdOpened() {
            super.onAdOpened();
            AdMobNativeExitDialog.this.fullScreenInterface.onAdOpened();
        }
    }

    class NativeAdLoadedHandler implements NativeAd.OnNativeAdLoadedListener {

        /**
         * Called when native ad is loaded.
         */
        @Override
        public void onNativeAdLoaded(@NonNull NativeAd nativeAd) {
            // The previous ad is destroyed before its reference is overwritten, since this is the
            // only place the field is replaced.
            if (AdMobNativeExitDialog.this.nativeAd != null) {
                AdMobNativeExitDialog.this.nativeAd.destroy();
            }
            AdMobNativeExitDialog.this.nativeAd = nativeAd;
            bindAd();
        }
    }

    private void bindAd() {
        // Fresh lifecycle callbacks are attached to each newly bound ad's video controller.
        VideoController vc = nativeAd.getMediaContent().getVideoController();
        vc.setVideoLifecycleCallbacks(new VideoLifecycleListener());

        // Record the ad content views
        nativeAdView.setHeadlineView(headlineView);
        nativeAdView.setBodyView(bodyView);
        nativeAdView.setCallToActionView(callToActionView);
        nativeAdView.setIconView(iconView);
        nativeAdView.setMediaView(mediaView);

        // Update the UI with the ad data
        headlineView.setText(nativeAd.getHeadline());
        bodyView.setText(nativeAd.getBody());
        callToActionView.setText(nativeAd.getCallToAction());

        NativeAd.Image iconImage = nativeAd.getIcon();
        // The icon is optional; hiding the view when it is absent keeps a previous ad's drawable
        // from showing.
        if (iconImage != null) {
            iconView.setImageDrawable(iconImage.getDrawable());
            iconView.setVisibility(VISIBLE);
        } else {
            iconView.setVisibility(GONE);
        }

        // Assign native ad object to the native view.
        nativeAdView.setNativeAd(nativeAd);
        // adLoaded is set before onAdReady, so a listener that calls isAdLoaded from that callback
        // sees true.
        adLoaded = true;

        fullScreenInterface.onAdReady();

        // Restarting the timer moves expiry forward: with binds at 0 and 30 minutes, the flag
        // clears at 89 minutes, not 59.
        scheduleReset();
    }

    class ClearShownFlagTask implements Runnable {
        @Override
        public void run() {
            adLoaded = false;
        }
    }

    class TouchConsumer implements OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Consume all touches on the wrapper
            return true;
        }
    }

    class TapToContinueListener implements OnClickListener {
        @Override
        public void onClick(View view) {
            hide();
        }
    }

    /**
     * The listener is notified after the label is hidden but before this view is hidden and
     * visible is cleared.
     */
    public void hide() {
        notifyChange();
        tapToContinueLabel.setVisibility(GONE);
        fullScreenInterface.onAdVisibilityChanged();
        setVisibility(GONE);
        visible = false;
    }

    /**
     * A null Activity returns before anything is stored, so the earlier Activity, unit id and
     * loader stay in place. Each other call builds a new loader whose video ads start muted.
     */
    public void loadAd(Activity activity, String adUnitId) {
        onLoadStart();

        if(activity == null){
            return;
        }

        this.activity = activity;
        this.adUnitId = adUnitId;

        adLoaderBuilder = new AdLoader.Builder(activity, this.adUnitId);
        adLoaderBuilder.forNativeAd(new NativeAdLoadedHandler());

        // Set ad options
        adLoaderBuilder.withNativeAdOptions(new NativeAdOptions.Builder().setVideoOptions(
                new VideoOptions.Builder().setStartMuted(true).build()
        ).build());

        // This call triggers the loading of the Ad
        adLoader = adLoaderBuilder.withAdListener(new AdStateListener()).build();
        adLoader.loadAd(new AdRequest.Builder().build());
        notifyChange();
    }

    /**
     * show does not check adLoaded; callers are expected to consult isAdLoaded first.
     */
    public void show() {
        notifyChange();
        tapToContinueLabel.setVisibility(VISIBLE);
        fullScreenInterface.onAdVisibilityChanged();
        setVisibility(VISIBLE);
        visible = true;
    }

    public boolean isAdLoaded() {
        return adLoaded;
    }
    public void setAdMobNativeFullScreenInterface(FullScreenInterface fsl){
        fullScreenInterface = fsl;
    }

    /**
     * onAdOpened comes from the ad listener, onAdVisibilityChanged from show and hide, and
     * onAdReady from bindAd.
     */
    public interface FullScreenInterface{
        void onAdOpened();
        void onAdVisibilityChanged();
        void onAdReady();
    }
}
