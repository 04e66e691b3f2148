// Stand-in for MuPDF's com.artifex.mupdf.fitz.Font: the font of a character in structured text.
package com.artifex.mupdf.fitz;

public class Font {
    private final String name;

    public Font(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
