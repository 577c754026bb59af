package com.belvetec.night.clock.live.wallpaper.day.analogclock.views;

import android.content.Context;
import android.util.AttributeSet;

/** Clock style 4: cream dial, brown rim, bars and hands, green second hand. */
public class AnalogClock4 extends AnalogClockView {
    public AnalogClock4(Context context) {
        this(context, null);
    }

    public AnalogClock4(Context context, AttributeSet attrs) {
        super(context, attrs, BARS, 0xFFFFF3E0, 0xFF6D4C41, 0xFF6D4C41, 0xFF4E342E, 0xFF6D4C41, 0xFF2E7D32);
    }
}
