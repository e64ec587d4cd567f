/* Host stand-in: a Robolectric shadow of android.graphics.pdf.PdfDocument, whose native PDF writer the
   JVM host lacks; set for every run in robolectric.properties. */
package com.torvolio.host;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.pdf.PdfDocument;

import com.itextpdf.text.Document;
import com.itextpdf.text.Image;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.PdfWriter;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Each page is a real canvas over a white bitmap of the page's size (one pixel a point, as the
 * platform's PDF canvas); writeTo writes a PDF with iText that holds each finished page as its picture.
 */
@Implements(PdfDocument.class)
public class ShadowPdfDocument {
    private final List<PdfDocument.PageInfo> pages = new ArrayList<>();
    private final List<Bitmap> pictures = new ArrayList<>();
    private PdfDocument.Page current;
    private Bitmap currentPicture;
    private boolean closed;

    @Implementation
    protected void __constructor__() {
    }

    @Implementation
    protected PdfDocument.Page startPage(PdfDocument.PageInfo info) {
        check();
        if (info == null) {
            throw new IllegalArgumentException("page cannot be null");
        }
        currentPicture = Bitmap.createBitmap(info.getPageWidth(), info.getPageHeight(), Bitmap.Config.ARGB_8888);
        currentPicture.eraseColor(Color.WHITE);
        current = ReflectionHelpers.callConstructor(PdfDocument.Page.class,
                ClassParameter.from(Canvas.class, new Canvas(currentPicture)), ClassParameter.from(PdfDocument.PageInfo.class, info));
        return current;
    }

    @Implementation
    protected void finishPage(PdfDocument.Page page) {
        if (closed) {
            throw new IllegalStateException("document is closed!");
        }
        // A null page ends in IllegalStateException here, where Android's PdfDocument throws
        // IllegalArgumentException for it.
        if (page == null || page != current) {
            throw new IllegalStateException("invalid page");
        }
        pages.add(page.getInfo());
        pictures.add(currentPicture);
        ReflectionHelpers.callInstanceMethod(page, "finish");
        current = null;
        currentPicture = null;
    }

    /**
     * Each finished page goes into the PDF as one PNG picture, so text and lines drawn on its
     * canvas come out as pixels, unlike Android's PdfDocument, which writes them as PDF drawing
     * content.
     */
    @Implementation
    protected void writeTo(OutputStream out) throws IOException {
        check();
        if (out == null) {
            throw new IllegalArgumentException("out cannot be null!");
        }
        Document document = new Document();
        try {
            PdfWriter writer = PdfWriter.getInstance(document, out);
            writer.setCloseStream(false);
            for (int i = 0; i < pictures.size(); i++) {
                Rectangle size = new Rectangle(pages.get(i).getPageWidth(), pages.get(i).getPageHeight());
                document.setPageSize(size);
                document.setMargins(0, 0, 0, 0);
                if (i == 0) {
                    document.open();
                } else {
                    document.newPage();
                }
                ByteArrayOutputStream png = new ByteArrayOutputStream();
                pictures.get(i).compress(Bitmap.CompressFormat.PNG, 100, png);
                Image image = Image.getInstance(png.toByteArray());
                image.scaleAbsolute(size.getWidth(), size.getHeight());
                image.setAbsolutePosition(0, 0);
                document.add(image);
            }
            if (document.isOpen()) {
                document.close();
            }
        } catch (com.itextpdf.text.DocumentException e) {
            throw new IOException(e);
        }
    }

    @Implementation
    protected List<PdfDocument.PageInfo> getPages() {
        return new ArrayList<>(pages);
    }

    @Implementation
    protected void close() {
        if (current != null) {
            throw new IllegalStateException("Current page not finished!");
        }
        closed = true;
        pictures.clear();
    }

    private void check() {
        if (closed) {
            throw new IllegalStateException("document is closed!");
        }
        if (current != null) {
            throw new IllegalStateException("Current page not finished!");
        }
    }
}
