// Stand-in for MuPDF's com.artifex.mupdf.fitz.Document (MuPDF's Java bindings are not served by
// any registry). Backed by PdfBox-Android: only PDF files are opened, so every document is a
// PDFDocument.
package com.artifex.mupdf.fitz;

import android.content.Context;

import com.tom_roush.pdfbox.android.PDFBoxResourceLoader;
import com.tom_roush.pdfbox.pdmodel.PDDocument;

import java.io.File;
import java.io.IOException;

public abstract class Document {
    protected PDDocument pdf;

    protected Document(PDDocument pdf) {
        this.pdf = pdf;
    }

    /** Opens the PDF file at path; an unreadable file throws a RuntimeException as MuPDF does. */
    public static Document openDocument(String path) {
        initResources();
        try {
            return new PDFDocument(PDDocument.load(new File(path)));
        } catch (IOException e) {
            throw new RuntimeException("cannot open document: " + path, e);
        }
    }

    /**
     * PdfBox-Android reads its glyph lists and fonts from the app's assets, so it needs the
     * application's AssetManager once per process.
     */
    static void initResources() {
        if (PDFBoxResourceLoader.isReady()) return;
        try {
            Context app = (Context) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
            if (app != null) PDFBoxResourceLoader.init(app);
        } catch (ReflectiveOperationException ignored) {
        }
    }

    public int countPages() {
        return pdf.getNumberOfPages();
    }

    public Page loadPage(int number) {
        if (number < 0 || number >= countPages())
            throw new IllegalArgumentException("page number out of range: " + number);
        return new PDFPage((PDFDocument) this, pdf.getPage(number), number);
    }

    public boolean isReflowable() {
        return false;
    }

    public void destroy() {
        try {
            pdf.close();
        } catch (IOException ignored) {
        }
    }
}
