package com.landarix.ads;

import android.app.Activity;

import be.hiphopringtoness.com.R;

//To show a native ad

public class NativeExitAdManager {
    /**
     * Looked up from the activity layout on first load and reused after that; the activity must
     * contain R.id.native_exit_dialog.
     */
    AdMobNativeExitDialog exitDialog;
    public Activity activity;
    public boolean exitAdShown = false;
    public boolean adLoading = false;
    ExitDialogListener listener;

    public NativeExitAdManager(Activity activity) {
        this.activity = activity;
    }


    /**
     * A failed show attempt starts a new load, so the next call may succeed.
     */
    private boolean tryShowExitAd() {
        if (exitDialog != null && exitDialog.isAdLoaded()) {
            exitDialog.show();
            return true;
        } else {
            loadExitAd();
            return false;
        }
    }

    private void loadExitAd() {
        if (activity != null) {
            if (exitDialog == null) {
                // findViewById returns null if the layout lacks this id, and the next line then
                // throws.
                exitDialog = activity.findViewById(R.id.native_exit_dialog);
                exitDialog.setAdMobNativeFullScreenInterface(new AdMobNativeExitDialog.FullScreenInterface() {
                    @Override
                    public void onAdOpened() {
                        // listener must be set before any ad event arrives, because it is called
                        // without a null check.
                        listener.onExitAdOpened();
                    }

                    @Override
                    public void onAdReady() {
                        adLoading = false;
                        listener.onExitAdLoaded();
                    }

                    @Override
                    public void onAdVisibilityChanged() {
                    }
                });

            }
            // adLoading is cleared once an ad is ready, not on a load failure.
            adLoading = true;
            exitDialog.loadAd(activity, "YOUR_NATIVE_EXIT_AD_UNIT_ID");
        }
    }

    public boolean show(Activity activity, String placement) {
        if (tryShowExitAd()) {
            exitAdShown = true;
            return true;
        }
        return false;
    }

    public void preload() {
        loadExitAd();
    }

    public void dismiss() {
        if (exitDialog != null) {
            exitAdShown = false;
            exitDialog.hide();
        }
    }

    public boolean isShowing() {
        if (exitDialog != null) {
            // Reports whether the dialog is visible, not whether an ad is loaded.
            return exitDialog.visible;
        } else {
            return false;
        }
    }

    public void setListener(ExitDialogListener listener) {
        this.listener = listener;
    }

    public interface ExitDialogListener {


        void onExitAdOpened();

        void onExitAdLoaded();
    }
}
