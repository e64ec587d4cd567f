/*
 * Renders an ECG trace onto a supplied Canvas: a white background, a millimetre grid with every
 * fifth line heavier, and a polyline of samples centred vertically. Sizes come from the display
 * metrics, so one grid cell is one physical millimetre. setData copies the samples and rebuilds
 * mWavePath through drawWave, spacing points by mStepX. onDraw then paints the background, the
 * grid and the cached path. Changing speed or vertical scale rebuilds the path, while setSample
 * reruns init, which clears the path until data is set again.
 */
package com.torvolio.report.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.TypedValue;

import com.ixlevia.logger.Logger;

import java.util.ArrayList;
import java.util.List;

public class ECGWaveView {

    private final static int WAVE_STEP = 1;
    private Path mWavePath;
    /**
     * Horizontal pixels per sample, derived from mWaveSpeed and sample; this initial value is
     * replaced in init.
     */
    private float mStepX = WAVE_STEP;//波形绘制的步长

    private float mWaveX;//波形X轴起始位置
    private Paint mWavePaint;
    private int mWavePaintColor;
    private Paint Xpaint;    //  小格横线画笔
    private Paint XXpaint;    //  大格横线画笔
    private Paint Ypaint;     //  小格竖线画笔
    private Paint YYpaint;    //  大格竖线画笔
    /**
     * Samples per second; together with mWaveSpeed in millimetres per second it sets how far apart
     * consecutive points are drawn.
     */
    private int sample = 500;
    private float width;
    private float height;
    private int mDataSize;

    /**
     * Paper speed in millimetres per second.
     */
    private float mWaveSpeed = 25;
    /**
     * Millimetres of vertical deflection per unit of sample value.
     */
    private float yScale = 10;
    private ArrayList<Float> mEcgDatas;
    private Context context;
    private Paint mTimeLinePaint;

    public ECGWaveView(Context context, float width, float height) {
        mEcgDatas = new ArrayList<>();
        mTimeLinePaint = new Paint();
        mWavePath = new Path();
        this.context = context;
        this.width = width;
        this.height = height;
        init();
    }

    /**
     * Rebuilds every paint and clears the path, so a colour given earlier to setWaveColor returns
     * to the default gray and setData must run again before a trace is drawn.
     */
    private void init() {
        mWavePaintColor = Color.parseColor("#484848");
        mWavePath.reset();

        mWavePaint = new Paint();
        mWavePaint.setAntiAlias(true);
        mWavePaint.setDither(true);
        mWavePaint.setColor(mWavePaintColor);
        mWavePaint.setStrokeWidth(2);
        mWavePaint.setStyle(Paint.Style.STROKE);

        mTimeLinePaint.setAntiAlias(true);
        mTimeLinePaint.setColor(Color.BLACK);
        mTimeLinePaint.setDither(true);


        Xpaint = new Paint();
        XXpaint = new Paint();

        Ypaint = new Paint();
        YYpaint = new Paint();
        Paint mXpaint = new Paint();
        mXpaint.setColor(Color.BLACK);
        mXpaint.setStrokeJoin(Paint.Join.ROUND);
        mXpaint.setStrokeWidth(8f);

        Xpaint.setColor(Color.parseColor("#20000000"));
        Xpaint.setStrokeJoin(Paint.Join.ROUND);
        Xpaint.setStrokeWidth(1);

        XXpaint.setColor(Color.parseColor("#20000000"));
        XXpaint.setStrokeJoin(Paint.Join.ROUND);
        XXpaint.setStrokeWidth(2);

        Ypaint.setColor(Color.parseColor("#20000000"));
        Ypaint.setStrokeJoin(Paint.Join.ROUND);
        Ypaint.setStrokeWidth(1);

        YYpaint.setColor(Color.parseColor("#20000000"));
        YYpaint.setStrokeJoin(Paint.Join.ROUND);
        YYpaint.setStrokeWidth(2);

        // Example: at an xdpi of 400, 25 mm is about 393.7 px, and at 500 samples per second each
        // sample advances about 0.79 px.
        mStepX = mm2pxX(mWaveSpeed) / sample;
    }


    public void setData(List<Float> data) {
        // Null or empty input is ignored, leaving the previous trace in place.
        if (data != null && data.size() > 0) {
            mDataSize = data.size();
            mEcgDatas.clear();
            mEcgDatas.addAll(data);
            drawWave();
        }
    }

