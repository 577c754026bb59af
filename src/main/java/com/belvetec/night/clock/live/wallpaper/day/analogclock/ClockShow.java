/*
 * Lets the user size one chosen clock face and save it as the wallpaper choice. The "position"
 * extra picks which of the six inflated clocks is made visible and keeps auto-updating, while the
 * other five stop. The saved "size" is applied to all six through resizeClocks, and the seek bar
 * replaces it with progress plus 700 as it moves. The Done button stores the position as
 * "selected_clock" and the current size as "size" in "Analog_prefs", the keys BackWallpaper reads,
 * then opens the live wallpaper chooser for MyWallpaperService.
 */
package com.belvetec.night.clock.live.wallpaper.day.analogclock;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;

import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.appcompat.app.AppCompatActivity;

import com.belvetec.night.clock.live.wallpaper.day.analogclock.services.MyWallpaperService;
import com.belvetec.night.clock.live.wallpaper.day.analogclock.views.AnalogClock1;
import com.belvetec.night.clock.live.wallpaper.day.analogclock.views.AnalogClock2;
import com.belvetec.night.clock.live.wallpaper.day.analogclock.views.AnalogClock3;
import com.belvetec.night.clock.live.wallpaper.day.analogclock.views.AnalogClock4;
import com.belvetec.night.clock.live.wallpaper.day.analogclock.views.AnalogClock5;
import com.belvetec.night.clock.live.wallpaper.day.analogclock.views.AnalogClock6;

public class ClockShow extends AppCompatActivity implements SeekBar.OnSeekBarChangeListener {
    public LinearLayout doneButton;
    public SharedPreferences.Editor prefsEditor;
    /**
     * Index of the clock to show, from the "position" extra with default 0.
     */
    public int position;
    public int screenWidth;
    /**
     * Working clock height in pixels, with the width at two thirds of it. It starts as the saved
     * "size", may be enlarged by adjustSize, and follows the seek bar afterwards.
     */
    public int size;
    public SeekBar seekBar;
    public AnalogClock1 analogClock1;
    public AnalogClock2 analogClock2;
    public AnalogClock3 analogClock3;
    public AnalogClock4 analogClock4;
    public AnalogClock5 analogClock5;
    public AnalogClock6 analogClock6;

    @Override
    public void onBackPressed() {

        super.onBackPressed();
    }

