/*
 * Checks the first screen after start and leaves a record of it: its texts printed to standard
 * output and a PNG of the window. NATIVE graphics mode and a fixed 360x640dp xhdpi configuration
 * make the drawing produce real pixels at a fixed size. The ad row at position 2 appears only
 * after the main looper runs the posted ad load.
 */
package com.valredor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import be.hiphopringtoness.com.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

/** The app's start. Run alone, it prints the first screen's texts and leaves its screenshot. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartTest {

    @Test
    public void startShowsTheRingtoneListAndAnAdRowOnceAdsHaveLoaded() throws Exception {
        MainActivity activity = AppTestSupport.start();
        String[] names = activity.getResources().getStringArray(R.array.sound_names);

        assertEquals("Ringtones", ((TextView) activity.findViewById(R.id.titleMainActivity)).getText().toString());
        assertNotNull(activity.toolbar.getNavigationIcon());
        assertTrue(MainActivity.currentFragment instanceof RingtonesFragment);

        // The ad answer is posted to the main looper, so the list gains its ad row only once the
        // looper runs.
        AppTestSupport.idle();
        RecyclerView list = RingtonesFragment.recyclerView;
        assertEquals(names.length + 1, list.getAdapter().getItemCount());
        SoundViewHolder ad = (SoundViewHolder) AppTestSupport.row(list, 2);
        assertEquals(View.VISIBLE, ad.nativeAdView.getVisibility());
        assertEquals("Test ad", ((TextView) ad.nativeAdView.getHeadlineView()).getText().toString());
        for (int position = 0; position <= names.length; position++) {
            if (position == 2) {
                continue;
            }
            // Positions after the ad row map back by one, so position 3 shows names[2].
            int item = position < 2 ? position : position - 1;
            SoundViewHolder row = (SoundViewHolder) AppTestSupport.row(list, position);
            assertEquals(names[item], row.soundName.getText().toString());
            assertNotNull(row.soundIcon.getDrawable());
            // The last sound starts locked.
            assertEquals(item == names.length - 1 ? View.VISIBLE : View.GONE, row.lockLayout.getVisibility());
        }

        View screen = activity.getWindow().getDecorView();
        List<String> texts = AppTestSupport.texts(screen);
        System.out.println("First screen: " + String.join(" | ", texts));
        // The decor view is drawn into an ARGB_8888 bitmap of its laid-out size.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The directory comes from the screenshotDir system property, or "target" if it is unset;
        // PNG is lossless, so the quality value of 100 has no effect.
        File png = new File(System.getProperty("screenshotDir", "target"), "start-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png.getAbsolutePath());
    }
}
