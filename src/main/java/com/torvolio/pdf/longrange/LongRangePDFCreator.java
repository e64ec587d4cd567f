/*
 * Renders a multi-page PDF report from one LongRangePDFData object and writes it to the path given
 * at construction. createPdf drives the whole flow. It inflates each data-bound layout, sizes it
 * to the page with layoutView, draws it onto a PdfDocument page canvas and writes the document to
 * a file. The first and last pages are single layouts. Between them, the merged charts and events
 * are split four per page by initSecondPageView. createPdf also changes the data object, because
 * it prepends the charts to that object's events list.
 */
package com.torvolio.pdf.longrange;

import android.content.Context;
import android.graphics.pdf.PdfDocument;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.torvolio.pdf.R;
import com.torvolio.pdf.databinding.LayoutFirstPageBinding;
import com.torvolio.pdf.databinding.LayoutSecondPageBinding;
import com.torvolio.pdf.databinding.LayoutThirdPageBinding;
import com.torvolio.pdf.longrange.bean.ECGChart;
import com.torvolio.pdf.longrange.bean.HeartRate;
import com.torvolio.pdf.longrange.bean.LongRangePDFData;
import com.torvolio.pdf.longrange.bean.PrematureBeat;
import com.ixlevia.common.adapter.CommonViewHolder;
import com.ixlevia.common.adapter.recyclerview.CommonAdapter;
import com.ixlevia.logger.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

public class LongRangePDFCreator{

    /**
     * Used to inflate every layout and to construct the ChartView instances.
     */
    private Context mContext;
    /**
     * Source of every page's content. It is bound to all three layouts, and its events list is
     * modified in place by createPdf.
     */
    private LongRangePDFData pdfData;
    /**
     * Output file path. It is opened for writing in createPdf and returned unchanged by
     * getPDFPath.
     */
    private String pdfPath;

    public LongRangePDFCreator(Context context, LongRangePDFData data, String path) {
        mContext = context;
        pdfData = data;
        pdfPath = path;
    }

