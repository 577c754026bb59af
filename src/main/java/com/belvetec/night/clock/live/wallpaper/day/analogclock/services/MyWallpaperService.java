/*
 * Runs an Android live wallpaper that draws one of six analog clock faces, centered on the
 * wallpaper surface. The service reads preferences and the stored clock size, then creates an
 * engine for each wallpaper instance. Each engine renders the chosen face into a bitmap once a
 * second on its handler and, on a separate one-second loop that runs only while visible, copies
 * that bitmap onto the locked surface canvas. Both loops share the handler, the bitmap and the
 * visibility flag, and the engine's onDestroy cancels them together.
 */
package com.belvetec.night.clock.live.wallpaper.day.analogclock.services;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.preference.PreferenceManager;
import android.service.wallpaper.WallpaperService;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.View;

import com.belvetec.night.clock.live.wallpaper.day.analogclock.R;
import com.belvetec.night.clock.live.wallpaper.day.analogclock.views.AnalogClock1;
import com.belvetec.night.clock.live.wallpaper.day.analogclock.views.AnalogClock2;
import com.belvetec.night.clock.live.wallpaper.day.analogclock.views.AnalogClock3;
import com.belvetec.night.clock.live.wallpaper.day.analogclock.views.AnalogClock4;
import com.belvetec.night.clock.live.wallpaper.day.analogclock.views.AnalogClock5;
import com.belvetec.night.clock.live.wallpaper.day.analogclock.views.AnalogClock6;

import rendering.ViewBitmapRenderer;
import initialization.ContextInitializer;

public class MyWallpaperService extends WallpaperService {
    public Canvas canvas;
    public SharedPreferences prefs;
    /**
     * Static, so every engine of this service reads the same size, and the bitmap is rendered and
     * centered using this width and height in pixels; it is cleared to 0 when the service is
     * destroyed.
     */
    public static int clockSize;

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public Engine onCreateEngine() {
        // With readAgain false, defaults from the XML resource are written only if they were never
        // applied before, so user choices are not overwritten.
        PreferenceManager.setDefaultValues(this, R.xml.pef, false);
        prefs = getSharedPreferences("Analog_prefs", MODE_PRIVATE);
        // A missing or zero stored size leaves clockSize at its current value instead of resetting
        // it.
        if (prefs.getInt("size", 0) != 0) {
            clockSize = prefs.getInt("size", 0);
        }
        return new ClockEngine();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        clockSize = 0;
    }

    public class ClockEngine extends Engine {
        public Bitmap clockBitmap;
        /**
         * The no-argument Handler binds to the looper of the thread that constructs the engine, so
         * both loops and the lifecycle callbacks run on that thread.
         */
        public final android.os.Handler handler = new android.os.Handler();
        public final Runnable drawRunnable = new Runnable() {
            @Override
            public void run() {
                try {
                    drawFrame();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        /**
         * Starts true so the first drawFrame reschedules itself before any visibility callback
         * arrives.
         */
        public boolean visible = true;

        public ClockEngine() {
            new ContextInitializer(getApplicationContext());
            // Re-renders the selected clock face into a bitmap once a second
            Runnable clockUpdater = new Runnable() {
                @Override
                public void run() {
                    View view;
                    // Value i selects AnalogClock(i+1), so the default 4 gives AnalogClock5; a
                    // value outside 0 to 5 leaves clockBitmap as it was.
                    int i = prefs.getInt("selected_clock", 4);
                    if (i != 0) {
                        if (i != 1) {
                            if (i != 2) {
                                if (i != 3) {
                                    if (i != 4) {
                                        if (i == 5) {
                                            view = new AnalogClock6(getApplicationContext());
                                            clockBitmap = ViewBitmapRenderer.render(view, clockSize);
                                        }
                                    } else {
                                        view = new AnalogClock5(getApplicationContext());
                                        clockBitmap = ViewBitmapRenderer.render(view, clockSize);
                                    }
                                } else {
                                    view = new AnalogClock4(getApplicationContext());
                                    clockBitmap = ViewBitmapRenderer.render(view, clockSize);
                                }
                            }else {
                               view = new AnalogClock3(getApplicationContext());
                               clockBitmap = ViewBitmapRenderer.render(view,clockSize);
                            }
                        }else {
                            view = new AnalogClock2(getApplicationContext());
                            clockBitmap = ViewBitmapRenderer.render(view, clockSize);
                        }
                    }else {
                        view = new AnalogClock1(getApplicationContext());
                        clockBitmap = ViewBitmapRenderer.render(view, clockSize);
                    }
                    // Reposts unconditionally, so the bitmap keeps refreshing while the wallpaper
                    // is hidden until the engine's onDestroy clears the handler.
                    handler.postDelayed(this, 1000);
                }
            };
            // Runs once synchronously so clockBitmap exists before the first frame, then repeats
            // every second via the handler until onDestroy.
            clockUpdater.run();
        }

        public void drawFrame() {
            SurfaceHolder surfaceHolder = getSurfaceHolder();
            // Reset before locking so that, if lockCanvas throws, the finally block does not post
            // a canvas left from an earlier frame.
            canvas=null;
            try {
                canvas = surfaceHolder.lockCanvas();
                // When clock_show is false the locked canvas is still unlocked and posted
                // unchanged, and the redraw loop keeps running.
                if (canvas != null && prefs.getBoolean("clock_show", true)) {
                    Log.d("clock_size", "" + clockSize);
                    // The bitmap's top-left corner, which centers a
                    // bitmap clockSize pixels wide and tall. For example, a 1080-wide canvas and
                    // clockSize 600 give (1080 - 600) / 2 = 240.
                    int left = (canvas.getWidth() - clockSize) / 2;
                    // If clockSize exceeds the canvas size, the offset goes negative and the
                    // bitmap is clipped evenly on both sides.
                    int top = (canvas.getHeight() - clockSize) / 2;
                    canvas.drawBitmap(clockBitmap, left, top, null);
                }
            } finally {
                if (canvas != null) surfaceHolder.unlockCanvasAndPost(canvas);
            }

            // Clearing any pending redraw first keeps a single redraw queued even when drawFrame
            // is also called from onOffsetsChanged or onVisibilityChanged.
            handler.removeCallbacks(drawRunnable);
            if (visible) {
                handler.postDelayed(drawRunnable, 1000);
            }
        }


        @Override
        public void onCreate(SurfaceHolder surfaceHolder) {
            super.onCreate(surfaceHolder);
        }

        @Override
        public void onDestroy() {
            super.onDestroy();
            // Removes the clock updater, which reposts itself, and any pending redraw.
            handler.removeCallbacksAndMessages(null);
        }

        @Override
        public void onVisibilityChanged(boolean visible) {
            this.visible = visible;
            if (visible) {
                // Draws at once on becoming visible; that frame then restarts the one-second loop.
                handler.post(drawRunnable);
            } else {
                handler.removeCallbacks(drawRunnable);
            }
        }

        @Override
        public void onSurfaceDestroyed(SurfaceHolder holder) {
            super.onSurfaceDestroyed(holder);
            // Clearing the flag stops drawFrame from scheduling another frame on a surface that no
            // longer exists.
            visible = false;
            handler.removeCallbacks(drawRunnable);
        }


        @Override
        public void onOffsetsChanged(float xOffset, float yOffset,
                                     float xOffsetStep, float yOffsetStep,
                                     int xPixelOffset, int yPixelOffset) {
            try {
                // Redraws right away when the home screen scrolls, and drawFrame restarts the
                // one-second timer from this moment; errors are printed and do not stop scrolling.
                drawFrame();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


    }

}
