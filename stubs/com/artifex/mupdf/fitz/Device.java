// Stand-in for MuPDF's com.artifex.mupdf.fitz.Device: a target that a page is drawn onto.
package com.artifex.mupdf.fitz;

public abstract class Device {
    public void close() {
    }

    public void destroy() {
    }
}
