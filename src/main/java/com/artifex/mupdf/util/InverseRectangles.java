/*
 * Rectangle geometry on MuPDF Rect values: copying rects and lists, width and height, and
 * subtracting a list of cut rectangles from an outer one. getOuterRectangles feeds its current
 * pieces through subtractRectangles once per cut, so after each cut the pieces tile the outer area
 * minus everything cut so far.
 */
package com.artifex.mupdf.util;

import com.artifex.mupdf.fitz.Rect;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.stream.Collectors;

public class InverseRectangles {
    public static List<Rect> convertListOfMuPDFRectToRect(List<Rect> list) {
        // Both list converters copy each Rect field by field into a new list and leave the input
        // list unchanged.
        return list.stream().map(rect -> new Rect(rect.x0, rect.y0, rect.x1, rect.y1)).collect(Collectors.toList());
    }

    public static List<Rect> convertListRectToMuPDFRect(List<Rect> list) {
        return list.stream().map(rect -> new Rect(rect.x0, rect.y0, rect.x1, rect.y1)).collect(Collectors.toList());
    }

    public static Rect convertMuPDFRectToRect(Rect rect) {
        return new Rect(rect.x0, rect.y0, rect.x1, rect.y1);
    }

    public static float getHeight(Rect rect) {
        // Taking the absolute value makes the result independent of which y corner is larger.
        return Math.abs(rect.y1 - rect.y0);
    }

    // Parts of rect left over after cutting out every rectangle in cuts.
    public static List<Rect> getOuterRectangles(Rect rect, List<Rect> cuts) {
        ArrayList pieces = new ArrayList();
        pieces.add(rect);
        // Each pass replaces every piece with what remains after one cut, so pieces only shrink or
        // split; with an empty cuts list the result holds rect itself, not a copy.
        for (Rect cut : cuts) {
            ArrayList nextPieces = new ArrayList();
            Iterator it = pieces.iterator();
            while (it.hasNext()) {
                nextPieces.addAll(subtractRectangles((Rect) it.next(), cut));
            }
            pieces = nextPieces;
        }
        return pieces;
    }

    public static float getWidth(Rect rect) {
        return Math.abs(rect.x1 - rect.x0);
    }

    /**
     * Cuts hole out of rect. If they don't strictly overlap, the result is one copy of rect.
     * Otherwise the left and right strips span the full height, and the top and bottom strips
     * cover only the overlap's x-range, so the pieces never overlap.
     */
    private static List<Rect> subtractRectangles(Rect rect, Rect hole) {
        ArrayList pieces = new ArrayList();
        float otherX0 = hole.x0;
        // Strict comparisons mean rectangles that only touch along an edge are not treated as
        // overlapping.
        if (otherX0 < rect.x1) {
            float otherX1 = hole.x1;
            float rectX0 = rect.x0;
            if (otherX1 > rectX0 && hole.y0 < rect.y1 && hole.y1 > rect.y0) {
                // Example: rect (0,0,10,10) minus hole (4,4,6,6) gives left (0,0,4,10), right
                // (6,0,10,10), top (4,0,6,4) and bottom (4,6,6,10).
                float overlapX0 = Math.max(rectX0, otherX0);
                float overlapX1 = Math.min(rect.x1, hole.x1);
                float overlapY0 = Math.max(rect.y0, hole.y0);
                float overlapY1 = Math.min(rect.y1, hole.y1);
                if (rect.x0 < overlapX0) {
                    pieces.add(new Rect(rect.x0, rect.y0, overlapX0, rect.y1));
                }
                if (rect.x1 > overlapX1) {
                    pieces.add(new Rect(overlapX1, rect.y0, rect.x1, rect.y1));
                }
                if (rect.y0 < overlapY0) {
                    pieces.add(new Rect(overlapX0, rect.y0, overlapX1, overlapY0));
                }
                if (rect.y1 > overlapY1) {
                    pieces.add(new Rect(overlapX0, overlapY1, overlapX1, rect.y1));
                }
                return pieces;
            }
        }
        // The non-overlapping case returns a fresh copy, so callers never share the input Rect
        // here.
        pieces.add(new Rect(rect.x0, rect.y0, rect.x1, rect.y1));
        return pieces;
    }
}
