package com.landarix.ads;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

import be.hiphopringtoness.com.R;

import com.valredor.Utils;
import com.facebook.ads.AdSettings;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

public class ExitAdController {

    /**
     * Static, so the banners outlive this controller and are shared by all instances.
     */
    public static AdView secondaryBannerAd, mediumBannerAd;
    Dialog exitDialog, secondExitDialog, noAdExitDialog;
    NativeExitAdManager nativeExitAd;

    private boolean exitDialogShowing = false;

    Activity activity;
    boolean[] bannerLoadedFlags;
    int lastAdIndex = -1;
    int numberOfCalls = 0;
    public boolean exitEnabled = false;
    boolean adEnabled = false;
    private boolean nativeAdReady = false;

    private boolean bannerOneLoaded = false, bannerTwoLoaded = false;

    public ExitAdController(Activity activity) {
        this.activity = activity;
        // Only index 1 is ever set; the other slots stay false.
        bannerLoadedFlags = new boolean[4];
        for (int i = 0; i < bannerLoadedFlags.length; i++) {
            bannerLoadedFlags[i] = false;
        }
        AdSettings.addTestDevice("0be48000-848a-4d6c-ac9e-1568199e9aeb");
        // Native and banner loading waits 8300 ms after construction, so any show call made
        // earlier finds nothing loaded and nativeExitAd still null. An activity that has finished
        // by then loads nothing.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (activity.isFinishing() || activity.isDestroyed()) {
                    return;
                }
                initNativeExitAd();
                loadMediumBanner();
            }
        }, 8300);
    }


    private void loadMediumBanner() {
        // Each call builds a new AdView and destroys the previous one.
        bannerOneLoaded = false;
        if (mediumBannerAd != null) {
            mediumBannerAd.destroy();
        }
        mediumBannerAd = new AdView(activity);
        mediumBannerAd.setAdUnitId("YOUR_EXIT_BANNER_AD_UNIT_ID");
        mediumBannerAd.setAdSize(AdSize.MEDIUM_RECTANGLE);
        // Set an AdListener.
        mediumBannerAd.setAdListener(new AdListener() {
            public void onAdLoaded() {
                Log.e("bannerLoaded123", "onAdLoaded: ");
                bannerLoadedFlags[1] = true;
                bannerOneLoaded = true;
            }

            public void onAdFailedToLoad(LoadAdError error) {
                bannerOneLoaded = false;
                // fall back to the second banner
                loadSecondaryBanner();
            }

            public void onAdOpened() {
                // Code to be executed when an ad opens an overlay that
                // covers the screen.
            }

            public void onAdClicked() {

            }

            public void onAdClosed() {
                // Code to be executed when the user is about to return
                // to the app after tapping on an ad.
            }
        });
        mediumBannerAd.loadAd(new AdRequest.Builder().build());
    }

    private void loadSecondaryBanner() {
        Log.e("newAds333", "loadAdmobBanner2: !!!!! 333");
        bannerTwoLoaded = false;
        if (secondaryBannerAd != null) {
            secondaryBannerAd.destroy();
        }
        secondaryBannerAd = new AdView(activity);
        secondaryBannerAd.setAdUnitId("YOUR_EXIT_BANNER_2_AD_UNIT_ID");
        secondaryBannerAd.setAdSize(AdSize.MEDIUM_RECTANGLE);
        // Set an AdListener.
        secondaryBannerAd.setAdListener(new AdListener() {
            public void onAdLoaded() {
                bannerTwoLoaded = true;
            }

            public void onAdFailedToLoad(LoadAdError error) {
                bannerTwoLoaded = false;
                Log.e("newAds333", "onAdFailedToLoad2: !!!!! 333");

            }

            public void onAdOpened() {
                // Code to be executed when an ad opens an overlay that
                // covers the screen.
            }

            public void onAdClicked() {

            }

            public void onAdClosed() {
                // Code to be executed when the user is about to return
                // to the app after tapping on an ad.
            }
        });
        secondaryBannerAd.loadAd(new AdRequest.Builder().build());
    }

    private void initNativeExitAd() {
        nativeExitAd = new NativeExitAdManager(activity);
        nativeExitAd.setListener(new NativeExitAdManager.ExitDialogListener() {
            @Override
            public void onExitAdOpened() {
            }

            @Override
            public void onExitAdLoaded() {
                // Called once a native exit ad is ready, so isAnyAdLoaded counts it.
                nativeAdReady = true;

            }
        });
        nativeExitAd.preload();
    }

    public void dismissDialogs() {
        if (exitDialog != null) {
            exitDialog.dismiss();
        }
        if (secondExitDialog != null) {
            secondExitDialog.dismiss();
        }
    }

    public void hideNativeExitAd() {
        // Before the delayed init has created nativeExitAd there is nothing to hide.
        if (nativeExitAd != null) {
            nativeExitAd.dismiss();
        }
    }

    public void closeExitDialog() {
        Log.e("CloseTest123", "closeExitDialog: ");
        dismissDialogs();
        hideNativeExitAd();
    }

    /**
     * True if any of the three sources is usable.
     */
    public boolean isAnyAdLoaded() {
        return nativeAdReady || bannerOneLoaded || bannerTwoLoaded;
    }

    /**
     * Creates a new native manager each time, and the old manager's listener is dropped. The
     * banner dialog is built again on its next show, with the banner loaded now.
     */
    public void reloadAds() {
        exitDialog = null;
        initNativeExitAd();
        loadMediumBanner();
    }

    public boolean showBannerExitDialog() {
        if (bannerOneLoaded) {
            // The dialog is built once; whichever banner method runs first sets its content, and
            // later calls from either method reuse it.
            if (exitDialog == null) {
                exitDialog = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
                exitDialog.setContentView(R.layout.custom_exit_dialog);
                exitDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                exitDialog.setCancelable(true);
                exitDialog.setCanceledOnTouchOutside(false);

                LinearLayout exitTopLayout = exitDialog.findViewById(R.id.top_lin);
                Window window = exitDialog.getWindow();
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                window.setGravity(Gravity.CENTER);


                exitDialog.findViewById(R.id.button1).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        exitDialog.dismiss();
                        // Removing the banner before finishing detaches the static AdView from
                        // this dialog's layout.
                        exitTopLayout.removeAllViews();
                        activity.finish();
                        Utils.adsEnabled = false;
                        // Ends the whole process, not just this activity.
                        System.exit(0);

                    }
                });

                exitDialog.findViewById(R.id.button2).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            // ActivityNotFoundException is swallowed so the dialog still closes
                            // when no handler exists for the link.
                            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                                    Uri.parse("https://play.google.com/store/apps/developer?id=Sample+Publisher")));
                        } catch (ActivityNotFoundException anfe) {
                        }
                        exitDialog.dismiss();
                    }
                });

                exitDialog.findViewById(R.id.button3).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        exitDialog.dismiss();
                    }
                });
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
                // Leaves 20 px below the banner.
                params.setMargins(0, 0, 0, 20);
                try {
                    // addView throws if the banner already has a parent, so any existing children
                    // are removed first; remaining errors are only logged.
                    exitTopLayout.removeAllViews();
                    exitTopLayout.addView(mediumBannerAd, params);

                } catch (Exception e) {
                    e.printStackTrace();
                }

                exitDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        Log.e("dismissTest123", "onDismiss: ");
                        // Resetting the flag here lets the next back press show the dialog again
                        // instead of closing it.
                        exitDialogShowing = false;
                    }
                });
            }
            exitDialog.show();
            return true;
        } else {
            return false;
        }
    }

    public boolean showSecondBannerExitDialog() {
        if (bannerTwoLoaded) {
            // Shares exitDialog with showBannerExitDialog, so a dialog already holding the first
            // banner is reused unchanged.
            if (exitDialog == null) {
                exitDialog = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
                exitDialog.setContentView(R.layout.custom_exit_dialog);
                exitDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                exitDialog.setCancelable(true);
                exitDialog.setCanceledOnTouchOutside(false);

                LinearLayout exitTopLayout = exitDialog.findViewById(R.id.top_lin);
                Window window = exitDialog.getWindow();
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                window.setGravity(Gravity.CENTER);


                exitDialog.findViewById(R.id.button1).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        exitDialog.dismiss();
                        exitTopLayout.removeAllViews();
                        activity.finish();
                        Utils.adsEnabled = false;
                        System.exit(0);

                    }
                });

                exitDialog.findViewById(R.id.button2).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                                    Uri.parse("https://play.google.com/store/apps/developer?id=Sample+Publisher")));
                        } catch (ActivityNotFoundException anfe) {
                        }
                        exitDialog.dismiss();
                    }
                });

                exitDialog.findViewById(R.id.button3).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        exitDialog.dismiss();
                    }
                });
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
                params.setMargins(0, 0, 0, 20);
                try {
                    exitTopLayout.removeAllViews();
                    exitTopLayout.addView(secondaryBannerAd, params);

                } catch (Exception e) {
                    e.printStackTrace();
                }

                exitDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        Log.e("dismissTest123", "onDismiss: ");
                        exitDialogShowing = false;
                    }
                });
            }
            exitDialog.show();
            return true;
        } else {
            return false;
        }
    }

    /**
     * A second call while the dialog shows and the native view is visible closes everything;
     * otherwise it tries native, then primary banner, then secondary banner.
     */
    public void showExitDialog() {

        try {
            // If nativeExitAd is still null this throws; the exception is logged and the show path
            // continues.
            if (exitDialogShowing && nativeExitAd.isShowing()) {
                closeExitDialog();
                exitDialogShowing = false;
                return;
            }
        } catch (NullPointerException ne) {
            Log.e("CloseExitError", "showExitDialog:" + ne);
        } catch (Exception e) {
            Log.e("CloseExitError", "showExitDialog2:" + e);
        }
        // Set before any show attempt, so it stays true even when no ad could be shown.
        exitDialogShowing = true;
        Log.e("CloseTest1234", "closeExitDialog: 3");
        if (showNativeExitDialog()) {
            Log.e("whatAd", "showNativeExitDialog");
        } else if (showBannerExitDialog()) {
            Log.e("whatAd", "showAdmobExitBanner");
        } else if (showSecondBannerExitDialog()) {
            Log.e("whatAd", "showAdmobExitBanner2");

        }
    }

    public boolean showNativeExitDialog() {
        Log.e("showExitAd", "NumberOfCalls : ");
        // Before the delayed init there is no native exit ad to show.
        if (nativeExitAd == null || !nativeExitAd.show(activity, "not used")) {
            // Counts native misses; the value is not read here.
            numberOfCalls++;
            return false;
        }
        return true;
    }

    public void showNoAdExitDialog() {
        if (noAdExitDialog == null) {
            noAdExitDialog = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
            noAdExitDialog.setContentView(R.layout.no_ad_exit_dialog);
            noAdExitDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            noAdExitDialog.setCancelable(true);
            noAdExitDialog.setCanceledOnTouchOutside(false);

            Window window = noAdExitDialog.getWindow();
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            window.setGravity(Gravity.CENTER);


            noAdExitDialog.findViewById(R.id.button1).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    noAdExitDialog.dismiss();
                    // Sets interstitialLoaded on exit, unlike the banner dialogs, which clear
                    // adsEnabled.
                    Utils.interstitialLoaded = true;
                    activity.finish();
                    System.exit(0);

                }
            });

            noAdExitDialog.findViewById(R.id.button2).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("https://play.google.com/store/apps/developer?id=Sample+Publisher")));
                    } catch (ActivityNotFoundException anfe) {
                    }
                    noAdExitDialog.dismiss();
                }
            });

            noAdExitDialog.findViewById(R.id.button3).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    noAdExitDialog.dismiss();
                }
            });

            noAdExitDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    // Lets the next showExitDialog call open a dialog again.
                    exitDialogShowing = false;
                }
            });
        }
        noAdExitDialog.show();
    }

}
