/*
 * Builds an A4 ECG report PDF with iText from a NormalReportPDFData. It writes a header of title,
 * report time, patient details, mean heart rate and duration. It then splits the samples into
 * pages of pageCount, renders each page through a fresh ECGDraw onto a bitmap, and embeds it as a
 * scaled JPEG under a scale-and-speed caption. createPdf sets totalPage and the font bfChinese,
 * and the PdfPageHelper footer reads both as each page ends. The caller constructs the creator,
 * calls createPdf, then reads getPDFPath.
 */
package com.torvolio.pdf.normal;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.text.TextUtils;

import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Chunk;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Element;
import com.itextpdf.text.Font;
import com.itextpdf.text.Image;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.pdf.BaseFont;
import com.itextpdf.text.pdf.PdfContentByte;
import com.itextpdf.text.pdf.PdfPageEventHelper;
import com.itextpdf.text.pdf.PdfWriter;
import com.itextpdf.text.pdf.draw.LineSeparator;
import com.torvolio.pdf.R;
import com.torvolio.pdf.utils.DateUtils;
import com.torvolio.pdf.utils.PDFUtils;
import com.ixlevia.common.utils.CommonUtils;
import com.ixlevia.logger.Logger;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 描述:心电报告pdf生成类
 */
public class NormalReportPDFCreator {
    private String pdfPath;
    private Context mContext;
    private NormalReportPDFData pdfData;
    private BaseFont bfChinese;
    /**
     * Samples per page; createPdf sets it before any page slicing.
     */
    private int pageCount;

    /**
     * Read by PdfPageHelper for the page total in the footer.
     */
    private int totalPage;

    public NormalReportPDFCreator(Context context, NormalReportPDFData pdfData, String path) {
        this.mContext = context;
        this.pdfData = pdfData;
        this.pdfPath = path;
    }

    private List<Float> getPageData(List<Float> dealDatas, int i) {
        // Slices page i, counting from 1. With pageCount 15000 and 40000 samples, page 1 is
        // [0,15000), page 2 is [15000,30000) and page 3 is [30000,40000). The start is not
        // clamped, so i must not exceed totalPage.
        if (dealDatas.size() > i * pageCount) {
            return dealDatas.subList((i - 1) * pageCount, pageCount * i);
        } else {
            return dealDatas.subList((i - 1) * pageCount, dealDatas.size());
        }
    }

    private List<Integer> getPagePeaks(List<Integer> dealpeaks, int i) {
        if (dealpeaks.size() > i * pageCount) {
            return dealpeaks.subList((i - 1) * pageCount, pageCount * i);
        } else {
            // Clamps the start, so a peak list shorter than the data yields an empty list for
            // later pages instead of throwing.
            return dealpeaks.subList(Math.min((i - 1) * pageCount, dealpeaks.size()), dealpeaks.size());
        }
    }

    public String getPDFPath() {
        return pdfPath;
    }

