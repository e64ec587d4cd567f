/*
 * Renders one page of an ECG trace onto an Android Canvas. It draws a white grid of 30 by 40
 * five-millimetre boxes with one-millimetre dots, adds a calibration step on the first page, and
 * lays the samples out in rows of num samples, five rows per full page. A caller constructs it,
 * which also sets the static context that the mm conversions read. It then calls the setters and
 * finally onDraw, which rebuilds its paints each time. setSample must come before setWaveSpeed,
 * because setWaveSpeed derives the row length and per-sample step from the sample rate.
 */
package com.torvolio.pdf.normal;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import com.ixlevia.common.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述:心电绘制类
 */
public class ECGDraw {
    /**
     * Static, so the static mm2px helpers use whichever context the most recent constructor
     * stored; they cannot run before any ECGDraw exists.
     */
    private static Context mContext;
    private float mXmmPx;
    /**
     * Samples per row; setWaveSpeed recomputes it as a fifth of the page sample count.
     */
    private int num = 3000;
    private int mSampleRate = 500;
    private int mWaveScale = 10;
    private float mWaveSpeed = 25.0f;
    private int pageCount = 15000;
    private int page = 1;
    private boolean drawPeaks;
    private List<Integer> peaks;
    private List<Float> ecgDatas = new ArrayList<>();
    private Paint Xpaint;
    private Paint XXpaint;
    private Paint Ypaint;
    private Paint YYpaint;
    private Paint BARpaint;
    private Paint dataPaint;
    private Paint peaksPaint;
    private float spaceX;
    private float spaceY;
    /**
     * Horizontal pixels per sample; setWaveSpeed replaces the constructor's 0.2 mm default.
     */
    private float len;

    ECGDraw(Context context) {
        this.mContext = context;
        this.spaceX = mm2pxX(5);
        this.spaceY = mm2pxY(5);
        this.len = mm2pxX(1) / 5;
    }

