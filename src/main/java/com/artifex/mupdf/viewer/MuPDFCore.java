package com.artifex.mupdf.viewer;

import android.graphics.Bitmap;
import android.graphics.PointF;

import com.artifex.mupdf.fitz.Cookie;
import com.artifex.mupdf.fitz.Document;
import com.artifex.mupdf.fitz.Link;
import com.artifex.mupdf.fitz.Matrix;
import com.artifex.mupdf.fitz.PDFDocument;
import com.artifex.mupdf.fitz.PDFPage;
import com.artifex.mupdf.fitz.Page;
import com.artifex.mupdf.fitz.Rect;
import com.artifex.mupdf.fitz.android.AndroidDrawDevice;
import com.artifex.mupdf.util.PDFUtil;

/**
 * One open PDF document for the viewer: page sizes, links and rendering. With two display pages
 * a view shows a page and the one after it side by side; the second page's links are the "core
 * links" (getLinks), shifted by the first page's width.
 */
public class MuPDFCore {
    private Document doc;
    private int currentPage = -1;
    private Page page;
    private int displayPages = 1;
    private Link[] coreLinks;

    public MuPDFCore(String path) {
        doc = Document.openDocument(path);
        gotoPage(0);
    }

    public synchronized int countPages() {
        return doc.countPages();
    }

    public boolean isReflowable() {
        return doc.isReflowable();
    }

    /** Reflow is not supported for PDF, so the page to show stays the current one. */
    public int layout(int oldPage, int w, int h, int em) {
        return oldPage;
    }

    public synchronized void gotoPage(int pageNumber) {
        if (pageNumber >= countPages()) pageNumber = countPages() - 1;
        if (pageNumber < 0) pageNumber = 0;
        if (pageNumber == currentPage && page != null) return;
        currentPage = pageNumber;
        if (page != null) page.destroy();
        page = doc.loadPage(pageNumber);
        coreLinks = null;
        if (displayPages > 1 && pageNumber + 1 < countPages()) {
            float shift = page.getBounds().x1;
            Page nextPage = doc.loadPage(pageNumber + 1);
            Link[] next;
            try {
                next = nextPage.getLinks();
            } finally {
                nextPage.destroy();
            }
            coreLinks = new Link[next.length];
            for (int i = 0; i < next.length; i++) {
                Rect b = next[i].getBounds();
                coreLinks[i] = new Link(new Rect(b.x0 + shift, b.y0, b.x1 + shift, b.y1), next[i].getURI());
            }
        }
    }

    public synchronized PDFPage getPage() {
        return (PDFPage) page;
    }

    public PDFDocument getDoc() {
        return (PDFDocument) doc;
    }

    public synchronized PointF getPageSize(int pageNumber) {
        gotoPage(pageNumber);
        Rect b = page.getBounds();
        return new PointF(b.x1 - b.x0, b.y1 - b.y0);
    }

    public synchronized Link[] getPageLinks(int pageNumber) {
        gotoPage(pageNumber);
        return page.getLinks();
    }

    /** Links of the second displayed page, or null when one page is displayed. */
    public synchronized Link[] getLinks() {
        return coreLinks;
    }

    public synchronized void sortLinksGeometrically() {
        if (coreLinks != null) PDFUtil.sortLinksGeometrically(coreLinks);
    }

    public int getDisPlayPages() {
        return displayPages;
    }

    public synchronized void setDisplayPages(int pages) {
        displayPages = Math.max(1, pages);
        int pageNumber = currentPage;
        currentPage = -1;
        gotoPage(pageNumber);
    }

    /** Link extraction runs synchronously, so there is nothing to stop. */
    public void cancelLinkInfoExtraction() {
    }

    /**
     * Renders the displayed page(s) scaled to pageW x pageH pixels and copies the patch starting at
     * (patchX, patchY) into bm.
     */
    public synchronized void drawPage(Bitmap bm, int pageNumber, int pageW, int pageH, int patchX, int patchY,
                                      int patchW, int patchH, Cookie cookie) {
        gotoPage(pageNumber);
        Rect bounds = page.getBounds();
        int shown = (displayPages > 1 && pageNumber + 1 < countPages()) ? displayPages : 1;
        float width = (bounds.x1 - bounds.x0) * shown;
        float scaleX = pageW / width;
        float scaleY = pageH / (bounds.y1 - bounds.y0);
        AndroidDrawDevice dev = new AndroidDrawDevice(bm, patchX, patchY);
        try {
            page.run(dev, new Matrix(scaleX, scaleY), cookie);
            if (shown > 1) {
                Page next = doc.loadPage(pageNumber + 1);
                try {
                    Matrix ctm = new Matrix(scaleX, scaleY);
                    ctm.e = (bounds.x1 - bounds.x0) * scaleX;
                    next.run(dev, ctm, cookie);
                } finally {
                    next.destroy();
                }
            }
        } finally {
            try {
                dev.close();
            } finally {
                dev.destroy();
            }
        }
    }

    public void updatePage(Bitmap bm, int pageNumber, int pageW, int pageH, int patchX, int patchY,
                           int patchW, int patchH, Cookie cookie) {
        drawPage(bm, pageNumber, pageW, pageH, patchX, patchY, patchW, patchH, cookie);
    }

    public void drawPagePartInNative(Bitmap bm, int pageNumber, int pageW, int pageH, int patchX, int patchY,
                                     int patchW, int patchH, Cookie cookie) {
        drawPage(bm, pageNumber, pageW, pageH, patchX, patchY, patchW, patchH, cookie);
    }

    public synchronized void onDestroy() {
        if (doc != null) doc.destroy();
        doc = null;
        page = null;
    }
}
