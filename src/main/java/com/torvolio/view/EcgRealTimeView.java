/*
 * Draws a scrolling ECG trace on a SurfaceView over a millimetre grid. Samples arrive through the
 * addEcgData overloads into a shared list, and startDrawWave starts a background thread that keeps
 * locking a region of the surface and passing the canvas to doSomething3. abcd2 takes samples from
 * the front of that list, scales each one through doSomething6 and extends a Path by abc_2 pixels
 * per point. The grid is painted when the surface is created and again when drawing stops. A Timer
 * clears isAddingData after about two seconds with no input, which changes how abcd2 picks its
 * point count.
 */
package com.torvolio.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.torvolio.R;
import com.torvolio.decrypt.DecryptHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Implements SurfaceHolder.Callback so that surface lifecycle events arrive here; init registers
 * the view as its own callback.
 */
public class EcgRealTimeView extends SurfaceView implements
        SurfaceHolder.Callback {
    private boolean isRunning = false;
    public final static String TAG = "====ecgView";
    /**
     * Number of samples removed per plotted point, and the factor on pointCount in the check that
     * enough samples are queued.
     */
    private final int pointSpace = 1;//两点间的距离
    private final int mDefaultWaveColor = Color.parseColor("#333333");//网格数据中的波形线颜色值
    /**
     * Pending samples in arrival order. abcd2 removes them from index 0, and every Java access is
     * synchronized on the view.
     */
    private final List<Float> ecgDatas = new ArrayList<>();
    private final int mDefaultThinLineColor = Color.parseColor("#559e9e9e");//网格数据中的小格线颜色值
    private final int mDefaultBoldLineColor = Color.parseColor("#559e9e9e");//网格数据中的大格线颜色值

    /**
     * 1 dp converted to pixels at the current density, for example 3 px at density 3.
     */
    private final float mDefaultWaveWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics());//波形线宽度
    private final float mDefaultThinLineWidth = 1;//网格数据中的小格线宽度
    private final float mDefaultBoldLineWidth = 2;//网格数据中的大格线宽度
    private Paint Xpaint;//X轴小网格画笔
    private Paint XXpaint;//X轴大网格画笔
    private Paint Ypaint;//Y轴小网格画笔
    private Paint YYpaint;//Y轴大网格画笔
    private Paint mPaint;//心电图画笔
    private Canvas mCanvas;//画布

    private final Path path = new Path();
    /**
     * X position of the path's pen in pixels. Each plotted point adds abc_2 to it, and it goes
     * back to 0 once it passes the right edge.
     */
    private float abc_d = 0;
    private int mWidth;
    private int abc_3;
    private float startY;
    /**
     * Number of points abcd2 appends on each call.
     */
    private int pointCount;
    // 由本地代码读写
    private float abc_1, abc_2;

    private int mSampleRate = 500;
    private float mWaveSpeed = 25;
    private float yScale = 10;
    private Rect rect;
    private final int mWaveColor;
    private final int mThinColor;
    private final int mBoldColor;
    private final float mWaveWidth;
    private final float mThinLineWidth;
    private final float mBoldLineWidth;
    /**
     * Set by every addEcgData call and cleared by the idle timer; abcd2 reads it to choose how
     * pointCount is computed.
     */
    private boolean isAddingData = false;
    /**
     * Limits abcd2's +5 increase of pointCount to once per burst of input; each addEcgData call
     * resets it.
     */
    private boolean pointCountTag = false;
    private long lastReceiveTime;
    private Timer checkDataTimer;
    private boolean isSurfaceCreated;

    static {
        // The library must load before the constructor runs, because init calls doSomething2.
        System.loadLibrary("ecgview");
    }

    public static native void doSomething2(EcgRealTimeView view);

    public static native void doSomething3(EcgRealTimeView view, Canvas canvas);

    public static native int doSomething1(int datasNum);

    public static native int[] doSomething4(EcgRealTimeView view);

    public static native float doSomething6(EcgRealTimeView view, float data);

    public EcgRealTimeView(Context context) {
        this(context, null);
    }

    public EcgRealTimeView(Context context, AttributeSet attrs) {
        super(context, attrs);

        //获取自定义属性
        final TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.EcgRealTimeView);
        //主要波形线型
        mWaveColor = typedArray.getColor(R.styleable.EcgRealTimeView_ecg_wave_color, mDefaultWaveColor);
        //网格数据中的小格线颜色值
        mThinColor = typedArray.getColor(R.styleable.EcgRealTimeView_ecg_wave_bg_thin_color, mDefaultThinLineColor);
        //网格数据中的大格线颜色值
        mBoldColor = typedArray.getColor(R.styleable.EcgRealTimeView_ecg_wave_bg_bold_color, mDefaultBoldLineColor);
        //波形线宽度
        mWaveWidth = typedArray.getDimension(R.styleable.EcgRealTimeView_ecg_wave_width, mDefaultWaveWidth);
        //网格数据中的小格线宽度
        mThinLineWidth = typedArray.getDimension(R.styleable.EcgRealTimeView_ecg_wave_thin_width, mDefaultThinLineWidth);
        //网格数据中的大格线宽度
        mBoldLineWidth = typedArray.getDimension(R.styleable.EcgRealTimeView_ecg_wave_bold_width, mDefaultBoldLineWidth);
        //适时回收空间
        typedArray.recycle();
        //初始化画笔
        initPaint();
        //初始化
        init();
        // Keeps the display awake while this view is shown.
        setKeepScreenOn(true);
    }

    private void init() {
        //添加Callback
        getHolder().addCallback(this);
        rect = new Rect();
        // Runs again every time setSample, setYScale or setWaveSpeed calls init, which also adds
        // the callback to the holder again.
        doSomething2(this);
    }

    private void createPaints() {
        Xpaint = new Paint();
        XXpaint = new Paint();
        Ypaint = new Paint();
        YYpaint = new Paint();
        mPaint = new Paint();
    }

    private void initXPaints() {
        Xpaint.setColor(mThinColor);
        Xpaint.setStrokeJoin(Paint.Join.ROUND);
        Xpaint.setStrokeWidth(mThinLineWidth);
        XXpaint.setColor(mBoldColor);
        XXpaint.setStrokeJoin(Paint.Join.ROUND);
        XXpaint.setStrokeWidth(mBoldLineWidth);
    }

    private void initYPaints() {
        Ypaint.setColor(mThinColor);
        Ypaint.setStrokeJoin(Paint.Join.ROUND);
        Ypaint.setStrokeWidth(mThinLineWidth);
        YYpaint.setColor(mBoldColor);
        YYpaint.setStrokeJoin(Paint.Join.ROUND);
        YYpaint.setStrokeWidth(mBoldLineWidth);
    }

    private void initWavePaint() {
        mPaint.setColor(mWaveColor);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
        mPaint.setAntiAlias(true);
        mPaint.setDither(true);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStrokeWidth(mWaveWidth);
    }

    private void initPaint() {
        createPaints();
        initXPaints();
        initYPaints();
        initWavePaint();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // The first frame shows only the grid. doDraw does nothing until isSurfaceCreated is set
        // after this post.
        final Canvas canvas = holder.lockCanvas();
        abcd1(canvas);
        holder.unlockCanvasAndPost(canvas);
        isSurfaceCreated = true;
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }


    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mWidth = w;
        abc_3 = h;
        // Uses integer division, so a height of 1001 gives 500.
        startY = h / 2;
    }

    /**
     * 开始绘制波形
     */
    public void startDrawWave() {
        // Starts at most one draw thread per run, so repeated calls from addEcgData do nothing
        // while it is running.
        if (!isRunning()) {
            isRunning = true;
            new Thread(drawRunnable).start();
        }
    }

    /**
     * 停止绘制波形，清空画布
     */
    public synchronized void stopDrawWave() {
        ecgDatas.clear();
        abc_d = -5;
        cleanWave();
        isRunning = false;
    }

    private final Runnable drawRunnable = new Runnable() {
        @Override
        public void run() {
            // Draws one frame per pass until stopDrawWave clears isRunning.
            while (isRunning) {
                doDraw();
            }
            // Once the loop ends, the queue is emptied under the same lock addEcgData uses, and
            // the surface is repainted with the bare grid.
            synchronized (EcgRealTimeView.this) { ecgDatas.clear(); }
            Canvas canvas = null;
            try {
                canvas = getHolder().lockCanvas(null);
                canvas.drawColor(Color.WHITE);
                abcd1(canvas);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (null != canvas) {
                    getHolder().unlockCanvasAndPost(canvas);
                }
            }
        }
    };

    private void abcd1(Canvas canvas) {
        //背景矩形：矩形，包含背景色填充和大格线/小格线绘制
        //背景纯色填充
        canvas.drawColor(Color.parseColor("#ffffff"));

        final float stopX = mWidth;
        final float stopY = abc_3;
        final float stepX = (int) mm2pxX(1);
        // Both steps are cut to whole pixels, so 12.6 px becomes 12. stepX spaces the horizontal
        // lines and stepY spaces the vertical ones.
        final float stepY = (int) mm2pxY(1);
        int i;
        float startY = getMeasuredHeight() / 2; //Y轴开始坐标, 从中间开始绘制

        // Horizontal lines start at the vertical centre, so the centre line is i = 0 and always
        // bold. Every fifth line is bold, marking 5-step major squares.
        for (i = 0; stopY > startY; i++, startY += stepX) { //向下绘制横向网格线

            if (0 == i % 5) {
                canvas.drawLine(0, startY, stopX, startY, XXpaint);
            } else {
                canvas.drawLine(0, startY, stopX, startY, Xpaint);
            }
        }
        startY = getMeasuredHeight() / 2;
        for (i = 0; startY > 0; i++, startY -= stepX) { //向上绘制横向网格线
            // Skips i = 0 because the downward pass already drew the centre line.
            if (i != 0) {
                if (0 == i % 5) {
                    canvas.drawLine(0, startY, stopX, startY, XXpaint);
                } else {
                    canvas.drawLine(0, startY, stopX, startY, Xpaint);
                }
            }
        }
        float startX = 0;

        //画线
        for (i = 0; stopX > startX; i++, startX += stepY) {//绘制纵向网格线
            if (0 == i % 5) {
                canvas.drawLine(startX, 0, startX, stopY, YYpaint);
            } else {
                canvas.drawLine(startX, 0, startX, stopY, Ypaint);
            }
        }
    }

    /**
     * 绘制波形
     */
    private void doDraw() {
        //获取画布
        if (!isSurfaceCreated){
            return;
        }
        // Only rect is locked as the dirty region. rect is then replaced by the four values from
        // doSomething4, so the new region applies to the next frame's lock.
        mCanvas = getHolder().lockCanvas(rect);
        int[] rectArray=doSomething4(this);
        rect.set(rectArray[0],rectArray[1],rectArray[2],rectArray[3]);
        //开始绘制
        if (null == mCanvas) {
            return;
        }

        doSomething3(this,mCanvas);
        //释放画布
        getHolder().unlockCanvasAndPost(mCanvas);
    }

    // 由本地代码调用
    private synchronized void abcd2(Canvas canvas) {

        //移动到对应高度
        canvas.translate(0, abc_3 * 0.5f);

        //合并添加数据点逻辑：数据大时点数加快减少移动时间，数据小时点数少审判移动变慢
        int datasNum = ecgDatas.size();
        // While input is active, doSomething1 sets pointCount from the queue length. Otherwise
        // fewer than 100 queued samples gives 1 point per call, and a bigger backlog raises
        // pointCount by 5 once until the next addEcgData. For example, pointCount 3 with 250
        // samples queued after input stops becomes 8.
        if (isAddingData)
            //有值传入的时候，根据数据量大小确定速度
            pointCount = doSomething1(datasNum);
        else if (datasNum < 100)//速度慢
            pointCount = 1;
        else //数据量变大时，连接移动相同点位
            if (!pointCountTag) {
                pointCount = pointCount + 5;
                pointCountTag = true;
            }

        try {

            //递减传入一个点的数据
            if (datasNum > 0 && datasNum >= pointCount * pointSpace) {
                // Real data is plotted only when at least pointCount samples are queued. With
                // pointSpace 1, a pointCount of 8 needs 8 samples. The y values are relative to
                // the centre because of the translate above.
                for (int i = 0; i < pointCount; i++) {
                    final float toX = abc_d + abc_2;
                    final Float data = ecgDatas.get(0);
                    final float convertData = ecgConvert(data);
                    //取出绘图数据后移除
                    for (int j = 0; j < pointSpace; j++) {
                        ecgDatas.remove(0);
                    }
                    //移动到相应高度
                    path.lineTo(toX, convertData);
                    startY = convertData;
                    //X轴位移一个步进值
                    abc_d = toX;
                }
            } else {
                // With too little data the trace carries on as a flat line at y = 0, which is the
                // vertical centre after the translate, so the sweep keeps moving.
                for (int i = 0; i < pointCount; i++) {
                    final float toX = abc_d + abc_2;
                    path.lineTo(toX, 0);
                    startY = 0;
                    //X轴位移一个步进值
                    abc_d = toX;
                }
            }

            // Wraps once the pen passes the width plus a margin. For example, a width of 1080 and
            // abc_2 = 2 give 1080 + 80 + 6 = 1166. reset clears the whole trace, so the next
            // points start a new sweep near x = 0.
            if (abc_d > mWidth + abc_2 * 40 + 5 + 1) {
                abc_d = 0;
                path.moveTo(0, startY);
                path.reset();
            }
            // Each call strokes the whole path accumulated since the last wrap.
            canvas.drawPath(path, mPaint);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public synchronized void cleanWave() {
        // Uses the view's lock, the same one abcd2 holds, so a reset cannot happen in the middle
        // of appending points.
        path.reset();
        abc_d = 0;
    }

    private float ecgConvert(Float data) {
        float value;
        // Null entries are drawn at the baseline 0 and are not passed to doSomething6.
        if (null == data) {
            value = 0;
        } else {
            value = doSomething6(this,data);
        }
        return value;
    }

    /**
     * 添加心电数据
     *
     * @param datas 心电数据
     */
    public synchronized void addEcgData(List<Float> datas) {
        // Appends the batch and marks input as active, so abcd2 lets doSomething1 choose the
        // speed. Updating lastReceiveTime restarts the two-second idle window.
        ecgDatas.addAll(datas);
        startDrawWave();
        pointCountTag = false;
        isAddingData = true;
        lastReceiveTime = System.currentTimeMillis();
        startCheckTimer();
    }

    public synchronized void addEcgData(float data) {
        ecgDatas.add(data);
        startDrawWave();
        pointCountTag = false;
        isAddingData = true;
        lastReceiveTime = System.currentTimeMillis();
        startCheckTimer();
    }

    public void addEcgData(byte[] datas) {
        // Ignores null or empty arrays. Otherwise the list from
        // DecryptHelper.decryptFilterData(datas).getFilterDatas() goes through the list overload.
        if (datas == null || datas.length == 0)
            return;
        addEcgData(DecryptHelper.decryptFilterData(datas).getFilterDatas());
        startDrawWave();
    }

    /**
     * 将mm 转换为px
     *
     * @param mm 待转换的毫米
     * @return 返回对应像素
     */
    public float mm2pxX(float mm) {
        // Converts millimetres using the display's horizontal density.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_MM, mm, getResources().getDisplayMetrics());
    }

    /**
     * 将mm 转换为px
     *
     * @param mm 待转换的毫米
     * @return 返回对应像素
     */
    public float mm2pxY(float mm) {
        // Uses 25.4 mm per inch, so at 320 ydpi one millimetre is about 12.6 px.
        return getResources().getDisplayMetrics().ydpi * mm * (1.0f / 25.4f);
    }

    /**
     * 是否正在运行
     *
     * @return 状态
     */
    public boolean isRunning() {
        return isRunning;
    }

    /**
     * 设置采样频率
     *
     * @param sampleRate 频率
     */
    public void setSample(int sampleRate) {
        mSampleRate = sampleRate;
        // Calls init again, which calls doSomething2 on this view once more.
        init();
    }

    public void setYScale(float yScale) {
        this.yScale = yScale;
        init();
    }

    public void setWaveSpeed(float waveSpeed) {
        mWaveSpeed = waveSpeed;
        init();
    }

    private void startCheckTimer() {
        // Only one timer exists at a time. It checks every 2 s, so isAddingData is cleared at the
        // first check more than 2 s after the last sample, about 2 to 4 s later. The timer then
        // cancels itself, and the next addEcgData creates a new one.
        if (checkDataTimer == null) {
            checkDataTimer = new Timer();
            checkDataTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    if ((System.currentTimeMillis() - lastReceiveTime) > 2000) {
                        isAddingData = false;
                        stopTimer();
                    }
                }
            }, 0, 2000);
        }
    }

    private void stopTimer() {
        // Setting the field to null lets startCheckTimer create a new Timer later.
        if (checkDataTimer != null) {
            checkDataTimer.cancel();
            checkDataTimer = null;
        }
    }
}
