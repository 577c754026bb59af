package com.belvetec.night.clock.live.wallpaper.day.analogclock.views;

import android.content.Context;
import android.util.AttributeSet;

/** Clock style 5: dark green dial, pale rim and dots, white hands, red second hand. */
public class AnalogClock5 extends AnalogClockView {
    public AnalogClock5(Context context) {
        this(context, null);
    }

    public AnalogClock5(Context context, AttributeSet attrs) {
        super(context, attrs, DOTS, 0xFF1B5E20, 0xFFE8F5E9, 0xFFE8F5E9, 0xFFFFFFFF, 0xFFC8E6C9, 0xFFFF5252);
    }
}
