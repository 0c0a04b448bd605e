/*
 * Hosts the drawer-driven screens in one fragment container and creates the ad objects the screens
 * use: four native interstitial managers, an exit-ad controller, an app-open manager and four
 * native ad requests for the list. showScreen records the new fragment in the static
 * currentFragment, and the other methods test it with instanceof to forward list reloads,
 * refreshes, check marks, unlocks, activity results and permission results to the right screen.
 * showInterstitial tries the four managers in turn; a close runs InterstitialEvents, which
 * preloads that manager again and then applies any unlock kept in pendingUnlock. Back presses
 * close the drawer first, then step back toward the ringtone list, and only there offer the exit
 * prompt.
 */
package com.valredor;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import be.hiphopringtoness.com.R;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.nativead.NativeAd;
import com.landarix.ads.AppOpenAdListener;
import com.landarix.ads.AppOpenManagerResume2;
import com.landarix.ads.ExitAdController;
import com.landarix.ads.NativeInterstitial2Manager;
import com.landarix.ads.NativeInterstitial3Manager;
import com.landarix.ads.NativeInterstitial4Manager;
import com.landarix.ads.NativeInterstitialManager;

import app.ringtone.options.InformationsFragment;
import app.ringtone.options.NativeAdsHost;
import app.ringtone.options.OptionsRingtoneFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's start: toolbar, drawer and the fragment container, with the ads it owns. Every screen
 * reaches it through currentFragment and the members below.
 */
public class MainActivity extends AppCompatActivity implements NativeAdsHost {
    /** Native ads for the list: the adapter has slots for four. */
    private static final int NATIVE_AD_COUNT = 4;

    /**
     * Static and set in showScreen before the fragment transaction commits, so it can name the new
     * screen before that screen's view exists; that is why reloadCurrentList also checks getView.
     */
    public static Fragment currentFragment;
    public static String currentFragmentTag = "FragmentRingtones";

    public Toolbar toolbar;
    private DrawerLayout drawerLayout;
    private ActionBarDrawerToggle drawerToggle;
    /**
     * Filled by the AdLoader callback as each ad arrives, so its size grows from zero up to the
     * number of requests; getNativeAds hands out copies of it.
     */
    private final List<NativeAd> nativeAds = new ArrayList<>();
    /**
     * Per activity instance: the volume toast shows at most once for each MainActivity created.
     */
    private boolean volumeHintShown = false;
    /** The list item that the interstitial now showing unlocks when it closes, or -1. */
    private int pendingUnlock = -1;

    /**
     * Package-private; MainActivityTest reads these managers and their fields directly.
     */
    ExitAdController exitAdController;
    NativeInterstitialManager nativeInterstitial;
    NativeInterstitial2Manager nativeInterstitial2;
    NativeInterstitial3Manager nativeInterstitial3;
    NativeInterstitial4Manager nativeInterstitial4;
    AppOpenManagerResume2 appOpenManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Must run before any list is built, since getItems reads the sound names and unlock
        // preferences that init loads.
        Utils.init(this);

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        drawerLayout = findViewById(R.id.drawer_layout);
        // Each drawer tap builds a fresh fragment instance rather than reusing the shown one.
        findViewById(R.id.drawer_ringtones).setOnClickListener(v -> showScreen(new RingtonesFragment(), "FragmentRingtones"));
        findViewById(R.id.drawer_favorites).setOnClickListener(v -> showScreen(new FavoritesFragment(), "FragmentFavorites"));
        findViewById(R.id.drawer_informations).setOnClickListener(v -> showScreen(new InformationsFragment(), "FragmentInformations"));