    private Bitmap createViewBitmap(ECGDraw ecgDraw) {
        // Matches the 30 by 40 grid of 5 mm boxes that ECGDraw paints; an ECGDraw must already
        // exist so the static context is set.
        int w = (int) (ECGDraw.mm2pxX(5) * 30);
        int h = (int) (ECGDraw.mm2pxY(5) * 40);
        //位图宽高比网格多留8像素
        Bitmap bmp = Bitmap.createBitmap(w + 8, h + 8, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        canvas.drawColor(Color.WHITE);
        ecgDraw.onDraw(canvas);
        return bmp;
    }

    public NormalReportPDFCreator createPdf() {
        // When there is no data or no samples, it returns without writing a file.
        if (pdfData == null || pdfData.getEcgDatas().size() <= 0) {
            return this;
        }
        List<Float> dataList = pdfData.getEcgDatas();
        Logger.w("dealDatas size:", dataList.size());
        int duration = pdfData.getDuration();
        // duration is in seconds, so duration*sample caps the samples; for example, 30 s at 500 Hz
        // keeps at most 15000.
        int sample = duration * pdfData.getSample();
        if (dataList.size() > sample) {
            dataList = dataList.subList(0, sample);
        }
        Logger.w("peaks size:", pdfData.getPeaks().size(), " ,deal size:", dataList.size());
        // Same 30-seconds-per-page rule that ECGDraw.setWaveSpeed uses, so each page's slice
        // exactly fills its five rows.
        if (pdfData.getSample() == 256) {
            pageCount = 7680;
        } else {
            pageCount = 15000;
        }
        pageCount = (int) (pageCount / (pdfData.getWaveSpeed() / 25f));
        totalPage = dataList.size() / pageCount;
        // Ceiling division: 40000 samples at 15000 per page give two full pages plus a partial
        // one, three in all.
        totalPage = dataList.size() % pageCount > 0 ? totalPage + 1 : totalPage;
        Logger.w("totalPage:", totalPage);

        Logger.w("绘制页数:", totalPage);
        //1.新建document对象
        Document document = null;
        // A single-page report gets no top margin.
        if (totalPage <= 1) {
            document = new Document(PageSize.A4, 30, 30, 0, 30);
        } else {
            document = new Document(PageSize.A4, 30, 30, 30, 30);
        }
        //字体
        try {
            // The footer uses the same font, and a failure here skips the whole body through the
            // catch below.
            bfChinese = BaseFont.createFont("assets/fonts/simhei.ttf", BaseFont.IDENTITY_H, false);
            Font font = new Font(bfChinese, 10, Font.NORMAL);
            Font fontC = new Font(bfChinese, 12, Font.NORMAL);

            File pdfF = new File(pdfPath);
            if (!pdfF.exists()) {
                pdfF.createNewFile();
            }
            //2.建立一个书写器(Writer)与document对象关联，通过书写器(Writer)可以将文档写入到磁盘中
            PdfWriter writer = PdfWriter.getInstance(document, new FileOutputStream(pdfPath));
            document.open();

            Paragraph paragraph = new Paragraph(pdfData.getTitle(), fontC);
            paragraph.setIndentationLeft(40);
            font.setColor(169, 169, 169);
            //时间
            Chunk dateTime = new Chunk("   \t"
                    + pdfData.getReportTime() + "\t",
                    font);
            paragraph.add(dateTime);
            font.setColor(0, 0, 0);

            Chunk name = new Chunk(mContext.getResources().getString(R.string.pdf_name) + " " + pdfData.getName() + "\t ", font);
            Chunk sex = new Chunk("  " + mContext.getResources().getString(R.string.pdf_gender) + pdfData.getSex() + "\t", font);
            Chunk age = new Chunk("  " + mContext.getResources().getString(R.string.pdf_age) + pdfData.getAge() + mContext.getResources().getString(R.string.pdf_sui) + "\t", font);
            Phrase firstLinePhrase = new Phrase();
            if (!TextUtils.isEmpty(pdfData.getName())) {
                firstLinePhrase.add(name);
            }
            if (!TextUtils.isEmpty(pdfData.getSex())) {
                firstLinePhrase.add(sex);
            }
            // A negative age hides the age chunk; name and sex are hidden when empty.
            if (pdfData.getAge() >= 0) {
                firstLinePhrase.add(age);
            }
            Paragraph paragraph2 = new Paragraph();
            paragraph2.setIndentationLeft(40);
            paragraph2.add(firstLinePhrase);

            Chunk heartRate = new Chunk(mContext.getResources().getString(R.string.pdf_mean_heart_rate2) + PDFUtils.getShowHeartRate(pdfData.getHeartRate()) +
                    "bpm\t", font);
            // Seconds are converted to milliseconds for DateUtils.splitTimeStr.
            Chunk duration2 = new Chunk("  " + mContext.getResources().getString(R.string.pdf_duration) + DateUtils.splitTimeStr(pdfData.getDuration() * 1000, true) + "\t", font);
            Phrase secondLinePhrase = new Phrase();
            secondLinePhrase.add(heartRate);
            if (pdfData.getDuration() >= 0) {
                secondLinePhrase.add(duration2);
            }
            Paragraph paragraph3 = new Paragraph();
            paragraph3.setIndentationLeft(40);
            paragraph3.add(secondLinePhrase);

            Paragraph paragraph4 = new Paragraph();
            LineSeparator line = new LineSeparator();
            line.setLineColor(new BaseColor(0, 191, 255));
            line.setPercentage(50f);
            line.setAlignment(0);
            Chunk linetarget = new Chunk(line);
            paragraph4.setIndentationLeft(40);
            paragraph4.add(linetarget);
            //标尺 定量
            Paragraph paragraph5 = new Paragraph(mContext.getString(R.string.pdf_unit) +
                    pdfData.getWaveScale() + "mm/mV," + CommonUtils.parseFloat2String(pdfData.getWaveSpeed()) + "mm/s", font);
            // Right-aligned; this caption is added again above every page's image.
            paragraph5.setAlignment(2);

            writer.setPageEvent(new PdfPageHelper());
            //添加段落
            paragraph2.setSpacingBefore(5.0f);
            paragraph3.setSpacingBefore(5.0f);
            paragraph4.setSpacingBefore(5.0f);
            paragraph5.setSpacingBefore(5.0f);
            paragraph5.setIndentationRight(40);

            // Order on the page: title with report time, separator line, patient line, heart-rate
            // line.
            document.add(paragraph);
            document.add(paragraph4);
            document.add(paragraph2);
            document.add(paragraph3);


            // Peak ticks are drawn only when the report time parses and is later than a fixed
            // cutoff; an unparsable time leaves them off.
            boolean drawPeak = false;
            try {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date d1 = simpleDateFormat.parse(pdfData.getReportTime());
                Date d2 = simpleDateFormat.parse("2019-11-14 17:00:00");
                long diff = d1.getTime() - d2.getTime();
                drawPeak = diff > 0;
            } catch (ParseException e) {
                e.printStackTrace();
            }
            for (int i = 1; i <= totalPage; i++) {

                // A fresh ECGDraw per page keeps earlier pages' samples out, since setECGDatas
                // appends.
                ECGDraw createView = new ECGDraw(mContext);
                createView.setPeaks(getPagePeaks(pdfData.getPeaks(), i));
                createView.setECGDatas(getPageData(dataList, i));
                createView.setPage(i);
                // setSample must precede setWaveSpeed, because setWaveSpeed reads the sample rate.
                createView.setSample(pdfData.getSample());
                createView.setWaveScale(pdfData.getWaveScale());
                createView.setWaveSpeed(pdfData.getWaveSpeed());
                createView.setDrawPeaks(drawPeak);

                Bitmap bitmap = createViewBitmap(createView);
                int w = bitmap.getWidth();
                int h = bitmap.getHeight();
                Image image = Image.getInstance(bitmap2Bytes(bitmap));

                // scalePercent takes percents, so the image always ends up 0.8*565 = 452 by about
                // 0.8*812 = 650 points, whatever the bitmap's pixel size.
                float scale1 = 565f / w * 80f;
                float scale2 = 812f / h * 80f;
                image.scalePercent(scale1, scale2);
                image.setAlignment(Element.ALIGN_CENTER);
                document.add(paragraph5);
                document.add(image);
                document.newPage();
                // Recycled once its JPEG bytes are in the Image, freeing the pixel buffer before
                // the next page.
                bitmap.recycle();
                Logger.w("pdf绘制页数:", i);
            }

            writer.flush();

        } catch (DocumentException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        //4.关闭文档
        document.close();
        return this;
    }

    /**
     * 对数据进行抽样
     */
    private List<Float> filterData(List<Float> ecgDatas) {
        List<Float> dealDatas = new ArrayList<>();
        int size = ecgDatas.size();
        // Keeps samples whose index is divisible by 4; inserting at i/4 always equals the current
        // size, so each insert appends. For example, 10 samples keep indices 0, 4 and 8.
        for (int i = 0; i < size; i++) {
            if (i % 4 == 0) {
                dealDatas.add((int) Math.floor(i / 4), ecgDatas.get(i));
            }
        }
        return dealDatas;
    }

    private byte[] bitmap2Bytes(Bitmap bm) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // JPEG at quality 30 keeps the embedded page images small.
        bm.compress(Bitmap.CompressFormat.JPEG, 30, baos);
        return baos.toByteArray();
    }

    class PdfPageHelper extends PdfPageEventHelper {
        @Override
        public void onEndPage(PdfWriter writer, Document document) {
            super.onEndPage(writer, document);
            PdfContentByte cb = writer.getDirectContent();
            cb.saveState();
            cb.beginText();
            cb.setFontAndSize(bfChinese, 10);
            float y = document.bottom(10);
            float x2 = document.right(40);
            cb.showTextAligned(Element.ALIGN_LEFT, "本心电记录可为医护人员的诊断提供参考", document.left(40), y, 0);
            cb.showTextAligned(Element.ALIGN_RIGHT, "第" + writer.getPageNumber() + "页，共" + totalPage + "页", x2, y, 0);
            cb.endText();
            cb.restoreState();
        }
    }
}
