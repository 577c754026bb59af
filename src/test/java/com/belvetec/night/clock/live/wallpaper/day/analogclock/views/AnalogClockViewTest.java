/*
 * Robolectric tests with native graphics draw clock views into bitmaps and check the dial, rim and
 * hands pixel by pixel. They also check that auto update invalidates once a second, and only while
 * it is enabled. Each draw sets the default time zone and restores it afterwards, so two draws can
 * show different times.
 */
package com.belvetec.night.clock.live.wallpaper.day.analogclock.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AnalogClockViewTest {
    private final Activity activity = Robolectric.setupActivity(Activity.class);

    private Bitmap draw(View clock, String zone) {
        TimeZone saved = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone(zone));
        // The unspecified specs give the natural 1300 px size, so the bitmap is 1300 x 1300 while
        // the layout makes the view 300 x 200. Since onDraw uses the laid-out size, the dial is
        // centred at (150, 100) with radius 100.
        clock.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        clock.layout(0, 0, 300, 200);
        Bitmap bitmap = Bitmap.createBitmap(clock.getMeasuredWidth(), clock.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        clock.draw(new Canvas(bitmap));
        TimeZone.setDefault(saved);
        return bitmap;
    }

    @Test
    public void drawsDialAndHandsAtTheCurrentTime() {
        AnalogClock1 clock = new AnalogClock1(activity);
        Bitmap now = draw(clock, "GMT");
        // (10, 10) lies more than 100 px from (150, 100), outside the dial, so it stays
        // transparent.
        assertEquals(0, now.getPixel(10, 10));
        // (173, 13) is about 90 px from the centre, inside the rim. It sits at roughly 15 degrees,
        // between bars, and beyond the second hand's 80 px reach, so it shows plain dial.
        assertEquals(0xFFFFFFFF, now.getPixel(173, 13));
        // (150, 2) is 98 px from the centre, within the 94 to 100 px rim band.
        assertEquals(0xFF212121, now.getPixel(150, 2));
        // The hub dot drawn last covers the centre.
        assertNotEquals(0xFFFFFFFF, now.getPixel(150, 100));
        // Six hours more turns the hour hand 180 degrees, so the two drawings must differ.
        assertFalse(now.sameAs(draw(clock, "GMT+06:00")));
    }

    @Test
    public void autoUpdateRedrawsOnceASecondWhileAttached() {
        int[] draws = {0};
        AnalogClock2 clock = new AnalogClock2(activity) {
            @Override
            public void invalidate() {
                draws[0]++;
                super.invalidate();
            }
        };
        activity.setContentView(clock);
        clock.setAutoUpdate(true);
        // The first posted tick runs here and is counted in before.
        shadowOf(Looper.getMainLooper()).idle();
        int before = draws[0];
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // Three seconds bring exactly three more invalidations.
        assertEquals(before + 3, draws[0]);
        clock.setAutoUpdate(false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(before + 3, draws[0]);
    }
}
