/*
 * Plots a list of ECG samples as a single path. setData copies the samples, and drawWave turns
 * sample i into the point (i * mStepX, value * Y pixels per mm * yScale). mStepX is the pixel
 * length of one second at mWaveSpeed mm/s divided by the sample rate. onDraw draws the path with
 * the origin at the vertical middle. Changing the scale or speed rebuilds the path. Touch
 * scrolling and flinging through ScrollerCompat and computeScroll take effect only while
 * isForbidenScroll is false.
 */
package com.torvolio.pdf.longrange;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.widget.ScrollerCompat;

import com.torvolio.pdf.R;
import com.ixlevia.logger.Logger;

import java.util.ArrayList;
import java.util.List;

public class ECGWaveView extends View {
    private Paint mWavePaint;
    private Path mWavePath = new Path();
    private VelocityTracker mVelocityTracker;
    private int mDataSize;
    private int mWavePaintColor;
    /**
     * Samples per second. At 25 mm/s and 400 xdpi, mStepX is about 393.7 / 256 ≈ 1.54 px per
     * sample.
     */
    private int sample = 256;

    private float mStepX = 1f;
    private float mLastX;
    private float mWaveX;
    private ScrollerCompat mScroller;

    /**
     * Starts true, and onTouchEvent returns false while it is, so the view then consumes no
     * touches.
     */
    private boolean isForbidenScroll = true;


    /**
     * mm/s
     */
    private float mWaveSpeed = 25;

    /**
     * 一屏幕需要的采样点数量
     */
    private int mScreenShowPointCount;

    private Paint mTimeLinePaint = new Paint();
    private ArrayList<Float> mEcgDatas = new ArrayList<>();


    /**
     * y轴缩放比例
     */
    private float yScale = 10f;


    public ECGWaveView(Context context) {
        this(context, null);
    }

