package com.valredor;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSeekBar;

import app.ringtone.options.RingtonePlayer;

/**
 * A {@link AppCompatSeekBar} whose SeekBar value is linked to the current position of a RingtonePlayer.
 */
public class ListSeekBarHelper extends AppCompatSeekBar {

    /**
     * Guards against posting a second updater loop when start is called again while running.
     */
    private boolean progressUpdating = false;

    private final Runnable progressUpdater = new Runnable() {
        @Override
        public void run() {

            try {

                // Once playback stops the loop ends through stopProgressUpdates, so a later
                // startProgressUpdates begins it again.
                if(RingtonePlayer.playing) {

                    // The max is refreshed on every tick so a new ringtone with a different
                    // duration scales correctly.
                    setMax(RingtonePlayer.player.getDuration());
                    setProgress(RingtonePlayer.player.getCurrentPosition());

                    // Re-run on a delay until stopProgressUpdates is called
                    postDelayed(this, 100);
                } else {
                    stopProgressUpdates();
                }
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        }
    };

    public ListSeekBarHelper(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    /**
     * Syncs seeker progress to the RingtonePlayer and keep it synced.
     */
    public void startProgressUpdates() {

        if (!progressUpdating) {

            progressUpdating = true;
            setMax(RingtonePlayer.player.getDuration());
            setProgress(RingtonePlayer.player.getCurrentPosition());
            // Removing any pending runnable first ensures at most one 100 ms polling loop is
            // queued on this view.
            removeCallbacks(progressUpdater);
            setProgress(RingtonePlayer.player.getCurrentPosition());
            setVisibility(VISIBLE);
            postDelayed(progressUpdater, 100);
        }
    }

    /**
     * Stops syncing seeker progress to the RingtonePlayer.
     */
    public void stopProgressUpdates() {

        if (progressUpdating) {

            progressUpdating = false;
            setVisibility(GONE);
            removeCallbacks(progressUpdater);
        }
    }
}
