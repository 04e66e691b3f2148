/*
 * PDF helpers on MuPDF and the Android PdfRenderer: rendering page 0 to a bitmap, keeping only
 * chosen areas of page 0, grafting one page of a second PDF into a first, and sorting links into
 * reading order. getAreasCutoutFromPage gathers image and text-block bounds, keeps those that
 * touch the requested areas, turns everything else into redaction annotations via
 * InverseRectangles.getOuterRectangles in two passes, then sets a CropBox and saves.
 */
package com.artifex.mupdf.util;

import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.util.Log;

import com.artifex.mupdf.fitz.Document;
import com.artifex.mupdf.fitz.Font;
import com.artifex.mupdf.fitz.Image;
import com.artifex.mupdf.fitz.Link;
import com.artifex.mupdf.fitz.Matrix;
import com.artifex.mupdf.fitz.PDFAnnotation;
import com.artifex.mupdf.fitz.PDFDocument;
import com.artifex.mupdf.fitz.PDFPage;
import com.artifex.mupdf.fitz.Page;
import com.artifex.mupdf.fitz.Point;
import com.artifex.mupdf.fitz.Quad;
import com.artifex.mupdf.fitz.Rect;
import com.artifex.mupdf.fitz.StructuredText;
import com.artifex.mupdf.fitz.StructuredTextWalker;
import com.artifex.mupdf.viewer.MuPDFCore;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.stream.Collectors;

public class PDFUtil {
    /**
     * Margin in page units added on each side of a kept image's bounds before the second redaction
     * pass.
     */
    private static final double FUDGE_FACTOR = 3.0d;