        exitAdController = new ExitAdController(this);
        nativeInterstitial = new NativeInterstitialManager(this);
        // Each manager gets its own InterstitialEvents whose reload preloads that same manager
        // after one of its ads closes.
        nativeInterstitial.setListener(new InterstitialEvents(() -> nativeInterstitial.preloadInterstitial()));
        nativeInterstitial.preloadInterstitial();
        nativeInterstitial2 = new NativeInterstitial2Manager(this);
        nativeInterstitial2.setListener(new InterstitialEvents(() -> nativeInterstitial2.preloadInterstitial()));
        nativeInterstitial2.preloadInterstitial();
        nativeInterstitial3 = new NativeInterstitial3Manager(this);
        nativeInterstitial3.setListener(new InterstitialEvents(() -> nativeInterstitial3.preloadInterstitial()));
        nativeInterstitial3.preloadInterstitial();
        nativeInterstitial4 = new NativeInterstitial4Manager(this);
        nativeInterstitial4.setListener(new InterstitialEvents(() -> nativeInterstitial4.preloadInterstitial()));
        nativeInterstitial4.preloadInterstitial();
        // The app-open listener only logs; MainActivityTest counts the "App-open ad loaded"
        // messages to know how many ads were loaded.
        appOpenManager = new AppOpenManagerResume2(this, new AppOpenAdListener() {
            @Override
            public void onAdLoaded() {
                Utils.log("App-open ad loaded");
            }

            @Override
            public void onAdFailedToLoad() {
                Utils.log("App-open ad failed to load");
            }
        });
        // Registered on the Application so the manager hears the lifecycle of every activity;
        // onDestroy removes it so a recreated MainActivity does not leave its old manager
        // registered.
        getApplication().registerActivityLifecycleCallbacks(appOpenManager);
        loadNativeAds();

