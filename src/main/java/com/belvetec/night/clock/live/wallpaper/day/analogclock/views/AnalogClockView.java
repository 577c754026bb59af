package com.belvetec.night.clock.live.wallpaper.day.analogclock.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.Calendar;

/**
 * The drawing that the six clock faces share: an opaque round dial, the largest circle that fits
 * the view, with a rim, marks and hour, minute and second hands at the current time. Each
 * AnalogClockN gives only its mark style and colours.
 */
public class AnalogClockView extends View {
    /** Twelve bars, twelve dots, or sixty ticks with longer ones at the hours. */
    static final int BARS = 0;
    static final int DOTS = 1;
    static final int TICKS = 2;
    /** The size under MeasureSpec.UNSPECIFIED: BackWallpaper lays a clock out up to about 1240 px high. */
    private static final int NATURAL_SIZE = 1300;

    private final int markStyle;
    /** Dial, rim, marks, hour hand, minute hand, second hand. */
    private final int[] colors;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean autoUpdate;
    private final Runnable ticker = new Runnable() {
        @Override
        public void run() {
            invalidate();
            postDelayed(this, 1000);
        }
    };

    AnalogClockView(Context context, AttributeSet attrs, int markStyle, int... colors) {
        super(context, attrs);
        this.markStyle = markStyle;
        this.colors = colors;
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    /** True redraws the clock once a second while it is attached to a window; false stops that. */
    public void setAutoUpdate(boolean autoUpdate) {
        this.autoUpdate = autoUpdate;
        removeCallbacks(ticker);
        if (autoUpdate && isAttachedToWindow()) {
            post(ticker);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        setAutoUpdate(autoUpdate);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(ticker);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(resolveSize(NATURAL_SIZE, widthMeasureSpec), resolveSize(NATURAL_SIZE, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float r = Math.min(cx, cy);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(colors[0]);
        canvas.drawCircle(cx, cy, r, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(colors[1]);
        paint.setStrokeWidth(r * 0.06f);
        canvas.drawCircle(cx, cy, r * 0.97f, paint);
        paint.setColor(colors[2]);
        for (int i = 0; i < 60; i++) {
            boolean hour = i % 5 == 0;
            if (markStyle == TICKS) {
                radial(canvas, cx, cy, i * 6, r * (hour ? 0.72f : 0.82f), r * 0.88f, r * (hour ? 0.04f : 0.015f));
            } else if (hour && markStyle == BARS) {
                radial(canvas, cx, cy, i * 6, r * 0.7f, r * 0.86f, r * 0.06f);
            } else if (hour) {
                radial(canvas, cx, cy, i * 6, r * 0.8f, r * 0.8f, r * 0.12f);
            }
        }
        Calendar now = Calendar.getInstance();
        float seconds = now.get(Calendar.SECOND);
        float minutes = now.get(Calendar.MINUTE) + seconds / 60;
        float hours = now.get(Calendar.HOUR) + minutes / 60;
        paint.setColor(colors[3]);
        radial(canvas, cx, cy, hours * 30, -r * 0.08f, r * 0.5f, r * 0.08f);
        paint.setColor(colors[4]);
        radial(canvas, cx, cy, minutes * 6, -r * 0.08f, r * 0.72f, r * 0.05f);
        paint.setColor(colors[5]);
        radial(canvas, cx, cy, seconds * 6, -r * 0.15f, r * 0.8f, r * 0.02f);
        radial(canvas, cx, cy, 0, 0, 0, r * 0.08f);
    }

    /** A line along the ray at degrees clockwise from 12, from distance from to distance to. */
    private void radial(Canvas canvas, float cx, float cy, float degrees, float from, float to, float width) {
        float sin = (float) Math.sin(Math.toRadians(degrees));
        float cos = (float) -Math.cos(Math.toRadians(degrees));
        paint.setStrokeWidth(width);
        canvas.drawLine(cx + from * sin, cy + from * cos, cx + to * sin, cy + to * cos, paint);
    }
}
