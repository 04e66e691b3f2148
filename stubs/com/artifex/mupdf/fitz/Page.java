// Stand-in for MuPDF's com.artifex.mupdf.fitz.Page (MuPDF's Java bindings are not served by any
// registry), backed by PdfBox-Android. Page space is MuPDF's: points, origin at the top left of
// the page's crop box, y going down (PDF user space is flipped into it). Page rotation is not
// applied.
package com.artifex.mupdf.fitz;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.artifex.mupdf.fitz.android.AndroidDrawDevice;
import com.tom_roush.pdfbox.pdmodel.PDPage;
import com.tom_roush.pdfbox.pdmodel.common.PDRectangle;
import com.tom_roush.pdfbox.pdmodel.interactive.action.PDAction;
import com.tom_roush.pdfbox.pdmodel.interactive.action.PDActionURI;
import com.tom_roush.pdfbox.pdmodel.interactive.annotation.PDAnnotation;
import com.tom_roush.pdfbox.pdmodel.interactive.annotation.PDAnnotationLink;
import com.tom_roush.pdfbox.pdmodel.interactive.annotation.PDBorderStyleDictionary;
import com.tom_roush.pdfbox.rendering.PDFRenderer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class Page {
    protected final PDFDocument doc;
    protected final PDPage page;
    protected final int number;

    Page(PDFDocument doc, PDPage page, int number) {
        this.doc = doc;
        this.page = page;
        this.number = number;
    }

    public void destroy() {
    }

    PDRectangle box() {
        return page.getCropBox();
    }

    /** PDF user space rectangle to page space. */
    Rect toPageSpace(PDRectangle r) {
        PDRectangle b = box();
        return new Rect(r.getLowerLeftX() - b.getLowerLeftX(), b.getUpperRightY() - r.getUpperRightY(),
                r.getUpperRightX() - b.getLowerLeftX(), b.getUpperRightY() - r.getLowerLeftY());
    }

    /** Page space rectangle to PDF user space. */
    PDRectangle toUserSpace(Rect r) {
        PDRectangle b = box();
        float llx = b.getLowerLeftX() + Math.min(r.x0, r.x1);
        float lly = b.getUpperRightY() - Math.max(r.y0, r.y1);
        return new PDRectangle(llx, lly, Math.abs(r.x1 - r.x0), Math.abs(r.y1 - r.y0));
    }

    public Rect getBounds() {
        PDRectangle b = box();
        return new Rect(0, 0, b.getWidth(), b.getHeight());
    }

    /** The page's link annotations that open a URI; other link actions are left out. */
    public Link[] getLinks() {
        List<Link> links = new ArrayList<>();
        try {
            for (PDAnnotation annotation : page.getAnnotations()) {
                if (!(annotation instanceof PDAnnotationLink)) continue;
                PDAction action = ((PDAnnotationLink) annotation).getAction();
                if (action instanceof PDActionURI && ((PDActionURI) action).getURI() != null) {
                    links.add(new Link(toPageSpace(annotation.getRectangle()), ((PDActionURI) action).getURI()));
                }
            }
        } catch (IOException e) {
            throw new RuntimeException("cannot read links of page " + number, e);
        }
        return links.toArray(new Link[0]);
    }

    /** Adds a borderless link annotation over bounds (page space) that opens uri. */
    public Link createLink(Rect bounds, String uri) {
        try {
            PDAnnotationLink link = new PDAnnotationLink();
            link.setRectangle(toUserSpace(bounds));
            PDBorderStyleDictionary border = new PDBorderStyleDictionary();
            border.setWidth(0);
            link.setBorderStyle(border);
            PDActionURI action = new PDActionURI();
            action.setURI(uri);
            link.setAction(action);
            page.getAnnotations().add(link);
            return new Link(new Rect(bounds), uri);
        } catch (IOException e) {
            throw new RuntimeException("cannot add link to page " + number, e);
        }
    }

    public StructuredText toStructuredText() {
        return toStructuredText(null);
    }

    /** Text blocks, lines and characters of the page; with "preserve-images" also its image blocks. */
    public StructuredText toStructuredText(String options) {
        boolean images = options != null && options.contains("preserve-images");
        try {
            return StructuredText.extract(this, images);
        } catch (IOException e) {
            throw new RuntimeException("cannot extract text of page " + number, e);
        }
    }

    /**
     * Draws the page onto dev. ctm maps page space to device pixels (MuPDFCore uses a pure scale);
     * the device's origin is the pixel of the full rendering that lands at the bitmap's top left.
     */
    public void run(Device dev, Matrix ctm, Cookie cookie) {
        if (!(dev instanceof AndroidDrawDevice)) return;
        if (cookie != null && cookie.isAborted()) return;
        AndroidDrawDevice draw = (AndroidDrawDevice) dev;
        Bitmap bitmap = draw.getBitmap();
        if (bitmap == null || bitmap.isRecycled()) return;
        Canvas canvas = new Canvas(bitmap);
        canvas.translate(ctm.e - draw.getOriginX(), ctm.f - draw.getOriginY());
        PDRectangle b = box();
        Paint white = new Paint(Paint.ANTI_ALIAS_FLAG);
        white.setColor(Color.WHITE);
        canvas.drawRect(0, 0, b.getWidth() * ctm.a, b.getHeight() * ctm.d, white);
        try {
            // PdfBox-Android first fills the crop box with the paint it is given: the page's paper.
            new PDFRenderer(doc.pdf()).renderPageToGraphics(number, white, canvas, ctm.a, ctm.d);
        } catch (IOException e) {
            throw new RuntimeException("cannot render page " + number, e);
        }
    }
}
