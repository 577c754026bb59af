package com.belvetec.night.clock.live.wallpaper.day.analogclock.views;

import android.content.Context;
import android.util.AttributeSet;

/** Clock style 2: black dial, gold rim and dots, white hands, orange second hand. */
public class AnalogClock2 extends AnalogClockView {
    public AnalogClock2(Context context) {
        this(context, null);
    }

    public AnalogClock2(Context context, AttributeSet attrs) {
        super(context, attrs, DOTS, 0xFF121212, 0xFFFFC107, 0xFFFFC107, 0xFFFFFFFF, 0xFFFFFFFF, 0xFFFF6D00);
    }
}
