package app.ringtone.options;

import be.hiphopringtoness.com.R;

/**
 * The sounds, icons and playing icons, one entry for each name of R.array.sound_names, in the same
 * order.
 */
public class RingtoneResources {
    /**
     * Utils.getItems indexes icons and iconsPlaying by the position in sound_names, so every array
     * needs at least that many entries.
     */
    public static int[] ringtoneIds = {R.raw.boom_bap, R.raw.trap_bells, R.raw.old_school, R.raw.night_flow};
    public static int[] icons = {R.drawable.ic_sound, R.drawable.ic_sound, R.drawable.ic_sound, R.drawable.ic_sound};
    public static int[] iconsPlaying = {R.drawable.ic_sound_playing, R.drawable.ic_sound_playing,
            R.drawable.ic_sound_playing, R.drawable.ic_sound_playing};
}
