/*
 * Draws several ECG traces on a SurfaceView, one row per channel, over a paper-style grid whose
 * spacing comes from millimetre-to-pixel conversion. Callers push samples through addEcgData,
 * which stores them in the ChannelManager fetched with Constants.channelKey and starts a drawing
 * thread if none is running. That thread repeatedly locks the canvas, repaints grid and labels,
 * then drawEcg takes a few samples per channel, extends each channel's Path and advances the
 * shared sweep position startX. When startX passes the right edge the paths restart at the left
 * margin. Clearing isRunning ends the loop; switchChannel and stopDrawWave also reset every path.
 */
package com.torvolio.view.multi;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.torvolio.R;
import com.torvolio.ecg.multichannel.ChannelManager;
import com.torvolio.ecg.multichannel.bean.Channel;
import com.torvolio.ecg.multichannel.bean.ChannelStatus;
import com.torvolio.ecg.multichannel.utils.UiUtil;
import com.ixlevia.logger.Logger;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MultiEcgView extends SurfaceView implements SurfaceHolder.Callback {

    private SurfaceHolder holder;
    private Context mContext;
    private Canvas mCanvas;
    private int mEcgColor = Color.parseColor("#333333");
    private final int mDefaultThinLineColor = Color.parseColor("#559e9e9e");
    private final int mDefaultBoldLineColor = Color.parseColor("#559e9e9e");
    private int mDotColor = Color.parseColor("#9e9e9e");
    private int mChannelColor = Color.parseColor("#9e9e9e");
    private int waveTextColor = Color.parseColor("#999999");

    private float mDefaultThinLineWidth = 1f;
    private final float mDefaultBoldLineWidth = 2f;
    private Paint channelPaint;//边框画笔
    private Paint describePaint;
    private Paint waveTextPaint;
    private Paint Xpaint;//细网格画笔
    private Paint XXpaint;//粗网格画笔（竖）
    private Paint Ypaint;//细网格画笔（横）
    private Paint YYpaint;//粗网格画笔（横）
    private Paint mEcgPaint;
    private Paint pointPaint;//虚点画笔
    private Paint peaksPaint;//峰点画笔
    /**
     * Computed in init as screen width divided by perDotPx; showPeaks is trimmed to this many
     * entries.
     */
    private int screenShowCount;//屏幕最多显示峰点个数

    private boolean isRunning = false;
    private boolean isSurfaceCreated;
    private Rect rect = new Rect();//绘制区域
    private int sample = 500;//点数（匹配硬件，即发生频率）
    private float waveSpeed = 25;//x轴速度(mm/s)
    private float yDiv = 10;//Y轴1mv代表mm高度值(mm/mV)
    private float oneEcgWidth;//单个ECG曲线的宽度（去除左边channel文字）
    private float oneEcgHeight;//单个ECG曲线的高度（多个ecg曲线，取平均值）
    private int channelTextWidth = 100;
    private int rowNum = 6;//ecg波形个数
    /**
     * Example: if mm2pxX gives 400 px for 25 mm and sample is 500, samples are 0.8 px apart.
     */
    private float perDotPx;//每个点的间隔px=速度px/s/点数（根据频率计算）
    private float gainValue;//增益值(yDiv毫米对应的像素值)
    private float oneMmPxX;//1mm的像素值(1小格的像素值)
    private float oneMmPxY;//1mm的像素值(1小格的像素值)
    private float minXGridPx;//5小格的像素值
    private float minYGridPx;//5小格的像素值
    private float textBaseLineOffset;
    private boolean layoutFlag = false;
    private int mLeft, mTop, mRight, mBottom;
    private int mWidth;
    private int mHeight;
    /**
     * Shared sweep position; every row starts drawing from it in a frame, and it wraps back to
     * channelTextWidth at the right edge.
     */
    private float startX = channelTextWidth;
    private boolean isShowLog = false;
    private int currentIdx = 0;//当前显示峰点的序号
    private int textSize;
    private int waveTextSize;
    private boolean isShowAll = true;//是否显示所有通道，默认显示，否则只显示单通道
    private int singleShowChannel = -1;
    /**
     * LinkedHashMap keeps insertion order, so the first entry is the oldest and is the one
     * evicted; putting an existing x key again replaces its value without moving it.
     */
    private Map<Float, Integer> showPeaks = new LinkedHashMap<>();//显示的峰点集合
    private boolean isShowPeaks = false;
    public int strokeWidth;
    private FillGridType fillGridType = FillGridType.LINE;

    public MultiEcgView(Context context) {
        this(context, null);
    }

    /**
     * init must run before initPaint because the paints use strokeWidth and waveTextSize from it,
     * and initView must too because it supplies the colours and textSize.
     */
    public MultiEcgView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        holder = getHolder();
        holder.addCallback(this);
        init();
        initView(attrs);
        initPaint();
        setFocusable(true);
        setFocusableInTouchMode(true);
        this.setKeepScreenOn(true);
    }

    private ChannelManager getEcgChannelManager() {
        return ChannelManager.getInstance(Constants.channelKey);
    }

    private void resetEcgChannelManager() {
        getEcgChannelManager().reset(Constants.channelKey);
    }

    /**
     * 出场网格的类型 Line 和 Dot
     *
     * @param type
     */
    public void setFillGridType(FillGridType type) {
        fillGridType = type;
    }

    /**
     * 设置点数（匹配硬件，即发生频率）
     *
     * @param sample
     */
    public void setSample(int sample) {
        // init recomputes all pixel sizes derived from sample, waveSpeed and yDiv, including
        // screenShowCount.
        this.sample = sample;
        init();
    }

    /**
     * 设置x轴速度，默认25(mm/s)
     *
     * @param waveSpeed 波形速度
     */
    public void setWaveSpeed(float waveSpeed) {
        this.waveSpeed = waveSpeed;
        init();
    }

    /**
     * 设置Y轴1mv代表mm高度值:1mV=10mm
     *
     * @param yDiv 增益
     */
    public void setYDiv(float yDiv) {
        this.yDiv = yDiv;
        init();
    }

    /**
     * 设置行数
     *
     * @param rowNum
     */
    public void setRowNum(int rowNum) {
        // Row height is only recalculated in onSizeChanged, so oneEcgHeight keeps the old row
        // count until the next size change.
        this.rowNum = rowNum;
    }

    /**
     * 显示峰点
     *
     * @param showPeaks
     */
    public void setShowPeaks(boolean showPeaks) {
        isShowPeaks = showPeaks;
    }

    /**
     * 是否显示log
     *
     * @param
     */
    public void isShowLog(int channel, boolean showLog) {
        isShowLog = showLog;
    }

    /**
     * 添加ecg数据
     *
     * @param ecgData int channel单个ecg数据
     */
    public void addEcgData(int channel, float ecgData) {
        // Storing the sample and then calling startDraw is enough to resume drawing after the loop
        // has stopped.
        getEcgChannelManager().addEcgData(channel, ecgData);
        startDraw(channel);
    }

    /**
     * 添加ecg数据
     *
     * @param ecgDataList List<Float> channelEcgList
     */
    public void addEcgData(int channel, List<Float> ecgDataList) {
        getEcgChannelManager().addEcgData(channel, ecgDataList);
        startDraw(channel);
    }

    /**
     * 添加ecg数据和峰点数据
     *
     * @param channel
     * @param ecgData
     * @param peaks
     */
    public void addEcgData(int channel, List<Float> ecgData, List<Integer> peaks) {
        getEcgChannelManager().addEcgData(channel, ecgData, peaks);
        startDraw(channel);
    }

    /**
     * 初始化参数
     */
    private void init() {
        strokeWidth = UiUtil.dp2px(mContext, 1);
        // Pixels per second of sweep divided by samples per second gives the x step per sample.
        perDotPx = UiUtil.mm2pxX(mContext, waveSpeed) / sample;
        gainValue = UiUtil.mm2pxY(mContext, yDiv);//(增益(mm))
        minXGridPx = UiUtil.mm2pxX(mContext, 5);//1个5mm方块个数px
        minYGridPx = UiUtil.mm2pxY(mContext, 5);//1个5mm方块个数px
        oneMmPxX = UiUtil.mm2pxX(mContext, 1);//1个小方块个数px
        oneMmPxY = UiUtil.mm2pxY(mContext, 1);//1个小方块个数px
        waveTextSize = UiUtil.sp2px(mContext, 11);//文字大小
        // Example: a 1080 px wide screen with perDotPx 0.8 gives 1350 peak positions kept.
        screenShowCount = (int) (UiUtil.getScreenWidth(mContext) / perDotPx);
    }

    /**
     * 自定义属性
     *
     * @param attrs
     */
    private void initView(AttributeSet attrs) {
        TypedArray ta = mContext.obtainStyledAttributes(attrs, R.styleable.MultiEcgView);
        if (ta == null) {
            return;
        }
        mEcgColor = ta.getColor(R.styleable.MultiEcgView_multiEcgColor, mEcgColor);
        mDotColor = ta.getColor(R.styleable.MultiEcgView_multiPointColor, mDotColor);
        mChannelColor = ta.getColor(R.styleable.MultiEcgView_multiChannelBorderColor, mChannelColor);
        textSize = ta.getDimensionPixelSize(R.styleable.MultiEcgView_multiChannelTextSize, UiUtil.sp2px(mContext, 16));
        // Falls back to 6 rows when the attribute is absent, matching the field default.
        rowNum = ta.getInteger(R.styleable.MultiEcgView_multiRowCount, 6);
        ta.recycle();
    }

    /**
     * 未在绘制时启动绘制线程
     */
    private void startDraw(int channel) {
        // Only one drawing thread runs at a time; it is named after the channel whose data started
        // it, not all channels it draws.
        if (!isRunning) {
            isRunning = true;
            Thread thread = new Thread(runnable);
            thread.setName("channel==>" + Channel.getChannelStr(channel));
            thread.start();
        }
    }

    public void stopDrawWave() {
        // Clearing the flag lets the loop finish its current frame and exit; the paths are reset
        // before the manager itself is reset.
        isRunning = false;
        Iterator<Integer> iterator = getEcgChannelManager().getAllChannel().iterator();
        while (iterator.hasNext()) {
            int channel = iterator.next();
            getEcgChannelManager().getPath(channel).reset();
        }
        resetEcgChannelManager();
    }

    public void switchChannel(int channel, boolean isStart) {
        // Stops the loop so the next addEcgData starts a fresh thread in the new mode; only the
        // background is repainted here, so the screen is blank of traces until then.
        isRunning = false;
        ChannelManager manager = getEcgChannelManager();
        Iterator<Integer> iterator = manager.getAllChannel().iterator();
        while (iterator.hasNext()) {
            int aChannel = iterator.next();
            Path path = manager.getPath(aChannel);
            path.reset();
        }
        initSingleShowChannel(channel);
        if (isStart) {
            // Restarts the sweep at the left margin instead of continuing from the old position.
            startX = channelTextWidth;
        }

        // Locks on the same holder as the drawing loop so this repaint cannot interleave with a
        // frame.
        synchronized (holder) {
            mCanvas = holder.lockCanvas();
            if (mCanvas != null) {
                drawBackground();//画背景
                holder.unlockCanvasAndPost(mCanvas);//将图像显示出来
            }
        }
    }

    /**
     * 初始化单通道显示的内容信息
     */
    public void initSingleShowChannel(int channel) {
        singleShowChannel = channel;
        // -1 means every row is shown; any other value shows just that channel, centred
        // vertically.
        isShowAll = singleShowChannel == -1;
        ChannelManager manager = getEcgChannelManager();
        // Channel ids are treated as 1..rowNum here; e.g. channel 3 leaves only row 3 visible and
        // hides the others.
        for (int i = 1; i <= rowNum; i++) {
            manager.setChannelIsShow(i, ((singleShowChannel == i) || (singleShowChannel == -1)));
        }

    }

    private Runnable runnable = new Runnable() {

        @Override
        public void run() {
            Logger.w("当前线程:", Thread.currentThread().getName());
            while (isRunning) {
                // If data arrives before the surface exists, the loop ends and clears isRunning so
                // a later addEcgData can start again.
                if (!isSurfaceCreated) {
                    isRunning = false;
                    return;
                }

                synchronized (holder) {
                    // Locks only the dirty region set at the end of the previous drawEcg, so each
                    // frame repaints a narrow band around the sweep.
                    mCanvas = holder.lockCanvas(rect);//获得画布
                    if (mCanvas != null) {
                        drawBackground();//画背景
                        drawEcg();//画ECG
                        holder.unlockCanvasAndPost(mCanvas);//将图像显示出来
                    }
                }
            }

        }
    };

    /**
     * 画背景,与width,height一样大小
     */
    private void drawBackground() {
        mCanvas.drawColor(Color.WHITE);//绘制背景
        // Bold lines every 5 mm; position 0 is skipped so no line sits on the edge.
        for (float posX = 0; posX < mWidth; posX += minXGridPx) {
            if (posX != 0) {
                mCanvas.drawLine(posX, 0, posX, mHeight, XXpaint);
            }
        }
        for (float posY = 0; posY < mHeight; posY += minYGridPx) {
            if (posY != 0) {
                mCanvas.drawLine(0, posY, mWidth, posY, YYpaint);
            }
        }

        if (fillGridType == FillGridType.LINE) {
            //网格
            drawGrid();
        } else if (fillGridType == FillGridType.DOT) {
            //虚点
            drawPoint();
        }
        if (isShowAll) {
            //通道名称
            for (int i = 0; i < rowNum; i++) {
                int channel = getEcgChannelManager().getChannel(i, 0, false);
                // Centres each label in its row; e.g. with a 600 px view and 6 rows, row 2 centres
                // at 250 plus the text offset.
                float textBaseLine = ((i + 0.5f) * oneEcgHeight) + textBaseLineOffset;
                String channelStr = Channel.getChannelStr(channel);
                mCanvas.drawText(channelStr, 17, textBaseLine, describePaint);
            }
        } else {
            String channelStr = Channel.getChannelStr(singleShowChannel);
            mCanvas.drawText(channelStr, 17, (mHeight / 2) + textBaseLineOffset, describePaint);
        }


        //绘制波形速度和大小值mm/s mm/mv
        String sb = yDiv + "mm/mv " + waveSpeed + "mm/s";
        // Right-aligns the scale text 27 px in from the right and bottom edges.
        mCanvas.drawText(sb, mWidth - waveTextPaint.measureText(sb) - 27, mHeight - 27, waveTextPaint);
    }

    private void drawGrid() {
        // i counts millimetre lines; every fifth is skipped because drawBackground already drew a
        // bold line there.
        for (float posX = 0, i = 0; posX < mWidth; i++) {
            if (i % 5 == 0) {
                posX += oneMmPxX;
                continue;
            }
            mCanvas.drawLine(posX, 0, posX, mHeight, Xpaint);
            posX += oneMmPxX;
        }
        for (float posY = 0, i = 0; posY < mHeight; i++) {
            if (i % 5 == 0) {
                posY += oneMmPxY;
                continue;
            }
            // The horizontal thin lines also use Xpaint; Ypaint is not used in drawing.
            mCanvas.drawLine(0, posY, mWidth, posY, Xpaint);
            posY += oneMmPxY;

        }
    }


    private void drawPoint() {
        //按照minXY绘制虚点
        for (float x = 0; x < mWidth; x += minXGridPx) {
            // Each 5 mm cell receives its own dots, so the dot pattern repeats cell by cell.
            for (float y = 0; y < mHeight; y += minYGridPx) {
                drawPoint(x, y, x + minXGridPx, y + minYGridPx);
            }
        }
    }

    private void drawPoint(float startX, float startY, float endX, float endY) {
        int distanceX = 5;//每格横向分5段
        int distanceY = 5;//每格纵向分5段
        // Splits the cell into fifths; the loops run 1..4 in each direction, giving 16 interior
        // dots and leaving the bold-line edges empty.
        float dx = (endX - startX) * 1.0f / distanceX;
        float dy = (endY - startY) * 1.0f / distanceY;
        if (mCanvas != null) {
            for (int i = 1; i < distanceX; i++) {
                for (int j = 1; j < distanceY; j++) {
                    float x = startX + i * dx;
                    float y = startY + j * dy;
                    mCanvas.drawPoint(x, y, pointPaint);
                }
            }
        }
    }

    /**
     * 绘制心电轨迹
     */
    private void drawEcg() {
        float originX = channelTextWidth;//原始X位置
        float endX = channelTextWidth + oneEcgWidth;//宽度X位置
        ChannelManager manager = getEcgChannelManager();
        int ecgSize = manager.getEcgSize();
        // Count of samples across all channels decides how many points each row draws this frame.
        int pointSize = getPointCount(ecgSize);
        boolean isShowPeak = true;
        for (int i = 0; i < rowNum; i++) {
            // Local copy so every row starts this frame at the same x; the field advances once
            // after the last row.
            float startX = this.startX;
            float baseLine = i * oneEcgHeight + oneEcgHeight / 2.0f;
            if (!isShowAll) {
                baseLine = mHeight / 2;
            }
            float dx = 0;
            // Channel drawn in row i; hidden channels are skipped before any data is taken from
            // them.
            int channel = manager.getChannel(i, 0, false);

            if (!manager.isChannelShow(channel)) {
                continue;
            }

            Path cPath = manager.getPath(channel);//当前Channel曲线Path
            List<Float> ecgList = manager.getEcgData(channel);
            List<Integer> peaks = manager.getPeaks(channel);
            // First frame for a channel only positions the path at the first sample's height (or
            // the baseline) and takes no sample.
            if (manager.getChannelStatus(channel) == ChannelStatus.PREPARE_STATUS) {
                if (ecgList.size() > 0 && ecgList.get(0) != null) {
                    cPath.moveTo(originX, convertEcgValue(ecgList.get(0), baseLine));
                } else {
                    cPath.moveTo(originX, baseLine);
                }
                manager.updateChannelStatus(channel, ChannelStatus.RUNNING_STATUS);
            } else {
                //按数据量一次画若干个点
                if (ecgSize > 0 && ecgSize > pointSize) {
                    for (int j = 0; j < pointSize; j++) {
                        startX += perDotPx;
                        float y = baseLine;
                        // A missing or null head sample draws at the baseline instead.
                        if (ecgList.size() > 0 && ecgList.get(0) != null) {
                            y = convertEcgValue(ecgList.get(0), baseLine);
                        }
                        //画峰点位置
                        if (peaks != null && isShowPeak) {
                            showPeaks.put(startX, peaks.get(0));//峰点，记录屏幕出现个数位置
                            // Evicts the oldest position once the map exceeds screenShowCount, so
                            // only about one screen of peaks is kept.
                            if (showPeaks.size() > screenShowCount) {
                                Iterator<Map.Entry<Float, Integer>> it = showPeaks.entrySet().iterator();
                                it.next();
                                it.remove();
                            }
                            currentIdx++;
                        }
                        if (ecgList.size() > 0) {
                            // The sample and its peak flag are removed together so the two lists
                            // stay index-aligned.
                            ecgList.remove(0);
                            peaks.remove(0);
                        }
                        cPath.lineTo(startX, y);
                    }
                    // Distance this row moved; applied to the shared startX below.
                    dx = pointSize * perDotPx;
                } else {
                    if (isShowLog) {
                        Logger.w("=======数据不足=======");
                    }
                    // Starved rows still advance one step as a flat line so the sweep keeps
                    // moving.
                    startX += perDotPx;
                    cPath.lineTo(startX, baseLine);
                    dx = perDotPx;
                }
                //如果画到头,则清空曲线和路径，真个屏幕起始点从头开始画
                if (startX >= (channelTextWidth + oneEcgWidth + 10 * 2)) {
                    cPath.reset();
                    float y = baseLine;
                    if (ecgList.size() > 0 && ecgList.get(0) != null) {
                        y = convertEcgValue(ecgList.get(0), baseLine);
                    }
                    cPath.moveTo(originX, y);
                }
            }
            //最后一行或单通道时才推进起始位置，保证各通道同步
            if (i == rowNum - 1 || !isShowAll) {
                this.startX += dx;
                if (this.startX >= (channelTextWidth + oneEcgWidth + 10 * 2)) {
                    this.startX = originX;
                }
            }
            if (isShowLog) {
                Logger.w("channel:" + channel + ",\n" +
                        "rowCount:" + rowNum + ",\n" +
                        "baseLine:" + baseLine + ",\n" +
                        "originX:" + originX + ",\n" +
                        "endX:" + endX + ",\n" +
                        "startX:" + this.startX + ",\n" +
                        "ecgSize:" + ecgSize + "\n" + "pointCount:" + pointSize + "\n" +
                        " rect: left=" + rect.left + ",top=" + rect.top + ",right=" + rect.right + ",bottom=" + rect.bottom);
            }
            //峰点只记录第一个显示的通道
            isShowPeak = false;
        }
        //全部画完后，再遍历绘制path
        if (isShowAll) {
            Iterator<Path> iterator = manager.getAllPath().iterator();
            while (iterator.hasNext()) {
                Path path = iterator.next();
                if (path != null)
                    mCanvas.drawPath(path, mEcgPaint);
            }

            if (isShowPeaks) {
                // The same peak x positions are marked under every row, although they were
                // recorded from one channel.
                for (int i = 0; i < rowNum; i++) {
                    float baseLine = i * oneEcgHeight + oneEcgHeight / 2.0f;
                    drawPeaks(baseLine);
                }
            }
        } else {
            Path cPath = manager.getPath(singleShowChannel);//当前Channel曲线Path
            mCanvas.drawPath(cPath, mEcgPaint);
            if (isShowPeaks) {
                drawPeaks(mHeight / 2);
            }
        }


        //下次绘制区域：当前位置前后各20个点的宽度
        int mWeight = 20;
        // Dirty rect for the next frame spans 20 samples either side of the sweep plus 6 px; e.g.
        // 0.8 px per sample gives ±16 px.
        rect.set((int) (startX - mWeight * perDotPx), 0, (int) (startX + mWeight * perDotPx + 6), mHeight);
    }

    private void drawPeaks(float baseLine) {
        //画峰点位置
        for (Map.Entry<Float, Integer> entry : showPeaks.entrySet()) {
            // Only entries flagged 1 are drawn as peaks.
            if (entry != null && entry.getValue() != null && entry.getValue() == 1) {
                float floatValue = entry.getKey();
                // Tick starts 2 mm below the baseline and is 50 px long.
                mCanvas.drawLine(floatValue, baseLine + (oneMmPxY * 2), floatValue, baseLine + (oneMmPxY * 2) + 50, peaksPaint);
            }
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        Logger.w("surfaceCreated==========");
        // Paints the empty grid once so the view is not blank before data arrives.
        mCanvas = holder.lockCanvas();//获得画布
        if (mCanvas != null) {
            drawBackground();//画背景
            holder.unlockCanvasAndPost(mCanvas);//将图像显示出来
        }
        // Set after the first paint; the drawing loop refuses to run until this is true.
        isSurfaceCreated = true;
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        isRunning = false;
        // The buffered data is discarded with the surface, so drawing after recreation starts from
        // new data.
        resetEcgChannelManager();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mWidth = w;
        mHeight = h;
        oneEcgWidth = w - channelTextWidth;
        // Integer division truncates; e.g. 1000 px over 6 rows gives 166 px per row.
        oneEcgHeight = h / rowNum;
        Logger.w("mHeight:", h, " ,oneEcgWidth:", oneEcgWidth, ",oneEcgHeight:", oneEcgHeight);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // The first layout's bounds are recorded, and later layout passes re-apply them so the
        // view keeps its first position.
        if (!layoutFlag) {
            super.onLayout(changed, left, top, right, bottom);
            mLeft = left;
            mTop = top;
            mRight = right;
            mBottom = bottom;
            layoutFlag = true;
        } else {
            layout(mLeft, mTop, mRight, mBottom);
        }
    }

    private void initPaint() {
        mEcgPaint = new Paint();
        mEcgPaint.setColor(mEcgColor);
        mEcgPaint.setStrokeJoin(Paint.Join.ROUND);
        mEcgPaint.setAntiAlias(true);
        mEcgPaint.setDither(true);
        mEcgPaint.setStyle(Paint.Style.STROKE);
        mEcgPaint.setStrokeCap(Paint.Cap.ROUND);
        mEcgPaint.setStrokeWidth(strokeWidth);

        Xpaint = new Paint();
        Xpaint.setColor(mDefaultThinLineColor);
        Xpaint.setStrokeWidth(mDefaultThinLineWidth);
        Xpaint.setStrokeJoin(Paint.Join.ROUND);
        Xpaint.setStyle(Paint.Style.STROKE);
        Xpaint.setDither(true);

        XXpaint = new Paint();
        XXpaint.setColor(mDefaultBoldLineColor);
        XXpaint.setStrokeJoin(Paint.Join.ROUND);
        XXpaint.setStrokeWidth(mDefaultBoldLineWidth);

        Ypaint = new Paint();
        Ypaint.setColor(mDefaultThinLineColor);
        Ypaint.setStrokeWidth(mDefaultThinLineWidth);
        Ypaint.setStrokeJoin(Paint.Join.ROUND);
        Ypaint.setStyle(Paint.Style.STROKE);
        Ypaint.setDither(true);

        YYpaint = new Paint();
        YYpaint.setColor(mDefaultBoldLineColor);
        YYpaint.setStrokeJoin(Paint.Join.ROUND);
        YYpaint.setStrokeWidth(mDefaultBoldLineWidth);

        describePaint = new Paint();
        describePaint.setColor(mEcgColor);
        describePaint.setStyle(Paint.Style.FILL);
        describePaint.setDither(true);
        describePaint.setTextSize(textSize);
        Paint.FontMetrics fontMetrics = describePaint.getFontMetrics();
        // Half the text height minus the descent moves the baseline so text is vertically centred
        // on a y; e.g. ascent -30 and descent 8 give 11.
        textBaseLineOffset = (fontMetrics.descent - fontMetrics.ascent) / 2 - fontMetrics.descent;

        waveTextPaint = new Paint();
        waveTextPaint.setColor(waveTextColor);
        waveTextPaint.setStyle(Paint.Style.FILL);
        waveTextPaint.setDither(true);
        waveTextPaint.setAntiAlias(true);
        waveTextPaint.setTextSize(waveTextSize);

        pointPaint = new Paint();
        pointPaint.setColor(mDotColor);
        pointPaint.setStyle(Paint.Style.STROKE);
        pointPaint.setStrokeJoin(Paint.Join.ROUND);
        pointPaint.setStrokeWidth(strokeWidth);
        pointPaint.setDither(true);

        channelPaint = new Paint();
        channelPaint.setColor(mChannelColor);
        channelPaint.setStyle(Paint.Style.STROKE);
        channelPaint.setStrokeJoin(Paint.Join.ROUND);
        channelPaint.setStrokeWidth(strokeWidth);
        channelPaint.setDither(true);

        peaksPaint = new Paint();
        peaksPaint.setColor(Color.BLACK);
        peaksPaint.setStyle(Paint.Style.FILL);
        peaksPaint.setStrokeWidth(4);
    }

    /**
     * 计算实际波形值
     *
     * @param data       原始数据
     * @param baseHeight 初始绘制高度位置
     * @return
     */
    private float convertEcgValue(float data, float baseHeight) {
        // Screen y grows downward, so the value is negated; e.g. 1 mV with a gain of 160 px draws
        // 160 px above the baseline.
        return baseHeight + (data) * gainValue * -1;//-1上下翻转
    }

    /**
     * More buffered samples mean more points per frame so drawing catches up; e.g. 2200 samples
     * give 6 points, exactly 100 gives 1.
     */
    private int getPointCount(int ecgSize) {
        int pointSize;
        if (ecgSize > 4000) {
            pointSize = 10;
        } else if (ecgSize > 3500) {
            pointSize = 9;
        } else if (ecgSize > 3000) {
            pointSize = 8;
        } else if (ecgSize > 2500) {
            pointSize = 7;
        } else if (ecgSize > 2000) {
            pointSize = 6;
        } else if (ecgSize > 1500) {
            pointSize = 5;
        } else if (ecgSize > 500) {
            pointSize = 4;
        } else if (ecgSize > 200) {
            pointSize = 3;
        } else if (ecgSize > 100) {
            pointSize = 2;
        } else {
            pointSize = 1;
        }
        return pointSize;
    }
}
