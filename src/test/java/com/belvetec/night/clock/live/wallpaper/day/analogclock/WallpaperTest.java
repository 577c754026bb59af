/*
 * Robolectric tests with native graphics cover the live wallpaper engine and the BackWallpaper
 * settings screen. Engine tests create the service, take its ClockEngine and compare its bitmap
 * with one that ViewBitmapRenderer draws from the expected style, using the rim colour at 12
 * o'clock to tell styles apart. Settings tests check the preview, the show-clock checkbox, the
 * saved position and picker intent from the done button, and that the clock redraw callback sits
 * on the handler only while the screen is started.
 */
package com.belvetec.night.clock.live.wallpaper.day.analogclock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.belvetec.night.clock.live.wallpaper.day.analogclock.services.MyWallpaperService;
import com.belvetec.night.clock.live.wallpaper.day.analogclock.views.AnalogClock3;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

import rendering.ViewBitmapRenderer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WallpaperTest {
    /**
     * The service reads preferences from this same application context, so values written here
     * reach the engine.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void freshProcess() {
        // clockSize is static and outlives a single test, so resetting it to 0 stops one test's
        // size from leaking into the next.
        MyWallpaperService.clockSize = 0;
    }

    private Bitmap engineBitmap() {
        MyWallpaperService service = Robolectric.setupService(MyWallpaperService.class);
        // The bitmap is read straight after onCreateEngine, with no looper idle in between.
        return ((MyWallpaperService.ClockEngine) service.onCreateEngine()).clockBitmap;
    }

    /** The colour of the rim at 12 o'clock, which tells the styles apart. */
    private static int rim(Bitmap clock, int centerX, int centerY, int radius) {
        // This samples just inside the top of the dial, radius/50 below its edge. The rim stroke
        // spans 0.94r to r from the centre, and with radius 300 the sample is at y = 300 - 300 + 6
        // = 6, inside that 18 px band and beyond every mark.
        return clock.getPixel(centerX, centerY - radius + radius / 50);
    }

    @Test
    public void engineDrawsSavedClockAtSavedSize() {
        // commit writes synchronously, so the values are in place before the service reads them.
        context.getSharedPreferences("Analog_prefs", 0).edit().putInt("selected_clock", 2).putInt("size", 600).commit();
        Bitmap clock = engineBitmap();
        assertEquals(600, clock.getWidth());
        assertEquals(600, clock.getHeight());
        // selected_clock 2 is the third style, so the rim must match AnalogClock3 drawn at the
        // same 600 px size.
        assertEquals(rim(ViewBitmapRenderer.render(new AnalogClock3(context), 600), 300, 300, 300), rim(clock, 300, 300, 300));
    }

    @Test
    public void engineStopsRenderingWhenDestroyed() {
        MyWallpaperService.ClockEngine engine = (MyWallpaperService.ClockEngine) Robolectric.setupService(MyWallpaperService.class).onCreateEngine();
        // Once the engine is destroyed, two seconds of looper time must leave the very same bitmap
        // in place, so no re-render may still be scheduled.
        engine.onDestroy();
        Bitmap last = engine.clockBitmap;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertSame(last, engine.clockBitmap);
    }

    @Test
    public void settingsPreviewShowsTheWallpapersClockWhenNothingIsSaved() {
        // With no size saved, the engine draws at the clock's own measured size.
        Bitmap wallpaperClock = engineBitmap();
        BackWallpaper settings = Robolectric.setupActivity(BackWallpaper.class);
        // One second lets the preview's first update run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(settings.showClockCheckBox.isChecked());
        assertEquals(View.VISIBLE, settings.clockView.getVisibility());
        Bitmap preview = ((BitmapDrawable) settings.clockView.getDrawable()).getBitmap();
        // captureView lays the clock out in 200 x 300 when no size is saved.
        int half = wallpaperClock.getWidth() / 2;
        // In a 200 x 300 layout the dial is centred at (100, 150) with radius min(100, 150) = 100,
        // so both samples hit the rim of the same style.
        assertEquals(rim(wallpaperClock, half, half, half), rim(preview, 100, 150, 100));
    }

    @Test
    public void settingsUncheckHidesClockAndDoneOpensPickerAndStopOrBackStopsRedraw() {
        ActivityController<BackWallpaper> screen = Robolectric.buildActivity(BackWallpaper.class).setup();
        BackWallpaper settings = screen.get();
        CheckBox showClock = settings.findViewById(R.id.show_clock);
        showClock.setChecked(false);
        // Unchecking writes clock_show as false at once, without waiting for the done button.
        assertFalse(settings.prefs.getBoolean("clock_show", true));
        assertEquals(View.GONE, settings.clockView.getVisibility());
        // Setting backPosition directly gives the done button a known value to save.
        settings.backPosition = 2;
        ((ViewGroup) showClock.getParent()).getChildAt(2).performClick();
        assertEquals(2, settings.prefs.getInt("backposition", -1));
        Intent picker = shadowOf(settings).getNextStartedActivity();
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, picker.getAction());
        ComponentName wallpaper = picker.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT);
        assertEquals(MyWallpaperService.class.getName(), wallpaper.getClassName());
        // The redraw callback must be on the handler after setup, gone after stop, back after
        // restart, and gone after a back press.
        assertTrue(settings.handler.hasCallbacks(settings.clockUpdater));
        screen.pause().stop();
        assertFalse(settings.handler.hasCallbacks(settings.clockUpdater));
        screen.restart().resume();
        assertTrue(settings.handler.hasCallbacks(settings.clockUpdater));
        settings.onBackPressed();
        assertFalse(settings.handler.hasCallbacks(settings.clockUpdater));
    }
}