    /**
     * Builds and writes the whole document, then returns this so getPDFPath can be chained. The
     * page count is 2 plus ceil(n / 4), where n is the number of entries after the charts are
     * merged. For example, 3 charts and 7 events make 10 entries on pages of 4, 4 and 2, for 5
     * pages in total. With no charts or events, only the first and last pages are made.
     */
    public LongRangePDFCreator createPdf() {
        long startTime = System.currentTimeMillis();
        File pdfFile = new File(pdfPath);
        PdfDocument document = new PdfDocument();
        int pageWidth = 1240;
        int pageHeight = 1754;
        // One PageInfo, with page number 0, is reused for every page, so all pages share the same
        // width and height.
        PdfDocument.PageInfo pageInfo = new PdfDocument.PageInfo.Builder(pageWidth, pageHeight, 0).create();
        // PdfDocument allows only one open page at a time, so every startPage here is closed by
        // finishPage before the next startPage.
        PdfDocument.Page page = document.startPage(pageInfo);
        View firstPage = initFirstPageView();
        firstPage.draw(page.getCanvas());
        document.finishPage(page);

        //将心率图放在事件图之前，然后分页
        if (pdfData.getCharts() != null) {
            // The list returned by getEvents is the field itself, not a copy, so the charts are
            // inserted into the data object's events and come before the events in page order.
            pdfData.getEvents().addAll(0, pdfData.getCharts());
        }
        // Entries per page. This matches the four-child cap in initSecondPageView; a larger value
        // would have its extra entries dropped by that cap.
        int count = 4;
        int size = pdfData.getEvents().size();
        for (int i = 0; i < size; i += count) {
            page = document.startPage(pageInfo);
            // Clamps the slice end on the last page. With size 10 and i equal to 8, toIndex is 10
            // rather than 12.
            int toIndex = (i + count) >= size ? size : (i + count);
            // initSecondPageView draws onto this page and also calls finishPage on it.
            initSecondPageView(document, page, pdfData.getEvents().subList(i, toIndex));
        }

        page = document.startPage(pageInfo);
        View thirdPage = initThirdPageView();
        thirdPage.draw(page.getCanvas());
        document.finishPage(page);

        try {
            // Any IOException from opening, writing or closing the stream is only printed by the
            // catch below, and the method still continues.
            FileOutputStream fos = new FileOutputStream(pdfFile);
            document.writeTo(fos);
            fos.flush();
            fos.close();

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Frees the document once the write has been tried, whether or not it succeeded.
        document.close();
        // Logs the elapsed milliseconds for the whole build.
        Logger.w("生成pdf时间:" + (System.currentTimeMillis() - startTime));
        return this;
    }

    /**
     * executePendingBindings pushes the bound values into the views at once. This is needed
     * because the view is drawn right away and is never attached to a window, where bindings would
     * normally run on the next frame.
     */
    private View initFirstPageView() {
        LayoutFirstPageBinding dataBinding = LayoutFirstPageBinding.inflate(LayoutInflater.from(mContext));
        dataBinding.setData(pdfData);
        dataBinding.executePendingBindings();
        layoutView(dataBinding.getRoot());
        return dataBinding.getRoot();
    }

    /**
     * Fills one page with up to four charts, each in a new ChartView stacked in idChartLayout at
     * full width and wrap-content height. The method then draws the page and finishes the page it
     * was given. The child-count check caps the page at four charts even if a longer list is
     * passed.
     */
    private void initSecondPageView(PdfDocument document,PdfDocument.Page page,List<ECGChart> chartList) {
        LayoutSecondPageBinding dataBinding = LayoutSecondPageBinding.inflate(LayoutInflater.from(mContext));
        dataBinding.setData(pdfData);
        for (ECGChart chart : chartList) {
            if (dataBinding.idChartLayout.getChildCount() >= 4) {
                break;
            }
            ChartView chartView = new ChartView(mContext);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            chartView.setLayoutParams(layoutParams);
            chartView.setChart(chart);
            dataBinding.idChartLayout.addView(chartView);
        }
        // Bindings and layout have to run after all chart views are added, so the measured heights
        // include them.
        dataBinding.executePendingBindings();
        layoutView(dataBinding.getRoot());
        dataBinding.getRoot().draw(page.getCanvas());
        document.finishPage(page);
    }

    /**
     * Builds the table page. A column of seven day labels is followed by five tables, each backed
     * by one FormData list. The adapter variable is reused, but each adapter is attached to its
     * RecyclerView before the next one is created.
     */
    private View initThirdPageView() {
        LayoutThirdPageBinding dataBinding = LayoutThirdPageBinding.inflate(LayoutInflater.from(mContext));
        dataBinding.setData(pdfData);
        List<String> mData = new ArrayList<>();
        for (int i = 1; i < 8; i++) {
            // Produces labels for days 1 to 7. The loop starts at 1 and stops before 8.
            mData.add("第 " + i  + " 天");
        }
        // Always 7. Every table below reports this as its row count, so its rows line up with the
        // day column.
        int mSize = mData.size();
        CommonAdapter adapter;

        adapter = new CommonAdapter<String>(mContext, mData, R.layout.item_one_row) {
            // Each row shows one day label in the single text cell.
            @Override
            public void convert(CommonViewHolder holder, String s) {
                holder.setText(R.id.id_text, s);
            }
        };
        dataBinding.idDayRecyclerview.setAdapter(adapter);

        adapter = new CommonAdapter<Integer>(mContext, pdfData.getFormData().getHeartCountList(), R.layout.item_one_row) {
            @Override
            public void convert(CommonViewHolder holder, Integer integer) {
                holder.setText(R.id.id_text, String.valueOf(integer));
            }

            // Reports seven rows whatever the length of the backing list.
            @Override
            public int getItemCount() {
                return mSize;
            }
        };
        dataBinding.idHeartCountRecyclerview.setAdapter(adapter);

        // Each row prints min, average and max in three cells, in that order.
        adapter = new CommonAdapter<HeartRate>(mContext, pdfData.getFormData().getHeartRate(), R.layout.item_three_row) {
            @Override
            public void convert(CommonViewHolder holder, HeartRate rate) {
                holder.setText(R.id.id_text_1, String.valueOf(rate.getMin()))
                        .setText(R.id.id_text_2, String.valueOf(rate.getAverage()))
                        .setText(R.id.id_text_3, String.valueOf(rate.getMax()));
            }

            @Override
            public int getItemCount() {
                return mSize;
            }
        };
        dataBinding.idHeartRecyclerview.setAdapter(adapter);

        // The atrial and ventricular tables both read PrematureBeat through the same getters. Only
        // the backing list differs.
        adapter = new CommonAdapter<PrematureBeat>(mContext, pdfData.getFormData().getApBeats(), R.layout.item_five_row) {
            @Override
            public void convert(CommonViewHolder holder, PrematureBeat beat) {
                holder.setText(R.id.id_text_1, String.valueOf(beat.getVpBeatSingle()))
                        .setText(R.id.id_text_2, String.valueOf(beat.getVpBeatDouble()))
                        .setText(R.id.id_text_3, String.valueOf(beat.getVpBeatSpeed()))
                        .setText(R.id.id_text_4, String.valueOf(beat.getVpBeatTotal()))
                        .setText(R.id.id_text_5, String.valueOf(beat.getPercent()));
            }

            @Override
            public int getItemCount() {
                return mSize;
            }
        };
        dataBinding.idApRecyclerview.setAdapter(adapter);
        adapter = new CommonAdapter<PrematureBeat>(mContext, pdfData.getFormData().getVpBeats(), R.layout.item_five_row) {
            @Override
            public void convert(CommonViewHolder holder, PrematureBeat beat) {
                holder.setText(R.id.id_text_1, String.valueOf(beat.getVpBeatSingle()))
                        .setText(R.id.id_text_2, String.valueOf(beat.getVpBeatDouble()))
                        .setText(R.id.id_text_3, String.valueOf(beat.getVpBeatSpeed()))
                        .setText(R.id.id_text_4, String.valueOf(beat.getVpBeatTotal()))
                        .setText(R.id.id_text_5, String.valueOf(beat.getPercent()));
            }

            @Override
            public int getItemCount() {
                return mSize;
            }
        };
        dataBinding.idVpRecyclerview.setAdapter(adapter);

        adapter = new CommonAdapter<Integer>(mContext, pdfData.getFormData().getBreakCount(), R.layout.item_one_row) {
            @Override
            public void convert(CommonViewHolder holder, Integer integer) {
                holder.setText(R.id.id_text, String.valueOf(integer));
            }

            @Override
            public int getItemCount() {
                return mSize;
            }
        };
        dataBinding.idBreakRecyclerview.setAdapter(adapter);


        dataBinding.executePendingBindings();
        layoutView(dataBinding.getRoot());
        return dataBinding.getRoot();
    }

    /**
     * Sets an exact size for a view that has no parent. Without measure and layout it would keep
     * zero size and draw nothing. The 1240 by 1754 size matches the page size used in createPdf,
     * so the layout fills the page.
     */
    private void layoutView(View firstPage) {
        firstPage.measure(View.MeasureSpec.makeMeasureSpec(1240, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1754, View.MeasureSpec.EXACTLY));
        firstPage.layout(0, 0, 1240, 1754);
    }

    /**
     * Returns the constructor's path. The file exists there only after createPdf has written it
     * successfully.
     */
    public String getPDFPath(){
        return pdfPath;
    }


}