        // The ringtone list is the start screen; it is shown after the ads are set up so a list
        // built later can already find the ad objects.
        showScreen(new RingtonesFragment(), "FragmentRingtones");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first one after onCreate; whether an ad actually
        // appears is left to the manager.
        appOpenManager.showAdIfAvailable();
    }

    @Override
    protected void onDestroy() {
        getApplication().unregisterActivityLifecycleCallbacks(appOpenManager);
        super.onDestroy();
    }

    private void loadNativeAds() {
        // forNativeAd appends each delivered ad to nativeAds, and onAdLoaded rebuilds the visible
        // list so the new ad rows appear.
        AdLoader adLoader = new AdLoader.Builder(this, "YOUR_NATIVE_AD_UNIT_ID")
                .forNativeAd(nativeAds::add)
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        reloadCurrentList();
                    }
                }).build();
        // Four separate requests, one for each ad slot of the list adapter.
        for (int i = 0; i < NATIVE_AD_COUNT; i++) {
            adLoader.loadAd(new AdRequest.Builder().build());
        }
    }

    /** A new adapter, since ad rows change the row layouts of fixed positions. */
    private void reloadCurrentList() {
        // A recorded fragment may not have its view yet, because the commit runs later, or may
        // have lost it; reloading then would touch views that do not exist.
        if (currentFragment instanceof RingtonesFragment && currentFragment.getView() != null) {
            ((RingtonesFragment) currentFragment).reloadRingtones();
        } else if (currentFragment instanceof FavoritesFragment && currentFragment.getView() != null) {
            ((FavoritesFragment) currentFragment).reloadList();
        }
    }

    /**
     * Replaces the container's fragment, resets the toolbar title to the app name and closes the
     * drawer. commitAllowingStateLoss lets a switch requested after the state is saved go through
     * instead of throwing, at the cost of that change not being in the saved state.
     */
    private void showScreen(Fragment fragment, String tag) {
        currentFragment = fragment;
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment, tag).commitAllowingStateLoss();
        TextView title = toolbar.findViewById(R.id.titleMainActivity);
        title.setText(R.string.app_name);
        collapse();
    }

    @Override
    public List<NativeAd> getNativeAds() {
        // A copy, so callers can change their list without touching the one the AdLoader fills.
        return new ArrayList<>(nativeAds);
    }

    @Override
    public void collapse() {
        drawerLayout.closeDrawer(GravityCompat.START);
    }

    /**
     * Removing the previous toggle first keeps a single toggle listening to the drawer when this
     * runs again; syncState then sets the toolbar icon to the drawer's current open or closed
     * state.
     */
    public void setupDrawerToggle() {
        if (drawerToggle != null) {
            drawerLayout.removeDrawerListener(drawerToggle);
        }
        drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.drawer_open, R.string.drawer_close);
        drawerLayout.addDrawerListener(drawerToggle);
        drawerToggle.syncState();
    }

    public void refreshCurrentFragment() {
        // Only the ringtone list and favorites have adapters to refresh; on any other screen the
        // call does nothing.
        if (currentFragment instanceof RingtonesFragment) {
            ((RingtonesFragment) currentFragment).refreshAdapter();
        } else if (currentFragment instanceof FavoritesFragment) {
            ((FavoritesFragment) currentFragment).refreshAdapter();
        }
    }

    public void updateOptionsFragment(String type) {
        // The type string is passed through unchanged, and nothing happens unless the options
        // screen is the current one.
        if (currentFragment instanceof OptionsRingtoneFragment) {
            ((OptionsRingtoneFragment) currentFragment).showCheckMark(type);
        }
    }

    /** After a sound was set: a ready native interstitial shows. */
    public void onSoundSet() {
        showInterstitial();
    }

    /** A locked item unlocks once the interstitial closes, or at once when none is ready. */
    public void startRewardFlow(int i) {
        // Stored before showing, because the unlock happens later in the close callback; when no
        // manager shows an ad the item unlocks at once.
        pendingUnlock = i;
        if (!showInterstitial()) {
            unlockPending();
        }
    }

    /**
     * The || chain stops at the first manager whose show returns true, so at most one ad shows per
     * call; false means none of the four showed.
     */
    private boolean showInterstitial() {
        return nativeInterstitial.show(this, "")
                || nativeInterstitial2.show(this, "")
                || nativeInterstitial3.show(this, "")
                || nativeInterstitial4.show(this, "");
    }

    /**
     * Only the ringtone list can unlock; on other screens the request is dropped. Resetting to -1
     * in every case means the close of an ad started by onSoundSet unlocks nothing, since
     * pendingUnlock is then -1.
     */
    private void unlockPending() {
        if (pendingUnlock >= 0 && currentFragment instanceof RingtonesFragment) {
            ((RingtonesFragment) currentFragment).unlockItem(pendingUnlock);
        }
        pendingUnlock = -1;
    }

    public void showVolumeHint() {
        if (!volumeHintShown) {
            volumeHintShown = true;
            Toast.makeText(this, R.string.volume_hint, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Aligns the seek bar with the music stream: its maximum is the stream's maximum and its
     * progress the current level. Each call installs a new listener.
     */
    public void showVolumeHolder() {
        AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        SeekBar volumeBar = findViewById(R.id.volume_seek_bar);
        volumeBar.setMax(audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
        volumeBar.setProgress(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
        volumeBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only drags by the user are written back; setProgress calls report fromUser as
                // false, so syncing the bar never sets the volume itself.
                if (fromUser) {
                    // Flag 0 changes the level without showing the system volume panel or playing
                    // a sound.
                    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        findViewById(R.id.volume_holder).setVisibility(View.VISIBLE);
    }

    /** The contact picker (request 100) starts from here; OptionsRingtoneFragment handles it. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to the current screen whatever its request code, so each screen must
        // check the code itself.
        if (currentFragment != null) {
            currentFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    /** The options screen asks through ActivityCompat on this activity (codes 201 to 206). */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // As with activity results, the current screen gets every permission result and must match
        // the request code itself.
        if (currentFragment != null) {
            currentFragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onBackPressed() {
        // Order matters: an open drawer always takes the back press first, whatever screen is
        // shown.
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            collapse();
        } else if (currentFragment instanceof OptionsRingtoneFragment) {
            ((OptionsRingtoneFragment) currentFragment).onNavigationClick(toolbar);
        } else if (!(currentFragment instanceof RingtonesFragment)) {
            // From Favorites or Informations, back returns to the ringtone list rather than
            // leaving the app.
            showScreen(new RingtonesFragment(), "FragmentRingtones");
        } else if (exitAdController.isAnyAdLoaded()) {
            exitAdController.showExitDialog();
        } else {
            exitAdController.showNoAdExitDialog();
        }
    }

    /** One listener for the four interstitial managers: a closed ad loads again and unlocks. */
    private class InterstitialEvents implements NativeInterstitialManager.InterstitialListener,
            NativeInterstitial2Manager.InterstitialListener, NativeInterstitial3Manager.InterstitialListener,
            NativeInterstitial4Manager.InterstitialListener {
        /**
         * Preloads the manager this listener belongs to; each manager has its own instance.
         */
        private final Runnable reload;

        InterstitialEvents(Runnable reload) {
            this.reload = reload;
        }

        @Override
        public void onInterstitialShown() {
        }

        @Override
        public void onInterstitialLoadFailed() {
        }

        @Override
        public void onInterstitialClosed() {
            // Preloads first so the manager is already fetching its next ad, then applies the
            // unlock requested through startRewardFlow, if any.
            reload.run();
            unlockPending();
        }

        @Override
        public void onInterstitialLoaded() {
        }
    }
}
