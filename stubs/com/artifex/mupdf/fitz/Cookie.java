// Stand-in for MuPDF's com.artifex.mupdf.fitz.Cookie: lets another thread abort a page render.
package com.artifex.mupdf.fitz;

public class Cookie {
    private volatile boolean aborted;

    public void abort() {
        aborted = true;
    }

    public boolean isAborted() {
        return aborted;
    }

    public void destroy() {
    }
}
