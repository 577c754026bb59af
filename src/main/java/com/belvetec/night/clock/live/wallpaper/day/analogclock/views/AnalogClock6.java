package com.belvetec.night.clock.live.wallpaper.day.analogclock.views;

import android.content.Context;
import android.util.AttributeSet;

/** Clock style 6: lavender dial, purple rim, ticks and hands, pink second hand. */
public class AnalogClock6 extends AnalogClockView {
    public AnalogClock6(Context context) {
        this(context, null);
    }

    public AnalogClock6(Context context, AttributeSet attrs) {
        super(context, attrs, TICKS, 0xFFF3E5F5, 0xFF6A1B9A, 0xFF4A148C, 0xFF4A148C, 0xFF7B1FA2, 0xFFEC407A);
    }
}
