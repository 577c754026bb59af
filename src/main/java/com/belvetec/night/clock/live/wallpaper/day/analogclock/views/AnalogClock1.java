package com.belvetec.night.clock.live.wallpaper.day.analogclock.views;

import android.content.Context;
import android.util.AttributeSet;

/** Clock style 1: white dial, black bars and hands, red second hand. */
public class AnalogClock1 extends AnalogClockView {
    public AnalogClock1(Context context) {
        this(context, null);
    }

    public AnalogClock1(Context context, AttributeSet attrs) {
        super(context, attrs, BARS, 0xFFFFFFFF, 0xFF212121, 0xFF212121, 0xFF212121, 0xFF212121, 0xFFD50000);
    }
}
