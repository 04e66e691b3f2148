// Stand-in for MuPDF's com.artifex.mupdf.fitz.StructuredTextWalker: visits the blocks, lines and
// characters of a StructuredText in reading order.
package com.artifex.mupdf.fitz;

public interface StructuredTextWalker {
    void onImageBlock(Rect bbox, Matrix transform, Image image);

    void beginTextBlock(Rect bbox);

    void endTextBlock();

    void beginLine(Rect bbox, int wmode, Point dir);

    void endLine();

    void onChar(int c, Point origin, Font font, float size, Quad quad);

    void beginStruct(String standard, String raw, int index);

    void endStruct();

    void onVector(Rect bbox, VectorInfo info, int argb);

    /** Details of a vector block; no vector blocks are produced by this stand-in. */
    class VectorInfo {
        public boolean isStroked;
        public boolean isRectangle;
    }
}