    public ECGWaveView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ECGWaveView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }


    private void init() {

        mWavePaintColor = ContextCompat.getColor(getContext(), R.color.pdf_wave_color);

        mWavePath.reset();

        //波浪线的画笔
        mWavePaint = new Paint();
        mWavePaint.setAntiAlias(true);
        mWavePaint.setDither(true);
        mWavePaint.setColor(mWavePaintColor);
        mWavePaint.setStrokeWidth(2f);
        mWavePaint.setStyle(Paint.Style.STROKE);

        mTimeLinePaint.setAntiAlias(true);
        mTimeLinePaint.setColor(Color.BLACK);
        mTimeLinePaint.setDither(true);

        //移动计算器
        mScroller = ScrollerCompat.create(getContext());

        //滑动速度跟踪
        mVelocityTracker = VelocityTracker.obtain();

        //关闭硬件加速
        setLayerType(View.LAYER_TYPE_SOFTWARE, mWavePaint);
        // Computed here from the current sample, which is why setSample reruns init; that also
        // rebuilds the paints, scroller and tracker.
        mStepX = mm2pxX(mWaveSpeed) / sample;
    }


    @Override
    protected void onDraw(Canvas canvas) {

        // Moves y = 0 to the middle, so a sample of 0 sits on the centre line and positive values
        // go down, because canvas y grows downward.
        canvas.translate(0, getMeasuredHeight() / 2);

        if (!mWavePath.isEmpty()) {

            try {
                // Any Throwable from drawPath is logged, and the frame goes on without the wave.
                canvas.drawPath(mWavePath, mWavePaint);
            } catch (Throwable e) {
                Logger.w(e.toString());
            }

        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        if (isForbidenScroll) {
            return false;
        }


        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();

        }

        mVelocityTracker.addMovement(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastX = event.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                // Scrolls by the finger travel since the last event. Moving left gives a positive
                // delta and brings later samples into view.
                scrollBy((int) (mLastX - event.getX()), 0);
                // The limit is the path width minus the view width. For example, 2560 samples at
                // 1.54 px on a 1080 px view give about 2857 px. Once scrollX reaches it, the
                // parent may intercept the gesture again.
                if (getScrollX() >= mDataSize * mStepX - getMeasuredWidth()) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                } else {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }

                mLastX = event.getX();
                break;
            case MotionEvent.ACTION_UP:
                mVelocityTracker.computeCurrentVelocity(1000);

                Logger.w("当前速度:" + mVelocityTracker.getXVelocity());
                // The velocity is negated because a leftward swipe has negative X velocity but
                // must increase scrollX. The fling is clamped between 0 and the same end limit
                // used in ACTION_MOVE, and computeScroll plays it out.
                mScroller.fling(getScrollX(), 0, (int) (-mVelocityTracker.getXVelocity()), 0,
                        0,(int) (mDataSize * mStepX - getMeasuredWidth()), 0, 0);
                invalidate();
                break;
        }
        return true;
    }

    public void setData(List<Float> ints) {

        // Null or empty input leaves the previous samples and path unchanged.
        if (null == ints || ints.size() <= 0) {
            return;
        }
        // mDataSize sets the scroll and fling limits in onTouchEvent.
        mDataSize = ints.size();
        mEcgDatas.clear();
        mEcgDatas.addAll(ints);
        requestLayout();
        drawWave();
    }

    public void setSample(int sample) {
        this.sample = sample;
        // Uses the current measured width, which is 0 before layout, so the count stays 0 until
        // onSizeChanged recomputes it.
        mScreenShowPointCount = (int) ((getMeasuredWidth() / mm2pxX(mWaveSpeed) * sample));
        init();
    }

    private void drawWave() {
        try {
            mWavePath.reset();
            mWavePath = new Path();

            mWaveX = 0;


            if (mEcgDatas == null || mEcgDatas.size() <= 0) return;
            for (int i = 0; i < mEcgDatas.size(); i++) {
                // Null samples are plotted as 0, on the centre line.
                float y = getWaveY(mEcgDatas.get(i) == null ? 0 : mEcgDatas.get(i));
                if (i == 0) {
                    mWavePath.moveTo(mWaveX, y);
                } else {
                    mWavePath.lineTo(mWaveX, y);
                }
                // x advances by a fixed mStepX per sample, so the path is size * mStepX pixels
                // wide.
                mWaveX += mStepX;

            }
            // postInvalidate schedules the redraw and may be called from any thread.
            postInvalidate();
        } catch (Exception e) {
            Logger.w(e.toString());
        }
    }


    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Points per screen is the screen's seconds times the sample rate. For example, a 1080 px
        // view at 400 xdpi spans about 68.6 mm, which is 2.74 s at 25 mm/s, and times 256 that
        // gives 702.
        mScreenShowPointCount = (int) ((w / mm2pxX(mWaveSpeed) * sample));
        Logger.d("一屏幕需要" + mScreenShowPointCount + "个点填充");
    }

    public int getEcgSizeOfOneScreen() {
        return mScreenShowPointCount;
    }

    public void forbidenScroll() {
        this.isForbidenScroll = true;
    }

    public float getStepX() {
        return mStepX;
    }

    @Override
    public void computeScroll() {
        if (mScroller.computeScrollOffset()) {
            // Each frame moves to the scroller's next position and invalidates, so the fling keeps
            // animating until computeScrollOffset returns false.
            scrollTo(mScroller.getCurrX(), 0);
            invalidate();
        }
    }


    /**
     * mm转换px
     */
    public float mm2pxY(float mm) {
        float densityDpi = getResources().getDisplayMetrics().ydpi;
        // Uses ydpi, and 1 / 2.54 / 10 is inches per millimetre, so 1 mm at 400 ydpi is about
        // 15.75 px.
        float px = mm * densityDpi * (1 / 2.54f / 10);
        return px;
    }

    /**
     * mm转换px
     */
    public float mm2pxX(float mm) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_MM, mm, getResources().getDisplayMetrics());
    }

    /**
     * 获取波形图的Y坐标
     */
    private float getWaveY(Float y) {
        // A sample is treated as millimetres times yScale. For example, 0.1 with yScale 10 at 400
        // ydpi maps to 1 mm, about 15.75 px.
        return y * mm2pxY(1) * yScale;
    }

    public void setYScale(float scale) {
        this.yScale = scale;
        drawWave();
    }

    public void setWaveSpeed(float speed) {
        this.mWaveSpeed = speed;
        // The step and the per-screen count are both recomputed before redrawing, so the path and
        // getEcgSizeOfOneScreen match the new speed.
        mStepX = mm2pxX(mWaveSpeed) / sample;
        mScreenShowPointCount = (int) ((getMeasuredWidth() / mm2pxX(mWaveSpeed) * sample));
        Logger.w("一屏幕需要" + mScreenShowPointCount + "个点填充");
        drawWave();
    }

    public void setWaveColor(int color) {
        this.mWavePaintColor = color;
        // Only the paint changes and the path is reused, so invalidate is enough.
        mWavePaint.setColor(mWavePaintColor);
        invalidate();
    }
}
