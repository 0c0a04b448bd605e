/*
 * Robolectric tests for MainActivity's ads and navigation, using the ad classes bundled with the
 * app and the main looper, whose clock the tests advance to reach timed loads and ad expiry. They
 * cover the exit prompt before and after its ads arrive, showing and reloading a native
 * interstitial, interstitials kept across an hour, the app-open ad on return, drawer navigation
 * with back, and the full-screen overlay's close events.
 */
package com.valredor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import be.hiphopringtoness.com.R;

import com.landarix.ads.AdMobNativeFullScreenInterstitial2Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import app.ringtone.options.InformationsFragment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The exit prompt, the interstitials, the app-open ad, the drawer and the overlay. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void backOnTheListShowsTheNoAdDialogUntilTheExitAdsLoadThenTheNativeExitView() {
        MainActivity activity = AppTestSupport.start();
        // Before the exit ads load, asking for the prompt or closing it finds no native exit ad.
        activity.exitAdController.showExitDialog();
        activity.exitAdController.closeExitDialog();

        // With no exit ad loaded, back on the list opens the plain dialog, and a back press on
        // that dialog dismisses it.
        activity.onBackPressed();
        Dialog noAd = ShadowDialog.getLatestDialog();
        assertTrue(noAd.isShowing());
        assertTrue(noAd.findViewById(R.id.button1) instanceof TextView);
        noAd.onBackPressed();
        assertFalse(noAd.isShowing());

        // ExitAdController loads its ads 8.3 s after the start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(8300));
        View exitView = activity.findViewById(R.id.native_exit_dialog);
        // Now an exit ad is loaded, so the same back press shows the native exit view instead of a
        // dialog.
        activity.onBackPressed();
        assertEquals(View.VISIBLE, exitView.getVisibility());
        assertEquals("Test ad", ((TextView) exitView.findViewById(R.id.ad_headline)).getText().toString());
        // A second back while the exit view is visible hides it rather than finishing the
        // activity.
        activity.onBackPressed();
        assertEquals(View.GONE, exitView.getVisibility());

        activity.onBackPressed();
        assertEquals(View.VISIBLE, exitView.getVisibility());
        // Cancel hides the view and leaves the activity running.
        exitView.findViewById(R.id.cancel_btn).performClick();
        assertEquals(View.GONE, exitView.getVisibility());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aReadyInterstitialShowsClosesOnTapAndLoadsAgain() {
        MainActivity activity = AppTestSupport.start();
        View interstitial = activity.findViewById(R.id.native_fullscreen_interstitial);
        // After setup the first manager already holds an ad and is not loading.
        assertFalse(activity.nativeInterstitial.loading);

        // onSoundSet takes the first manager in the chain, which has an ad, so its full-screen
        // view appears.
        activity.onSoundSet();
        assertEquals(View.VISIBLE, interstitial.getVisibility());
        assertEquals("Test ad", ((TextView) interstitial.findViewById(R.id.ad_headline)).getText().toString());

        interstitial.findViewById(R.id.tap_to_continue_label).performClick();
        assertEquals(View.GONE, interstitial.getVisibility());
        // Its manager's listener heard the close and loads the next ad.
        assertTrue(activity.nativeInterstitial.loading);
        // Running the looper lets the new load finish, clearing the loading flag.
        AppTestSupport.idle();
        assertFalse(activity.nativeInterstitial.loading);
    }

    @Test
    public void anInterstitialLoadedAgainWithinTheHourIsStillReadyWhenTheFirstOnesHourEnds() {
        MainActivity activity = AppTestSupport.start();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(30));
        // Preloading at the 30-minute mark while an ad is still held must give each manager a
        // newer ad, since the one from the start is past its 59 minutes by the time of the show
        // calls.
        activity.nativeInterstitial.preloadInterstitial();
        activity.nativeInterstitial2.preloadInterstitial();
        activity.nativeInterstitial3.preloadInterstitial();
        activity.nativeInterstitial4.preloadInterstitial();

        // 60 minutes after the first ads, 30 after the second ones: each kept ad lasts 59.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(30));
        assertTrue(activity.nativeInterstitial.show(activity, ""));
        assertTrue(activity.nativeInterstitial2.show(activity, ""));
        assertTrue(activity.nativeInterstitial3.show(activity, ""));
        assertTrue(activity.nativeInterstitial4.show(activity, ""));
    }

    @Test
    public void theAppOpenAdShowsWhenTheAppComesBack() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // One ad is loaded and ready right after setup, before any return to the app.
        assertTrue(controller.get().appOpenManager.isAdAvailable());
        assertEquals(1, appOpenAdsLoaded());

        controller.pause().stop();
        // Stopping and restarting the activity counts as coming back to the app, so the held ad
        // shows and a second one loads after it closes.
        controller.restart().start().resume();
        AppTestSupport.idle();
        assertTrue(ShadowLog.getLogsForTag("AdsTest453").stream().anyMatch(log -> log.msg.startsWith("Will show ad")));
        // Once dismissed, the next ad is loaded.
        assertEquals(2, appOpenAdsLoaded());
        assertTrue(controller.get().appOpenManager.isAdAvailable());

        // With no activity to show it in (the last one destroyed), the ad fails to show; the
        // next one loads.
        Robolectric.buildActivity(InformationsCredits.class).setup().destroy();
        // No live activity remains to show the ad in, so showing fails and the manager loads a
        // third ad.
        controller.get().appOpenManager.showAdIfAvailable();
        AppTestSupport.idle();
        assertEquals(3, appOpenAdsLoaded());
    }

    /**
     * Counts the load messages that MainActivity's app-open listener writes under the app's log
     * tag.
     */
    private static long appOpenAdsLoaded() {
        return ShadowLog.getLogsForTag("Ringtones").stream().filter(log -> log.msg.equals("App-open ad loaded")).count();
    }

    @Test
    public void theDrawerSwitchesScreensAndBackReturnsToTheList() {
        MainActivity activity = AppTestSupport.start();
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);

        // Opened without animation so the drawer is open at once; back must then close it.
        drawer.openDrawer(GravityCompat.START, false);
        activity.onBackPressed();
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));

        drawer.openDrawer(GravityCompat.START, false);
        activity.findViewById(R.id.drawer_favorites).performClick();
        AppTestSupport.idle();
        settle(drawer);
        assertTrue(MainActivity.currentFragment instanceof FavoritesFragment);
        assertEquals(MainActivity.currentFragment, activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container));
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        // With no favorites saved, the favorites screen shows its empty-state layout.
        assertEquals(View.VISIBLE, FavoritesFragment.noFavoritesLayout.getVisibility());

        activity.findViewById(R.id.drawer_informations).performClick();
        AppTestSupport.idle();
        assertTrue(MainActivity.currentFragment instanceof InformationsFragment);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.informations_help_button).getVisibility());

        // Back from Informations goes to the list, not out of the app, and the title returns to
        // the app name.
        activity.onBackPressed();
        AppTestSupport.idle();
        assertTrue(MainActivity.currentFragment instanceof RingtonesFragment);
        assertEquals(activity.getString(R.string.app_name),
                ((TextView) activity.findViewById(R.id.titleMainActivity)).getText().toString());
    }

    /** Runs the drawer's closing animation, which moves on when the drawer is drawn. */
    private static void settle(DrawerLayout drawer) {
        // At most 50 steps of 20 ms, one second of looper time; computeScroll advances the
        // drawer's slide because nothing is drawn in the test.
        for (int i = 0; i < 50 && drawer.isDrawerOpen(GravityCompat.START); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            drawer.computeScroll();
        }
    }

    @Test
    public void theInflatedOverlayHidesOnTapToContinueAndTellsItsListener() {
        MainActivity activity = AppTestSupport.start();
        // Built with no attributes; the overlay starts hidden and is made visible by hand before
        // the tap.
        AdMobNativeFullScreenInterstitial2Set overlay = new AdMobNativeFullScreenInterstitial2Set(activity, null);
        List<String> events = new ArrayList<>();
        overlay.setAdMobNativeFullScreenInterface(new AdMobNativeFullScreenInterstitial2Set.SetAdEventListener() {
            @Override
            public void onAdVisibilityChanged() {
                events.add("visibility changed");
            }

            @Override
            public void onAdClosed() {
                events.add("closed");
            }
        });
        assertEquals(View.GONE, overlay.getVisibility());
        overlay.setVisibility(View.VISIBLE);

        overlay.findViewById(R.id.tap_to_continue_label).performClick();
        assertEquals(View.GONE, overlay.getVisibility());
        // The tap reports a visibility change before the close, in that order.
        assertEquals(List.of("visibility changed", "closed"), events);
    }
}
