/*
 * Draws a ring as two arcs with a round-capped stroke: a full circle in the background color, then
 * an arc in the main color that starts at the top and sweeps the stored progress times 360
 * degrees. setProgress clamps the value and requests a redraw, so onDraw only ever sees a fraction
 * between 0 and 1.
 */
package com.torvolio.measure.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.torvolio.measure.R;
import com.ixlevia.common.utils.DensityUtils;

/**
 * description： 测量倒计时圆环进度
 */
public class CountDownProgress extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    /**
     * Stroke width in pixels; onDraw insets the arc rectangle by half of it so the stroke is not
     * clipped at the view edges.
     */
    private final float mStrokeWidth = DensityUtils.dip2px(6);
    private final int mBgColor;
    private final int mProgressColor;
    private float mProgress;//已测量的比例 0~1

    public CountDownProgress(Context context) {
        this(context, null);
    }

    public CountDownProgress(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mBgColor = ContextCompat.getColor(context, R.color.measure_progress_bg);
        mProgressColor = ContextCompat.getColor(context, R.color.color_main);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStrokeWidth(mStrokeWidth);
    }

    public void setProgress(float progress) {
        // Clamps the value to [0,1]; for example 1.3 becomes 1 and -0.2 becomes 0, so the sweep
        // never exceeds a full circle or runs backwards.
        mProgress = Math.max(0f, Math.min(1f, progress));
        invalidate();
    }

    public float getProgress() {
        return mProgress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float half = mStrokeWidth / 2;
        mRect.set(half, half, getWidth() - half, getHeight() - half);
        mPaint.setColor(mBgColor);
        canvas.drawArc(mRect, 0, 360, false, mPaint);
        mPaint.setColor(mProgressColor);
        // An angle of -90 starts the arc at 12 o'clock; a progress of 0.25 sweeps 90 degrees
        // clockwise and ends at 3 o'clock.
        canvas.drawArc(mRect, -90, 360 * mProgress, false, mPaint);
    }
}
