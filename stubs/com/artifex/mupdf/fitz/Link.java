// Stand-in for MuPDF's com.artifex.mupdf.fitz.Link: a link annotation of a page, its bounds in
// page space and its target URI.
package com.artifex.mupdf.fitz;

public class Link {
    private final Rect bounds;
    private final String uri;

    public Link(Rect bounds, String uri) {
        this.bounds = bounds;
        this.uri = uri;
    }

    public Rect getBounds() {
        return bounds;
    }

    public String getURI() {
        return uri;
    }

    @Override
    public String toString() {
        return "Link(" + bounds + " " + uri + ")";
    }
}
