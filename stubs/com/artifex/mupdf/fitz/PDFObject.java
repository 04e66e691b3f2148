// Stand-in for MuPDF's com.artifex.mupdf.fitz.PDFObject: a PDF name or dictionary, enough to set
// a rectangle entry (such as a page's CropBox) in a dictionary.
package com.artifex.mupdf.fitz;

import com.tom_roush.pdfbox.cos.COSBase;
import com.tom_roush.pdfbox.cos.COSDictionary;
import com.tom_roush.pdfbox.cos.COSName;
import com.tom_roush.pdfbox.pdmodel.common.PDRectangle;

public class PDFObject {
    private final COSBase object;

    PDFObject(COSBase object) {
        this.object = object;
    }

    /** Sets key to the rectangle r, written as the PDF array [x0 y0 x1 y1]. */
    public void put(PDFObject key, Rect r) {
        if (!(object instanceof COSDictionary) || !(key.object instanceof COSName))
            throw new IllegalStateException("put needs a dictionary and a name key");
        PDRectangle rect = new PDRectangle(Math.min(r.x0, r.x1), Math.min(r.y0, r.y1),
                Math.abs(r.x1 - r.x0), Math.abs(r.y1 - r.y0));
        ((COSDictionary) object).setItem((COSName) key.object, rect.getCOSArray());
    }
}
