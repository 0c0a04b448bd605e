/*
 * Keeps one static MediaPlayer shared across the app so that only one sound plays at a time. play
 * stops and releases the current player, then creates and starts a new one from a raw resource id.
 * stop acts only while something is playing, and it first asks MainActivity to refresh its current
 * fragment. Every failure is swallowed silently.
 */
package app.ringtone.options;

import android.content.Context;
import android.media.MediaPlayer;

import com.valredor.MainActivity;

public class RingtonePlayer {
    public static int lastId;
    public static MediaPlayer player = new MediaPlayer();
    public static boolean playing;
    public static boolean pendingStop = false;

    public static void play(Context c, int id, int position) {
        try {
            // Stopping first, then releasing, frees the previous player (playing, finished or never
            // started) before the reference is replaced.
            stop(c);
            player.release();
            pendingStop = false;
            // create returns an already prepared player. If it returns null, start throws, the
            // exception is ignored and playing keeps its old value.
            player = MediaPlayer.create(c, id);
            player.start();
            playing = true;
        } catch (Exception ignored) {
        }
    }

    public static void stop(Context c) {
        try {
            // Nothing happens once a sound has finished on its own; that player is released only
            // by the next play call.
            if (player.isPlaying()) {
                ((MainActivity) c).refreshCurrentFragment();
                player.stop();
                player.release();
                playing = false;
            }
        } catch (Exception ignored) {
        }
    }
}