    /**
     * 毫米转像素，x轴
     *
     * @param mm
     * @return
     */
    public static float mm2pxX(float mm) {
        DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_MM, mm, dm);
    }

    /**
     * 毫米转像素，y轴
     *
     * @param mm
     * @return
     */
    public static float mm2pxY(float mm) {
        // Converts through the vertical dpi at 1/25.4 inch per millimetre, while mm2pxX relies on
        // the platform's xdpi-based millimetre unit.
        return mm * mContext.getResources().getDisplayMetrics().ydpi * 0.03937008f;
    }

    private static int dip2px(float dpValue) {
        final float scale = mContext.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }


    void onDraw(Canvas canvas) {
        initPaint();
        drawBackgroud(canvas);
        if (page == 1) {
            drawBar(canvas);
        }
        drawDataOtherPage(canvas);
    }

    private void initPaint() {
        Xpaint = new Paint();
        XXpaint = new Paint();
        Ypaint = new Paint();
        YYpaint = new Paint();
        BARpaint = new Paint();
        dataPaint = new Paint();
        peaksPaint = new Paint();

        dataPaint.setColor(Color.BLACK);
        dataPaint.setStrokeJoin(Paint.Join.ROUND);
        dataPaint.setStrokeWidth(3.0f);
        dataPaint.setAntiAlias(true);

        BARpaint.setColor(Color.BLACK);
        BARpaint.setStrokeJoin(Paint.Join.ROUND);
        BARpaint.setStrokeWidth(8.0f);

        Xpaint.setColor(Color.GRAY);
        Xpaint.setStrokeJoin(Paint.Join.ROUND);
        Xpaint.setStrokeWidth(1.0f);

        XXpaint.setColor(Color.BLACK);
        XXpaint.setStrokeJoin(Paint.Join.ROUND);
        XXpaint.setStrokeWidth(3.0f);

        Ypaint.setColor(Color.GRAY);
        Ypaint.setStrokeJoin(Paint.Join.ROUND);
        Ypaint.setStrokeWidth(1.0f);

        YYpaint.setColor(Color.BLACK);
        YYpaint.setStrokeJoin(Paint.Join.ROUND);
        YYpaint.setStrokeWidth(3.0f);

        peaksPaint.setColor(Color.BLACK);
        peaksPaint.setStyle(Paint.Style.FILL);
        peaksPaint.setStrokeWidth(8.0f);
    }

    private void drawBackgroud(Canvas canvas) {
        canvas.drawColor(Color.WHITE);

        mXmmPx = mm2pxX(1);
        //小小框框
        float spaceX = this.spaceX / 5;
        float spaceY = this.spaceY / 5;
        float startX = 1.5f;
        float startY = 1.5f;
        int x = 0;
        float lineWidth = startX;
        float lineHeight = startY;

        // 41 horizontal lines span 40 big boxes; every eighth is thick, matching the eight-box row
        // spacing in drawDataOtherPage.
        while (x < 41) {
            if ((x % 8 == 0) || (x == 0)) {
                canvas.drawLine(0, lineHeight, (this.spaceY * 30) + mXmmPx - dip2px(1), lineHeight, XXpaint);
            } else {
                canvas.drawLine(0, lineHeight, (this.spaceY * 30) + mXmmPx - dip2px(1), lineHeight, Xpaint);
            }
            lineHeight += this.spaceY;
            x++;
        }

        int y = 0;
        // 31 vertical lines span 30 big boxes and are thick every fifth; lineHeight - spaceY is
        // the y of the last horizontal line, so the verticals stop at the grid bottom.
        while (y < 31) {
            if ((y % 5 == 0) || (y == 0)) {
                canvas.drawLine(lineWidth, 0, lineWidth, lineHeight - this.spaceY, YYpaint);
            } else {
                canvas.drawLine(lineWidth, 0, lineWidth, lineHeight - this.spaceY, Ypaint);
            }
            lineWidth += this.spaceX;
            y++;
        }
        //绘制点
        for (int i = 0; i * spaceY < lineHeight - this.spaceY; i++) {
            for (int j = 0; j * spaceX < lineWidth - this.spaceX; j++) {
                canvas.drawPoint(j * spaceX + startX, i * spaceY + startY, Xpaint);
            }
        }
    }

    private void drawBar(Canvas canvas) {
        // Draws a step two boxes (10 mm) tall and one box wide on the first row's baseline, four
        // boxes down, with half-box leads on either side.
        float x = spaceX;
        float y = spaceY;
        canvas.drawLine(x / 2, 4 * y, x, 4 * y, BARpaint);
        canvas.drawLine(x, 4 * y, x, 2 * y, BARpaint);
        canvas.drawLine(x, 2 * y, 2 * x, 2 * y, BARpaint);
        canvas.drawLine(2 * x, 2 * y, 2 * x, 4 * y, BARpaint);
        canvas.drawLine(2 * x, 4 * y, x / 2 * 5, 4 * y, BARpaint);
    }

    private void drawDataOtherPage(Canvas canvas) {
        // Row k sits at baseline offsetY*(2k+1): 4, 12, 20, 28 and 36 boxes down, eight boxes
        // apart. Example at 500 Hz and 25 mm/s: num is 3000 and len is 0.05 mm, so a row spans 150
        // mm, the 30-box grid width.
        float offsetY = spaceY * 4;
        float preY = offsetY;
        float ecgEnd = spaceY * 30 + mXmmPx;
        float yscale = mm2pxY(mWaveScale);
        for (int i = 0; i < ecgDatas.size(); i++) {
            float offsetShowY = 0;
            int index = i / num;
            float startX = i % num * len;
            if (index == 0) {
                offsetShowY = offsetY;
            } else {
                offsetShowY = offsetY * (i / num * 2 + 1);
            }

            // The previous sample is placed on the current row's baseline, so the first segment of
            // a new row starts in that row instead of jumping from the row above.
            if (i > 0) {
                preY = offsetShowY + ecgDatas.get(i - 1) * yscale;
            }
            // Segments that start beyond the grid width plus 1 mm are not drawn.
            if (startX < ecgEnd) {
                canvas.drawLine(startX, preY, startX + len, offsetShowY + ecgDatas.get(i) * yscale, dataPaint);
                if (drawPeaks) {
                    if (peaks != null && peaks.size() > i) {
                        // Peaks are indexed like samples; a value of 1 draws a 45-pixel tick
                        // downward from the top of the row's band, which is the baseline minus
                        // four boxes.
                        boolean flag = peaks.get(i) == 1;
                        if (flag) {
                            canvas.drawLine(startX, offsetShowY - offsetY, startX, offsetShowY - offsetY + 45, peaksPaint);
                        }
                    }
                }
            }
        }
    }

    public void setECGDatas(List<Float> ecgDatas) {
        if (CommonUtils.listIsEmpty(ecgDatas)) {
            return;
        }
        for (Float ecgData : ecgDatas) {
            // Values are negated because canvas y grows downward, so positive samples plot upward;
            // the list is appended to, not replaced.
            this.ecgDatas.add(-ecgData);
        }
    }

    public void setPeaks(List<Integer> peaks) {
        this.peaks = peaks;
    }

    public void setSample(int sample) {
        this.mSampleRate = sample;
    }

    public void setWaveScale(int waveScale) {
        this.mWaveScale = waveScale;
    }

    public void setWaveSpeed(float waveSpeed) {
        this.mWaveSpeed = waveSpeed;
        // Page length is 30 seconds of samples at 25 mm/s (7680 at 256 Hz, 15000 otherwise),
        // shrunk in proportion to faster speeds. For example, 50 mm/s gives 7500 per page, 1500
        // per row and len 0.1 mm, which is still 150 mm per row.
        if (mSampleRate == 256) {
            pageCount = 7680;
        } else {
            pageCount = 15000;
        }
        pageCount = (int) (pageCount / (mWaveSpeed / 25f));
        num = pageCount / 5;
        len = mm2pxX(mWaveSpeed) / mSampleRate;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setDrawPeaks(boolean drawPeaks) {
        this.drawPeaks = drawPeaks;
    }

    public boolean getDrawPeaks() {
        return this.drawPeaks;
    }


}
