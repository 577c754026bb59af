/*
 * Shows a preview of the chosen clock, drawn off-screen into a bitmap, and lets the user hide it
 * or open the live wallpaper picker. onCreate binds "Analog_prefs", attaches the checkbox listener
 * and posts clockUpdater. That runnable rebuilds the clock view from "selected_clock", draws it
 * through captureView at a size derived from "size", and shows the result once a second. onStop
 * and onBackPressed cancel the loop and onRestart starts it again. The checkbox writes
 * "clock_show", and OnDoneBackground writes "backposition" before opening the chooser for
 * MyWallpaperService.
 */
package com.belvetec.night.clock.live.wallpaper.day.analogclock;

import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.belvetec.night.clock.live.wallpaper.day.analogclock.services.MyWallpaperService;
import com.belvetec.night.clock.live.wallpaper.day.analogclock.views.AnalogClock1;
import com.belvetec.night.clock.live.wallpaper.day.analogclock.views.AnalogClock2;
import com.belvetec.night.clock.live.wallpaper.day.analogclock.views.AnalogClock3;
import com.belvetec.night.clock.live.wallpaper.day.analogclock.views.AnalogClock4;
import com.belvetec.night.clock.live.wallpaper.day.analogclock.views.AnalogClock5;
import com.belvetec.night.clock.live.wallpaper.day.analogclock.views.AnalogClock6;

public class BackWallpaper extends AppCompatActivity implements CompoundButton.OnCheckedChangeListener {
    public ImageView clockView;
    public SharedPreferences.Editor prefsEditor;
    public SharedPreferences prefs;

    public int layoutSize = 0;
    public int backPosition;
    public CheckBox showClockCheckBox;
    public Bitmap clockBitmap = null;
    /**
     * Built during construction on the main thread, so clockUpdater's repeated posts run on the UI
     * thread, where touching clockView is allowed.
     */
    public Handler handler = new Handler();
    /**
     * Redraws the selected clock into a bitmap and reposts itself every second. It runs until
     * onStop or onBackPressed removes the callback, and onRestart posts it again. If
     * "selected_clock" is unset it falls back to 4 (AnalogClock5), as MyWallpaperService does. A
     * value outside 0–5 reuses the previous bitmap, which is null on the first run.
     */
    public Runnable clockUpdater = new Runnable() {
        @Override
        public void run() {
            View view = null;
            switch (prefs.getInt("selected_clock", 4)) {
                case 0:
                    view = new AnalogClock1(getApplicationContext());
                    clockBitmap = captureView(view);
                    break;
                case 1:
                    view = new AnalogClock2(getApplicationContext());
                    clockBitmap = captureView(view);
                    break;
                case 2:
                    view = new AnalogClock3(getApplicationContext());
                    clockBitmap = captureView(view);
                    break;
                case 3:
                    view = new AnalogClock4(getApplicationContext());
                    clockBitmap = captureView(view);
                    break;
                case 4:
                    view = new AnalogClock5(getApplicationContext());
                    clockBitmap = captureView(view);
                    break;
                case 5:
                    view = new AnalogClock6(getApplicationContext());
                    clockBitmap = captureView(view);
                    break;
            }
            clockView.setImageBitmap(clockBitmap);
            handler.postDelayed(this, 1000);
        }
    };

    /**
     * Stores backPosition, which onCreate loaded from "backposition" with default 0, then asks the
     * system live wallpaper chooser to preselect MyWallpaperService.
     */
    public void OnDoneBackground(View view) {
        prefsEditor.putInt("backposition", backPosition);
        prefsEditor.apply();

        Intent intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
        intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, new ComponentName(this, MyWallpaperService.class));
        startActivity(intent);

    }




    @Override
    public void onBackPressed() {

        super.onBackPressed();
        handler.removeCallbacks(clockUpdater);

    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isCheckeds) {
        prefsEditor.putBoolean("clock_show", isCheckeds);
        prefsEditor.apply();
        // The clock is shown exactly when the box is checked.
        if (!isCheckeds) {
            clockView.setVisibility(View.GONE);
        } else {
            clockView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // 1 is the portrait orientation constant, so this screen stays in portrait.
        super.setRequestedOrientation(1);
        setContentView(R.layout.activity_back_wallpaper);
        prefsEditor = getSharedPreferences("Analog_prefs",  0).edit();
        prefs = getSharedPreferences("Analog_prefs",  0);

        clockView = (ImageView) findViewById(R.id.clock_view);
        showClockCheckBox = (CheckBox) findViewById(R.id.show_clock);
        showClockCheckBox.setOnCheckedChangeListener(this);
        prefs = getSharedPreferences("Analog_prefs",  0);
        // This only queues the first frame, which runs after onCreate returns, so prefs and
        // clockView are set by then.
        this.handler.post(this.clockUpdater);

        backPosition = prefs.getInt("backposition", 0);
        // A missing preference counts as shown. The listener is already attached, so when
        // setChecked changes the box state it calls onCheckedChanged, which stores the same value
        // again.
        if (prefs.getBoolean("clock_show", true)) {
            clockView.setVisibility(View.VISIBLE);
            showClockCheckBox.setChecked(true);
        } else {
            clockView.setVisibility(View.GONE);
            showClockCheckBox.setChecked(false);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Done, Home or leaving the screen otherwise stops the redraw until the screen comes back.
        handler.removeCallbacks(clockUpdater);
    }

    @Override
    public void onRestart() {
        super.onRestart();
        handler.post(clockUpdater);
    }

    /**
     * The bitmap takes the view's measured size under an unspecified spec. The view itself is laid
     * out at layoutSize high and two thirds of that wide, the same 2:3 box ClockShow uses, and
     * anything drawn past the bitmap edge is clipped.
     */
    public Bitmap captureView(View view) {

        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        Bitmap returnedBitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(),
                Bitmap.Config.ARGB_8888);
        // Saved sizes up to 400 are enlarged by a step that shrinks as they grow, and larger ones
        // are used as is. For example, 150 becomes 400 and is laid out 266 by 400. A negative such
        // as -50 takes the first branch and becomes 250. 900 stays 900, giving 600 by 900.
        int prSize = prefs.getInt("size", 0);
        layoutSize = prSize;
        if (prSize <= 100) {
            layoutSize = prSize +300;
        } else if (prSize <= 200) {
            layoutSize = prSize+250;
        } else if (prSize <= 300) {
            layoutSize = prSize+200;
        } else if (prSize <= 400) {
            layoutSize = prSize+100;
        }
        Canvas canvas = new Canvas(returnedBitmap);
        int width = layoutSize;
        int height = layoutSize;
        view.layout(0, 0, (int) (width / 1.5), height);
        view.draw(canvas);
        return returnedBitmap;
    }
}
