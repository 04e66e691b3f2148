// Stand-in for MuPDF's com.artifex.mupdf.fitz.PDFPage: annotations, redaction and the page's
// dictionary. Backed by PdfBox-Android.
//
// Redaction here covers each redaction area with an opaque box drawn over the page content
// (white, or black when blackBoxes is set), which hides text and vector art there. Images follow
// the image method: with 0 (keep images) every image of the page is drawn again on top of the
// boxes; with any other method an image that overlaps a redaction area is not drawn again, so its
// parts inside the areas stay hidden. Applied annotations are removed, as in MuPDF.
package com.artifex.mupdf.fitz;

import com.tom_roush.pdfbox.pdmodel.PDPage;
import com.tom_roush.pdfbox.pdmodel.PDPageContentStream;
import com.tom_roush.pdfbox.pdmodel.common.PDRectangle;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class PDFPage extends Page {
    private final List<PDFAnnotation> redactions = new ArrayList<>();
    /** Images drawn again after the last redaction: their blocks as found on the page. */
    private List<StructuredText.ImageBlock> imagesOnTop;

    PDFPage(PDFDocument doc, PDPage page, int number) {
        super(doc, page, number);
    }

    public PDFAnnotation createAnnotation(int type) {
        PDFAnnotation annotation = new PDFAnnotation(type);
        if (type == PDFAnnotation.TYPE_REDACT) redactions.add(annotation);
        return annotation;
    }

    public boolean applyRedactions(boolean blackBoxes, int imageMethod) {
        if (redactions.isEmpty()) return false;
        try {
            if (imagesOnTop == null) imagesOnTop = StructuredText.findImages(this);
            List<StructuredText.ImageBlock> redraw = new ArrayList<>();
            for (StructuredText.ImageBlock image : imagesOnTop) {
                if (imageMethod == 0 || !overlapsRedaction(image.bbox)) redraw.add(image);
            }
            PDPageContentStream cs = new PDPageContentStream(doc.pdf(), page, PDPageContentStream.AppendMode.APPEND, true, true);
            cs.saveGraphicsState();
            cs.setNonStrokingColor(blackBoxes ? 0f : 1f, blackBoxes ? 0f : 1f, blackBoxes ? 0f : 1f);
            for (PDFAnnotation annotation : redactions) {
                PDRectangle r = toUserSpace(annotation.getRect());
                cs.addRect(r.getLowerLeftX(), r.getLowerLeftY(), r.getWidth(), r.getHeight());
            }
            cs.fill();
            cs.restoreGraphicsState();
            for (StructuredText.ImageBlock image : redraw) {
                cs.saveGraphicsState();
                cs.drawImage(image.xobject, image.userSpaceMatrix);
                cs.restoreGraphicsState();
            }
            cs.close();
            imagesOnTop = redraw;
            redactions.clear();
            return true;
        } catch (IOException e) {
            throw new RuntimeException("cannot apply redactions on page " + number, e);
        }
    }

    private boolean overlapsRedaction(Rect r) {
        for (PDFAnnotation annotation : redactions) {
            Rect a = annotation.getRect();
            if (r.x0 < a.x1 && r.x1 > a.x0 && r.y0 < a.y1 && r.y1 > a.y0) return true;
        }
        return false;
    }

    /** The page dictionary. */
    public PDFObject getObject() {
        return new PDFObject(page.getCOSObject());
    }
}
