package com.belvetec.night.clock.live.wallpaper.day.analogclock.views;

import android.content.Context;
import android.util.AttributeSet;

/** Clock style 3: navy dial, light blue rim, white ticks and hands, yellow second hand. */
public class AnalogClock3 extends AnalogClockView {
    public AnalogClock3(Context context) {
        this(context, null);
    }

    public AnalogClock3(Context context, AttributeSet attrs) {
        super(context, attrs, TICKS, 0xFF0D47A1, 0xFF90CAF9, 0xFFFFFFFF, 0xFFFFFFFF, 0xFFE3F2FD, 0xFFFFEB3B);
    }
}
