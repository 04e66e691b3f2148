// Stand-in for MuPDF's com.artifex.mupdf.fitz.PDFAnnotation: an annotation created on a page; only
// its type and rectangle (page space) are kept. Redaction annotations are applied by
// PDFPage.applyRedactions.
package com.artifex.mupdf.fitz;

public class PDFAnnotation {
    public static final int TYPE_REDACT = 12;

    private final int type;
    private Rect rect = new Rect();

    PDFAnnotation(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public Rect getRect() {
        return rect;
    }

    public void setRect(Rect rect) {
        this.rect = new Rect(rect);
    }
}
