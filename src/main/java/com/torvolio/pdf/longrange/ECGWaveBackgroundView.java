/*
 * Draws a millimetre ECG paper grid centred in the view. onDraw moves the origin to the middle and
 * draws both axes in the bold paint. It then draws lines every 1 mm outward in both directions,
 * bold on every fifth millimetre and thin otherwise, and fills the cells with points at 0.2 mm
 * steps. Colours come from the boldColor, thinColor and waveBackgroundColor attributes, falling
 * back to the pdf_waveGrid and pdf_waveBg resources. init must run after they are read, because it
 * copies them into the paints.
 */
package com.torvolio.pdf.longrange;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.torvolio.pdf.R;

public class ECGWaveBackgroundView extends View {
    private Paint mPaint = new Paint();
    private Paint mPaintBold;
    private Paint mPaintThin;
    private int mBoldPaintColor;
    private int mThinPaintColor;
    private int mBackgroundColor;

    private Paint mTempPaint;

    public ECGWaveBackgroundView(Context context) {
        this(context, null);
    }

    public ECGWaveBackgroundView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ECGWaveBackgroundView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // defStyleAttr is forwarded so a theme style can supply the colours, and attributes set in
        // XML still override it.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ECGWaveBackgroundView, defStyleAttr, 0);

        mBoldPaintColor = ContextCompat.getColor(getContext(), R.color.pdf_waveGrid);
        mThinPaintColor = ContextCompat.getColor(getContext(), R.color.pdf_waveGrid);
        mBackgroundColor = ContextCompat.getColor(getContext(), R.color.pdf_waveBg);

        // Each read uses the resource colour as its default, so an attribute left unset keeps the
        // pdf_waveGrid or pdf_waveBg value.
        mBoldPaintColor = a.getColor(R.styleable.ECGWaveBackgroundView_boldColor, mBoldPaintColor);
        mThinPaintColor = a.getColor(R.styleable.ECGWaveBackgroundView_thinColor, mThinPaintColor);
        mBackgroundColor = a.getColor(R.styleable.ECGWaveBackgroundView_waveBackgroundColor, mBackgroundColor);

        // Recycled before init, which needs only the colour ints already copied out.
        a.recycle();
        init();
    }


    private void init() {
        mPaintBold = new Paint();
        mPaintBold.setAntiAlias(true);
        mPaintBold.setDither(true);
        mPaintBold.setColor(mBoldPaintColor);
        // A stroke of 2 against 1 for the thin paint is what sets the 5 mm lines apart from the 1
        // mm lines.
        mPaintBold.setStrokeWidth(2);
        mPaintBold.setStyle(Paint.Style.STROKE);

        mPaintThin = new Paint();
        mPaintThin.setAntiAlias(true);
        mPaintThin.setDither(true);
        mPaintThin.setColor(mThinPaintColor);
        mPaintThin.setStrokeWidth(1);
        mPaintThin.setStyle(Paint.Style.STROKE);

        mPaint.setColor(Color.parseColor("#6d88a4"));
        mPaint.setStrokeWidth(3);
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
        mPaint.setDither(true);
        mPaint.setAntiAlias(true);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        //1. 坐标轴中心化
        int fullWidth = getMeasuredWidth() / 2;
        // Half sizes, so after translating, x runs from -fullWidth to fullWidth, and an odd width
        // loses one pixel to integer division.
        int fullHeight = getMeasuredHeight() / 2;

        canvas.translate(fullWidth, fullHeight);

        //0. 画坐标轴
        canvas.drawLine(-fullWidth, 0, fullWidth, 0, mPaintBold);
        canvas.drawLine(0, -fullHeight, 0, fullHeight, mPaintBold);

        //2. 画网格线, 每5mm一条粗线
        for (float x = mm2px(1) ; x < fullHeight; x = x + mm2px(1)) {

            // Dividing by one millimetre and rounding recovers the line index despite float steps.
            // For example, the fifth step gives 5, which is bold, while 3 gives thin.
            if (Math.round(x / mm2px(1)) % 5 == 0) {
                mTempPaint = mPaintBold;
            } else {
                mTempPaint = mPaintThin;
            }
            // Each offset is drawn on both sides of the axis, so the grid is symmetric about the
            // centre.
            canvas.drawLine(-fullWidth, x, fullWidth, x, mTempPaint);
            canvas.drawLine(-fullWidth, -x, fullWidth, -x, mTempPaint);
        }

        for (float x = mm2px(1); x < fullWidth; x = x + mm2px(1)) {

            if (Math.round(x / mm2px(1)) % 5 == 0) {
                mTempPaint = mPaintBold;
            } else {
                mTempPaint = mPaintThin;
            }
            canvas.drawLine(x, -fullHeight, x, fullHeight, mTempPaint);
            canvas.drawLine(-x, -fullHeight, -x, fullHeight, mTempPaint);
        }

        // Points every 0.2 mm, skipping x values whose float remainder by one millimetre is
        // exactly zero.
        for (float x = mm2px(0.2f); x < fullWidth; x = x + mm2px(0.2f)) {
            if (x % mm2px(1) == 0) {
                continue;
            }
            for (float y = mm2px(0.2f); y < fullHeight; y = y + mm2px(0.2f)) {
                if (y % mm2px(1) == 0) {
                    continue;
                }
                // Four mirrored points per (x, y) cover every quadrant. Both loops start at 0.2
                // mm, so no points land on the axes themselves.
                canvas.drawPoint(x, y, mPaintThin);
                canvas.drawPoint(-x, y, mPaintThin);
                canvas.drawPoint(x, -y, mPaintThin);
                canvas.drawPoint(-x, -y, mPaintThin);
            }
        }


    }

    /**
     * mm转换px
     */
    public float mm2px(float mm) {
        // MM conversion uses xdpi: 1 mm is xdpi / 25.4 pixels, about 15.75 px at 400 dpi.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_MM, mm, getResources().getDisplayMetrics());
    }

}
