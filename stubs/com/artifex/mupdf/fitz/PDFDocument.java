// Stand-in for MuPDF's com.artifex.mupdf.fitz.PDFDocument: page insertion from another PDF,
// names for dictionary keys, and saving. Backed by PdfBox-Android.
package com.artifex.mupdf.fitz;

import com.tom_roush.pdfbox.cos.COSName;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDPage;
import com.tom_roush.pdfbox.pdmodel.PDPageTree;

import java.io.IOException;

public class PDFDocument extends Document {

    PDFDocument(PDDocument pdf) {
        super(pdf);
    }

    PDDocument pdf() {
        return pdf;
    }

    /** Copies page srcPage of src into this document so that it becomes page number at. */
    public void graftPage(int at, PDFDocument src, int srcPage) {
        try {
            PDPage imported = pdf.importPage(src.pdf.getPage(srcPage));
            PDPageTree pages = pdf.getPages();
            // importPage appends; move the page to its place unless it belongs at the end.
            if (at >= 0 && at < pages.getCount() - 1) {
                pages.remove(imported);
                pages.insertBefore(imported, pages.get(at));
            }
        } catch (IOException e) {
            throw new RuntimeException("cannot graft page", e);
        }
    }

    public PDFObject newName(String name) {
        return new PDFObject(COSName.getPDFName(name));
    }

    /** Writes the document to path; the MuPDF option string (compression, garbage) is not needed here. */
    public void save(String path, String options) {
        try {
            pdf.save(path);
        } catch (IOException e) {
            throw new RuntimeException("cannot save document to " + path, e);
        }
    }
}
