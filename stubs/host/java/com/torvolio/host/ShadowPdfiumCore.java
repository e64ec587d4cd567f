/* Host stand-in: a Robolectric shadow of com.shockwave.pdfium.PdfiumCore, whose native library (pdfium,
   built for Android's ABIs only) the JVM host cannot load; set for every run in robolectric.properties. */
package com.torvolio.host;

import android.graphics.Bitmap;
import android.os.ParcelFileDescriptor;

import com.shockwave.pdfium.PdfDocument;
import com.shockwave.pdfium.PdfiumCore;
import com.shockwave.pdfium.util.Size;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.rendering.PDFRenderer;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * The documents are opened and their pages measured and drawn by PDFBox, in place of pdfium's natives:
 * a page is drawn scaled to the asked size at the asked place of the bitmap, on white, as pdfium does.
 */
@Implements(PdfiumCore.class)
public class ShadowPdfiumCore {
    private static final Map<Long, PDDocument> documents = new HashMap<>();
    private static final Map<Long, long[]> pages = new HashMap<>(); // page pointer -> {document pointer, index}
    private static long next = 1;

    @Implementation
    protected PdfDocument newDocument(ParcelFileDescriptor fd, String password) throws IOException {
        PdfDocument document = newDocument(new FileInputStream(fd.getFileDescriptor()).readAllBytes(), password);
        ReflectionHelpers.setField(document, "parcelFileDescriptor", fd);
        return document;
    }

    @Implementation
    protected PdfDocument newDocument(byte[] data, String password) throws IOException {
        // A wrong or missing password ends in PDFBox's InvalidPasswordException here, not in the
        // PdfPasswordException that the pdfium library throws.
        PDDocument pdf = password == null ? PDDocument.load(data) : PDDocument.load(data, password);
        PdfDocument document = ReflectionHelpers.callConstructor(PdfDocument.class);
        synchronized (documents) {
            documents.put(next, pdf);
            ReflectionHelpers.setField(document, "mNativeDocPtr", next++);
        }
        return document;
    }

    private static PDDocument document(long docPtr) {
        synchronized (documents) {
            return documents.get(docPtr);
        }
    }

    private static PDRectangle box(long docPtr, int index) {
        return document(docPtr).getPage(index).getCropBox();
    }

    @Implementation
    protected void nativeCloseDocument(long docPtr) throws IOException {
        PDDocument pdf;
        synchronized (documents) {
            pdf = documents.remove(docPtr);
            pages.values().removeIf(p -> p[0] == docPtr);
        }
        if (pdf != null) {
            pdf.close();
        }
    }

    @Implementation
    protected int nativeGetPageCount(long docPtr) {
        return document(docPtr).getNumberOfPages();
    }

    @Implementation
    protected long nativeLoadPage(long docPtr, int index) {
        synchronized (documents) {
            pages.put(next, new long[]{docPtr, index});
            return next++;
        }
    }

    @Implementation
    protected void nativeClosePage(long pagePtr) {
        synchronized (documents) {
            pages.remove(pagePtr);
        }
    }

    private static long[] page(long pagePtr) {
        synchronized (documents) {
            return pages.get(pagePtr);
        }
    }

    @Implementation
    protected int nativeGetPageWidthPoint(long pagePtr) {
        return (int) box(page(pagePtr)[0], (int) page(pagePtr)[1]).getWidth();
    }

    @Implementation
    protected int nativeGetPageHeightPoint(long pagePtr) {
        return (int) box(page(pagePtr)[0], (int) page(pagePtr)[1]).getHeight();
    }

    @Implementation
    protected int nativeGetPageWidthPixel(long pagePtr, int dpi) {
        return nativeGetPageWidthPoint(pagePtr) * dpi / 72;
    }

    @Implementation
    protected int nativeGetPageHeightPixel(long pagePtr, int dpi) {
        return nativeGetPageHeightPoint(pagePtr) * dpi / 72;
    }

    @Implementation
    protected Size nativeGetPageSizeByIndex(long docPtr, int index, int dpi) {
        PDRectangle box = box(docPtr, index);
        return new Size((int) (box.getWidth() * dpi / 72), (int) (box.getHeight() * dpi / 72));
    }

    /**
     * renderAnnot is ignored here, unlike pdfium, which draws the page's annotations only when it
     * is true.
     */
    @Implementation
    protected void nativeRenderPageBitmap(long pagePtr, Bitmap bitmap, int dpi, int startX, int startY,
                                          int drawSizeHor, int drawSizeVer, boolean renderAnnot) throws IOException {
        long[] page = page(pagePtr);
        PDDocument pdf = document(page[0]);
        PDRectangle box = box(page[0], (int) page[1]);
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        BufferedImage image = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        image.setRGB(0, 0, w, h, pixels, 0, w);
        Graphics2D g = image.createGraphics();
        g.setBackground(Color.WHITE); // PDFBox clears the page with it
        g.translate(startX, startY);
        g.scale(drawSizeHor / box.getWidth(), drawSizeVer / box.getHeight());
        synchronized (pdf) {
            new PDFRenderer(pdf).renderPageToGraphics((int) page[1], g);
        }
        g.dispose();
        image.getRGB(0, 0, w, h, pixels, 0, w);
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
    }

    @Implementation
    protected String nativeGetDocumentMetaText(long docPtr, String tag) {
        String value = document(docPtr).getDocumentInformation().getCustomMetadataValue(tag);
        return value == null ? "" : value;
    }

    /**
     * This always returns null, so every document has no bookmarks here, unlike pdfium, which
     * walks the document's outline.
     */
    @Implementation
    protected Long nativeGetFirstChildBookmark(long docPtr, Long bookmarkPtr) {
        return null;
    }

    /**
     * This always returns an empty array, so no page has links here, unlike pdfium, which returns
     * the page's link annotations.
     */
    @Implementation
    protected long[] nativeGetPageLinks(long pagePtr) {
        return new long[0];
    }
}
