/*
 * Robolectric tests walk the app's screens: the splash hands off to the pager, the main layout
 * loads, the pager shows a banner and six clocks, and its button opens ClockShow at the current
 * page. ClockShow then saves the chosen clock and size and asks the system picker for the live
 * wallpaper service. The tests advance the main looper's clock themselves and read started intents
 * from the activity's shadow, so no screen is actually launched.
 */
package com.belvetec.night.clock.live.wallpaper.day.analogclock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.belvetec.night.clock.live.wallpaper.day.analogclock.services.MyWallpaperService;
import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    @Test
    public void splashShowsNameDropsLogoThenHandsOffToPager() {
        // Animation frames then run as the looper's clock steps on, not all at once.
        ShadowChoreographer.setPaused(true);
        Splash_Screen splash = Robolectric.setupActivity(Splash_Screen.class);
        assertEquals(splash.getString(R.string.app_name), ((TextView) splash.findViewById(R.id.tvAppName)).getText().toString());
        // Three seconds pass in 20 ms steps, so each paused animation frame gets its turn before
        // the position is checked.
        for (int ms = 0; ms < 3000; ms += 20) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        // After three seconds the logo must have moved down, since its translation is positive.
        assertTrue(splash.lottieView.getTranslationY() > 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // One more second must be enough for the splash to start ViewpagerActivity and finish
        // itself.
        assertEquals(ViewpagerActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void mainActivityShowsItsLayout() {
        assertNotNull(Robolectric.setupActivity(MainActivity.class).findViewById(R.id.main));
    }

    @Test
    public void pagerShowsBannerAndSixClocksAndFabOpensClockShowOfCurrentPage() {
        ViewpagerActivity activity = Robolectric.setupActivity(ViewpagerActivity.class);
        // The AdView must be the first child of the banner container.
        assertTrue(((LinearLayout) activity.findViewById(R.id.banner_vcard)).getChildAt(0) instanceof AdView);
        assertEquals(6, activity.viewPager.getAdapter().getCount());
        // Page 3 is used because it differs from the starting page 0, so the extra proves that the
        // button reads the current item.
        activity.viewPager.setCurrentItem(3);
        activity.findViewById(R.id.fab).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ClockShow.class.getName(), started.getComponent().getClassName());
        // A default of -1 makes the test fail if the extra is missing.
        assertEquals(3, started.getIntExtra("position", -1));
    }

    @Test
    public void clockShowShowsChosenClockAndDoneSavesItAndOpensPicker() {
        Intent intent = new Intent().putExtra("position", 2);
        ClockShow activity = Robolectric.buildActivity(ClockShow.class, intent).setup().get();
        // The ids are in style order, so only the third one (index 2, matching the passed
        // position) may be visible.
        int[] clocks = {R.id.analog_clock_1, R.id.analog_clock_2, R.id.analog_clock_3, R.id.analog_clock_4, R.id.analog_clock_5, R.id.analog_clock_6};
        for (int id : clocks) {
            assertEquals(id == R.id.analog_clock_3 ? View.VISIBLE : View.GONE, activity.findViewById(id).getVisibility());
        }
        ((SeekBar) activity.findViewById(R.id.seeker)).setProgress(100);
        activity.findViewById(R.id.btn_done).performClick();
        SharedPreferences prefs = activity.getSharedPreferences("Analog_prefs", 0);
        assertEquals(2, prefs.getInt("selected_clock", -1));
        // Seek progress 100 must be saved as size 800.
        assertEquals(800, prefs.getInt("size", -1));
        Intent picker = shadowOf(activity).getNextStartedActivity();
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, picker.getAction());
        // The picker must be aimed at this app's wallpaper service.
        ComponentName wallpaper = picker.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT);
        assertEquals(MyWallpaperService.class.getName(), wallpaper.getClassName());
    }
}
