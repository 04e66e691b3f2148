// Stand-in for MuPDF's com.artifex.mupdf.fitz.Quad: the four corners of a glyph or hit box.
package com.artifex.mupdf.fitz;

public class Quad {
    public float ul_x, ul_y, ur_x, ur_y, ll_x, ll_y, lr_x, lr_y;

    public Quad(Rect r) {
        ul_x = ll_x = r.x0;
        ur_x = lr_x = r.x1;
        ul_y = ur_y = r.y0;
        ll_y = lr_y = r.y1;
    }

    public Rect toRect() {
        return new Rect(Math.min(ul_x, ll_x), Math.min(ul_y, ur_y), Math.max(ur_x, lr_x), Math.max(ll_y, lr_y));
    }
}
