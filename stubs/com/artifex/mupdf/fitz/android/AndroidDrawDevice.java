// Stand-in for MuPDF's com.artifex.mupdf.fitz.android.AndroidDrawDevice: draws a page into an
// Android bitmap. Page-space points mapped through the page's matrix land at (x - originX,
// y - originY) in the bitmap, so a patch of a larger rendering can be drawn.
package com.artifex.mupdf.fitz.android;

import android.graphics.Bitmap;

import com.artifex.mupdf.fitz.Device;

public class AndroidDrawDevice extends Device {
    private final Bitmap bitmap;
    private final int originX;
    private final int originY;

    public AndroidDrawDevice(Bitmap bitmap, int originX, int originY) {
        this.bitmap = bitmap;
        this.originX = originX;
        this.originY = originY;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public int getOriginX() {
        return originX;
    }

    public int getOriginY() {
        return originY;
    }
}
