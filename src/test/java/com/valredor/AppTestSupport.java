package com.valredor;

import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import app.ringtone.options.RingtonePlayer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Starts the app as its launcher does and reads what it shows. */
final class AppTestSupport {
    /** Every sound "lasts" this long under ShadowMediaPlayer. */
    static final int SOUND_DURATION_MS = 65000;

    private AppTestSupport() {
    }

    static MainActivity start() {
        // The player state is static and carries over between tests, so each start resets it.
        RingtonePlayer.playing = false;
        RingtonePlayer.player = new MediaPlayer();
        // Every data source reports 65000 ms with no preparation delay, which formatDuration shows
        // as 1:05.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(SOUND_DURATION_MS, 0));
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets pending adapter updates run, lays the list out and returns the row at that position. */
    static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        // 50 ms lets posted adapter updates run before the layout pass.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        // Robolectric lays nothing out on its own. A 720 by 5000 pass is tall enough that every
        // row gets bound and can be found.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 5000);
        return list.findViewHolderForAdapterPosition(position);
    }

    /** The texts of the visible TextViews, in drawing order. */
    static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // A hidden view hides its whole subtree, so its children are skipped.
        if (view.getVisibility() != View.VISIBLE) {
            return texts;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