    public static Bitmap pdfToBitmap(File file, float scale) {
        try (ParcelFileDescriptor descriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
             PdfRenderer pdfRenderer = new PdfRenderer(descriptor);
             PdfRenderer.Page page = pdfRenderer.openPage(0)) {
            // Bitmap size is the page size times scale, truncated to int; for example a 612x792
            // page at scale 5 becomes 3060x3960.
            int width = (int) (page.getWidth() * scale);
            int height = (int) (page.getHeight() * scale);
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            page.render(bitmap, new android.graphics.Rect(0, 0, width, height), null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
            return bitmap;
        } catch (Exception e) {
            // Any failure while opening, rendering or allocating the bitmap yields null instead of
            // an exception.
            return null;
        }
    }

    public static Bitmap pdfToBitmap(File file) {
        return pdfToBitmap(file, 5.0f);
    }

    private static Rect addFudgeFactor(PointF pointF, Rect rect) {
        // Pads rect by the fudge factor on each side, clamped to the page; for example
        // (1,10,50,60) on a 100x100 page becomes (0,7,53,63).
        return new Rect((float) Double.max(rect.x0 - FUDGE_FACTOR, 0.0d), (float) Double.max(rect.y0 - FUDGE_FACTOR, 0.0d), (float) Double.min(rect.x1 + FUDGE_FACTOR, pointF.x), (float) Double.min(rect.y1 + FUDGE_FACTOR, pointF.y));
    }

    /**
     * Keeps only the given areas of page 0 and redacts the rest. Sets the CropBox around those
     * areas and saves the document to outputPath.
     */
    public static File getAreasCutoutFromPage(MuPDFCore muPDFCore, List<Rect> areas, String outputPath) {
        muPDFCore.gotoPage(0);
        PDFPage pdfPage = muPDFCore.getPage();
        PointF pageSize = muPDFCore.getPageSize(0);
        Rect rect = new Rect(0.0f, 0.0f, pageSize.x, pageSize.y);
        final ArrayList<Rect> imageRects = new ArrayList<>();
        // The walker only records image bounds; text blocks are merely logged and the other
        // callbacks do nothing.
        pdfPage.toStructuredText("preserve-images=yes").walk(new StructuredTextWalker() {
            @Override
            public void beginLine(Rect bbox, int wmode, Point dir) {
            }

            @Override
            public void beginStruct(String standard, String raw, int index) {
            }

            @Override
            public void beginTextBlock(Rect rect2) {
                Log.d("ARA ", "beginTextBlock: " + rect2);
            }

            @Override
            public void endLine() {
            }

            @Override
            public void endStruct() {
            }

            @Override
            public void endTextBlock() {
            }

            @Override
            public void onChar(int c, Point origin, Font font, float size, Quad quad) {
            }

            @Override
            public void onImageBlock(Rect rect2, Matrix matrix, Image image) {
                // Mapping the unit square through the image matrix gives the image's placed bounds
                // on the page.
                Rect rect3 = new Rect(0.0f, 0.0f, 1.0f, 1.0f);
                rect3.transform(matrix);
                imageRects.add(rect3);
            }

            @Override
            public void onVector(Rect bbox, StructuredTextWalker.VectorInfo vectorInfo, int argb) {
            }
        });
        StructuredText.TextBlock[] blocks = pdfPage.toStructuredText().getBlocks();
        new ArrayList<>();
        // Text blocks come from a second structured-text pass, and only their bounding boxes are
        // used.
        List blockBounds = Arrays.stream(blocks).map(textBlock -> textBlock.bbox).collect(Collectors.toList());
        ArrayList keptRects = new ArrayList();
        Iterator it = blockBounds.iterator();
        // A text block is kept whole if it intersects any requested area, so a partly covered
        // block survives in full.
        while (it.hasNext()) {
            Rect rect2 = (Rect) it.next();
            Iterator<Rect> it2 = areas.iterator();
            while (it2.hasNext()) {
                if (intersects(rect2, it2.next())) {
                    keptRects.add(rect2);
                    break;
                }
            }
        }
        // The requested areas are always kept, even where no text block lies; everything outside
        // the kept set becomes a redaction annotation.
        keptRects.addAll(areas);
        Iterator<Rect> it3 = InverseRectangles.getOuterRectangles(rect, keptRects).iterator();
        while (it3.hasNext()) {
            pdfPage.createAnnotation(PDFAnnotation.TYPE_REDACT).setRect(it3.next());
        }
        // This first pass passes 0 as the second argument and the pass below passes 1; padded
        // image bounds are added to the kept set between the two passes.
        pdfPage.applyRedactions(false, 0);
        // An image that intersects any requested area is kept with the fudge margin around it.
        for (Rect rect3 : imageRects) {
            for (Rect rect4 : areas) {
                if (intersects(rect3, rect4)) {
                    keptRects.add(addFudgeFactor(pageSize, rect3));
                    break;
                }
            }
        }
        Iterator<Rect> it4 = InverseRectangles.getOuterRectangles(rect, keptRects).iterator();
        while (it4.hasNext()) {
            pdfPage.createAnnotation(PDFAnnotation.TYPE_REDACT).setRect(it4.next());
        }
        pdfPage.applyRedactions(false, 1);
        // The CropBox is the union of the requested areas after getPdfDocumentRect flips each one
        // vertically, which also rewrites the y values of the caller's Rect objects.
        Rect cropBox = new Rect();
        Iterator<Rect> it5 = areas.iterator();
        while (it5.hasNext()) {
            cropBox.union(getPdfDocumentRect(pageSize, it5.next()));
        }
        pdfPage.getObject().put(muPDFCore.getDoc().newName("CropBox"), cropBox);
        // The whole document is saved to outputPath with compression and compact garbage
        // collection, and a File for that path is returned.
        muPDFCore.getDoc().save(outputPath, "compress=yes,garbage=compact");
        return new File(outputPath);
    }

    private static Rect getPdfDocumentRect(PointF pointF, Rect rect) {
        // Flips rect vertically within the page height while keeping its height: on a 792-high
        // page, y0 100 and y1 150 become y0 642 and y1 692. The passed Rect is changed in place.
        float fAbs = Math.abs(rect.y1 - rect.y0);
        rect.y0 = pointF.y - rect.y1;
        rect.y1 = rect.y0 + fAbs;
        return rect;
    }

    private static boolean intersects(Rect rect, Rect rect2) {
        return rect.x0 < rect2.x1 && rect.x1 > rect2.x0 && rect.y0 < rect2.y1 && rect.y1 > rect2.y0;
    }

    /**
     * Inserts page 0 of rightFile as page 1 of leftFile and saves the result to mergedFile. Both inputs must be
     * PDFs, or the cast throws.
     */
    public static File mergePdfFiles(File mergedFile, File leftFile, File rightFile) throws RuntimeException {
        Document documentOpenDocument = Document.openDocument(leftFile.getAbsolutePath());
        Document documentOpenDocument2 = Document.openDocument(rightFile.getAbsolutePath());
        PDFDocument pdfDocument = (PDFDocument) documentOpenDocument;
        PDFDocument pdfDocument2 = (PDFDocument) documentOpenDocument2;
        int length = 0;
        try {
            // Index 1 puts the grafted page in second position; any failure is rethrown unchecked.
            pdfDocument.graftPage(1, pdfDocument2, 0);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        Page sourcePage = pdfDocument2.loadPage(0);
        Page insertedPage = pdfDocument.loadPage(1);
        // Each source link is recreated on the inserted page with the same bounds and URI; a null
        // array leaves length at 0, so none are added.
        Link[] links = sourcePage.getLinks();
        if (links != null) {
            length = links.length;
        }
        for (int i = 0; i < length; i++) {
            Link link = links[i];
            Log.d("ARAPDFUtil", "linking....");
            insertedPage.createLink(link.getBounds(), link.getURI());
        }
        pdfDocument.save(mergedFile.getAbsolutePath(), "");
        return mergedFile;
    }

    /**
     * Links whose y0 is within 0.5 of the topmost y0 in their row count as one row and are ordered by x0. For
     * example, y0 10.2 and 10.6 are compared by x0. Exceptions are logged, not thrown.
     */
    public static void sortLinksGeometrically(Link[] linkArr) {
        try {
            // Sorting works on a clone that is copied back only at the end, so an exception leaves
            // linkArr in its original order.
            Link[] sorted = linkArr.clone();
            Arrays.sort(sorted, (link, link2) -> Float.compare(link.getBounds().y0, link2.getBounds().y0));
            int start = 0;
            // Running one past the end makes the last row get sorted too, and each new row starts
            // where the previous one was closed.
            for (int i = 1; i <= sorted.length; i++) {
                if (i == sorted.length || sorted[i].getBounds().y0 - sorted[start].getBounds().y0 > 0.5f) {
                    Arrays.sort(sorted, start, i, (link, link2) -> Float.compare(link.getBounds().x0, link2.getBounds().x0));
                    start = i;
                }
            }
            System.arraycopy(sorted, 0, linkArr, 0, sorted.length);
        } catch (Exception e) {
            Log.w("LinkSorter", "Sorting failed, using original order :", e);
        }
    }
}