    /**
     * The order of steps matters here. All six clocks must be found before resizeClocks, which
     * dereferences each of them. resizeClocks also runs before the seek bar listener is attached,
     * so no progress callback replaces the saved size during setup.
     */
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        super.setRequestedOrientation(1);
        setContentView(R.layout.activity_clock_show);
        this.prefsEditor = getSharedPreferences("Analog_prefs",  0).edit();
        this.size = getSharedPreferences("Analog_prefs", 0).getInt("size", 0);
        this.screenWidth = getResources().getDisplayMetrics().widthPixels;
        this.analogClock1 = (AnalogClock1) findViewById(R.id.analog_clock_1);
        this.analogClock2 = (AnalogClock2) findViewById(R.id.analog_clock_2);
        this.analogClock3 = (AnalogClock3) findViewById(R.id.analog_clock_3);
        this.analogClock4 = (AnalogClock4) findViewById(R.id.analog_clock_4);
        this.analogClock5 = (AnalogClock5) findViewById(R.id.analog_clock_5);
        this.analogClock6 = (AnalogClock6) findViewById(R.id.analog_clock_6);
        LinearLayout linearLayout = (LinearLayout) findViewById(R.id.layout_back);
        this.seekBar = (SeekBar) findViewById(R.id.seeker);
        // The slider range is half the screen width. With onProgressChanged adding 700, a 1080 px
        // wide screen gives sizes from 700 to 1240, so clocks up to 826 by 1240.
        this.seekBar.setMax(this.screenWidth / 2);
        // The saved value is applied raw to all six clocks. adjustSize below only changes the
        // field, so the adjusted value is what Done saves if the slider is never moved.
        resizeClocks(this.size);
        this.seekBar.setOnSeekBarChangeListener(this);
        this.doneButton = (LinearLayout) findViewById(R.id.btn_done);
        this.position = getIntent().getIntExtra("position", 0);
        this.doneButton.setOnClickListener(new View.OnClickListener() {
            // commit stores "selected_clock" synchronously, then apply stores "size" in the
            // background. Without a slider move, a saved 0 is saved back as 300, and on the next
            // visit 300 is saved as 500.
            public void onClick(View view) {
                prefsEditor.putInt("selected_clock", position);
                prefsEditor.commit();
                prefsEditor.putInt("size", size);
                prefsEditor.apply();
                Intent intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
                intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, new ComponentName(getPackageName(), MyWallpaperService.class.getName()));
                startActivity(intent);
            }
        });
        // Each case shows one clock and turns auto-update on for it and off for the other five, so
        // only the visible face keeps redrawing. It then adjusts size and makes the chosen clock
        // fill its parent.
        switch (this.position) {
            case 0:
                this.analogClock1.setVisibility(View.VISIBLE);
                this.analogClock1.setAutoUpdate(true);
                this.analogClock2.setAutoUpdate(false);
                this.analogClock3.setAutoUpdate(false);
                this.analogClock4.setAutoUpdate(false);
                this.analogClock5.setAutoUpdate(false);
                this.analogClock6.setAutoUpdate(false);
                adjustSize();
                // The next resizeClocks call overwrites these
                // same params with pixel sizes.
                this.analogClock1.setLayoutParams(new LinearLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT));
                return;
            case 1:
                this.analogClock2.setVisibility(View.VISIBLE);
                this.analogClock2.setAutoUpdate(true);
                this.analogClock1.setAutoUpdate(false);
                this.analogClock3.setAutoUpdate(false);
                this.analogClock4.setAutoUpdate(false);
                this.analogClock5.setAutoUpdate(false);
                this.analogClock6.setAutoUpdate(false);
                adjustSize();
                this.analogClock2.setLayoutParams(new LinearLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT));
                return;
            case 2:
                this.analogClock3.setVisibility(View.VISIBLE);
                this.analogClock3.setAutoUpdate(true);
                this.analogClock1.setAutoUpdate(false);
                this.analogClock2.setAutoUpdate(false);
                this.analogClock4.setAutoUpdate(false);
                this.analogClock5.setAutoUpdate(false);
                this.analogClock6.setAutoUpdate(false);
                adjustSize();
                this.analogClock3.setLayoutParams(new LinearLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT));
                return;
            case 3:
                this.analogClock4.setVisibility(View.VISIBLE);
                this.analogClock4.setAutoUpdate(true);
                this.analogClock1.setAutoUpdate(false);
                this.analogClock2.setAutoUpdate(false);
                this.analogClock3.setAutoUpdate(false);
                this.analogClock5.setAutoUpdate(false);
                this.analogClock6.setAutoUpdate(false);
                adjustSize();
                this.analogClock4.setLayoutParams(new LinearLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT));
                return;
            case 4:
                this.analogClock5.setVisibility(View.VISIBLE);
                this.analogClock5.setAutoUpdate(true);
                this.analogClock1.setAutoUpdate(false);
                this.analogClock2.setAutoUpdate(false);
                this.analogClock3.setAutoUpdate(false);
                this.analogClock4.setAutoUpdate(false);
                this.analogClock6.setAutoUpdate(false);
                adjustSize();
                this.analogClock5.setLayoutParams(new LinearLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT));
                return;
            case 5:
                this.analogClock6.setVisibility(View.VISIBLE);
                this.analogClock6.setAutoUpdate(true);
                this.analogClock1.setAutoUpdate(false);
                this.analogClock2.setAutoUpdate(false);
                this.analogClock3.setAutoUpdate(false);
                this.analogClock4.setAutoUpdate(false);
                this.analogClock5.setAutoUpdate(false);
                adjustSize();
                this.analogClock6.setLayoutParams(new LinearLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT));
                return;
            // Any other position returns without making a clock visible, changing auto-update or
            // adjusting size.
            default:
                return;
        }
    }

    /**
     * fromUser is ignored, so programmatic progress changes also resize. Each call replaces size
     * outright, so the slider's minimum of 0 still yields 700.
     */
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        this.size = progress + 700;
        resizeClocks(this.size);
    }

    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    /**
     * Uses the same step table as BackWallpaper.captureView, but changes the field in place and
     * only for values of 0 and up. 80 becomes 380, 250 becomes 450 and 400 becomes 500, while
     * values above 400 and negatives are kept.
     */
    public void adjustSize() {
        int i = this.size;
        if (i >= 0) {
            if (i <= 100) {
                this.size = i + 300;
            } else if (i <= 200) {
                this.size = i + 250;
            } else if (i <= 300) {
                this.size = i + 200;
            } else if (i <= 400) {
                this.size = i + 100;
            }
        }
    }

    /**
     * Sets every clock, visible or not, to i tall and i/1.5 wide, truncated, so i = 700 gives 466
     * by 700. It mutates the existing layout params, which inflated views always carry, and
     * requestLayout applies the change.
     */
    public final void resizeClocks(int i) {
        this.analogClock1.getLayoutParams().width = (int) (i / 1.5d);
        this.analogClock1.getLayoutParams().height = i;
        this.analogClock1.requestLayout();
        this.analogClock2.getLayoutParams().width = (int) (i / 1.5d);
        this.analogClock2.getLayoutParams().height = i;
        this.analogClock2.requestLayout();
        this.analogClock3.getLayoutParams().width = (int) (i / 1.5d);
        this.analogClock3.getLayoutParams().height = i;
        this.analogClock3.requestLayout();
        this.analogClock4.getLayoutParams().width = (int) (i / 1.5d);
        this.analogClock4.getLayoutParams().height = i;
        this.analogClock4.requestLayout();
        this.analogClock5.getLayoutParams().width = (int) (i / 1.5d);
        this.analogClock5.getLayoutParams().height = i;
        this.analogClock5.requestLayout();
        this.analogClock6.getLayoutParams().width = (int) (i / 1.5d);
        this.analogClock6.getLayoutParams().height = i;
        this.analogClock6.requestLayout();
    }
}
