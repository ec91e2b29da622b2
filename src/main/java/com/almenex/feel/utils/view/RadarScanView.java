/*
 * Draws three concentric rings and, while scanning, a 60° wedge. The turn runnable rotates the
 * wedge by posting itself every FRAME ms on the view's handler; startScan and stopScan toggle this
 * loop, and detaching from the window stops it.
 */
package com.almenex.feel.utils.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 匹配框的雷达：几道圆环，扫描时一条扇形每 30 毫秒转 3 度
 */
public class RadarScanView extends View {
    private static final long FRAME = 30;
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint sweepPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float angle;
    private boolean scanning;

    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            if (scanning) {
                // The modulo keeps angle within 0–359; at 3° every 30 ms, a full turn takes 120
                // frames, or 3.6 seconds.
                angle = (angle + 3) % 360;
                invalidate();
                postDelayed(this, FRAME);
            }
        }
    };

    public RadarScanView(Context context) {
        this(context, null);
    }

    public RadarScanView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(2);
        ringPaint.setColor(Color.argb(120, 255, 255, 255));
        sweepPaint.setColor(Color.argb(90, 93, 125, 255));
    }

    public void startScan() {
        // The guard keeps a second loop from being posted, which would double the speed.
        if (!scanning) {
            scanning = true;
            post(turn);
        }
    }

    public void stopScan() {
        scanning = false;
        removeCallbacks(turn);
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Ends the loop once the view leaves its window.
        stopScan();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // Subtracting 2 keeps the 2px ring stroke inside the bounds; a 100×80 view gives radius 38
        // and rings at about 12.7, 25.3 and 38.
        float radius = Math.min(cx, cy) - 2;
        for (int i = 1; i <= 3; i++) {
            canvas.drawCircle(cx, cy, radius * i / 3, ringPaint);
        }
        if (scanning) {
            canvas.drawArc(cx - radius, cy - radius, cx + radius, cy + radius, angle, 60, true, sweepPaint);
        }
    }
}