    public void setSample(int sample) {
        this.sample = sample;
        init();
    }

    //绘制背景
    private void drawBackgroud(Canvas canvas) {
        int i = 0;
        // Horizontal lines are spaced by the x-axis millimetre size and vertical lines by the
        // y-axis one.
        float mm = mm2pxX(1);
        float mmm = mm2pxY(1);
        // 画横线，从中线向上
        float a = height / 2;
        while (a >= 0) {
            // Counting starts at the centre line, which itself gets the heavy paint, so major
            // squares of 5 mm sit on each side of the trace's zero level.
            if (i % 5 == 0) {
                canvas.drawLine(0, a, width, a, XXpaint);
            } else {
                canvas.drawLine(0, a, width, a, Xpaint);
            }
            i++;
            a = a - mm;
        }
        // 画横线，从中线向下（中线已画过）
        i = 0;
        a = height / 2;
        while (a <= height) {
            // i == 0 is the centre line, already drawn by the upward loop.
            if (i % 5 == 0 && i != 0) {
                canvas.drawLine(0, a, width, a, XXpaint);
            } else {
                if (i != 0)
                    canvas.drawLine(0, a, width, a, Xpaint);
            }
            i++;
            a = a + mm;
        }
        // 画竖线，X坐标每步取整
        i = 0;
        int x = 0; //  波形 X轴起始位置为0
        while (width >= x) {
            if (i % 5 == 0) {
                canvas.drawLine(x, 0, x, height, YYpaint);
            } else {
                canvas.drawLine(x, 0, x, height, Ypaint);
            }
            i++;
            // x is truncated after each step, so spacing drops to whole pixels: with 15.75 px per
            // mm, lines fall at 0, 15, 30 rather than 0, 15.75, 31.5.
            x = (int) (x + mmm);
        }
    }

    //绘制波形
    private void drawWave() {
        try {
            mWavePath.reset();
            mWavePath = new Path();
            mWaveX = 0;

            if (mEcgDatas == null || mEcgDatas.size() <= 0) {
                return;
            }

            // The path starts at x = 0 and advances mStepX per sample; points past width are still
            // added to the path.
            for (int i = 0; i < mEcgDatas.size(); i++) {
                // Null samples are drawn at the zero level.
                float y = mEcgDatas.get(i) == null ? 0 : mEcgDatas.get(i);
                float waveY = getWaveY(y);
                if (i == 0)
                    mWavePath.moveTo(mWaveX, waveY);
                else {
                    mWavePath.lineTo(mWaveX, waveY);
                }
                mWaveX += mStepX;
            }
        } catch (Exception e) {
            Logger.w(e.toString());
        }
    }

    public void onDraw(Canvas canvas) {
        canvas.drawColor(Color.WHITE);
        drawBackgroud(canvas);

        // Moves the origin to the vertical middle so getWaveY values are offsets from the centre
        // line; the translation is not undone here, so the caller's canvas keeps it.
        canvas.translate(0, height / 2);
        if (!mWavePath.isEmpty())
            try {
                canvas.drawPath(mWavePath, mWavePaint);
            } catch (Throwable e) {
                Logger.w(e.toString());
            }
    }

    public float mm2pxY(float mm) {
        // 0.03937008 converts millimetres to inches, and ydpi then turns inches into pixels.
        return mm * context.getResources().getDisplayMetrics().ydpi * 0.03937008f;
    }

    public float mm2pxX(float mm) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_MM, mm, context.getResources().getDisplayMetrics());
    }

    private float getWaveY(Float ecgData) {
        // Negated because canvas y grows downward: with yScale 10 and about 15.75 px per mm, a
        // sample of 1.0 maps to -157.5, above the centre line.
        return -ecgData * mm2pxY(1) * yScale;
    }

    public void setYScale(float yScale) {
        this.yScale = yScale;
        drawWave();
    }

    public void setWaveSpeed(float mWaveSpeed) {
        this.mWaveSpeed = mWaveSpeed;
        mStepX = mm2pxX(mWaveSpeed) / sample;
        drawWave();
    }

    public void setWaveColor(int color) {
        this.mWavePaintColor = color;
        // Only the paint changes; the cached path stays as it is.
        mWavePaint.setColor(color);
    }
}
