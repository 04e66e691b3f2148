// Stand-in for MuPDF's com.artifex.mupdf.fitz.Image: an image drawn on a page (its pixel size).
package com.artifex.mupdf.fitz;

public class Image {
    private final int width;
    private final int height;

    public Image(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
