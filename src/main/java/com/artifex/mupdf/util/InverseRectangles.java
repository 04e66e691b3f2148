package com.artifex.mupdf.util;

import com.artifex.mupdf.fitz.Rect;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Rectangle geometry helpers on MuPDF Rect values. The subtraction assumes x0 < x1 and y0 < y1.
 */
public class InverseRectangles {
    /**
     * Builds new Rect copies, so later changes to the results leave the caller's rects untouched.
     */
    public static List<Rect> convertListOfMuPDFRectToRect(List<Rect> list) {
        return list.stream().map(rect -> new Rect(rect.x0, rect.y0, rect.x1, rect.y1)).collect(Collectors.toList());
    }

    public static List<Rect> convertListRectToMuPDFRect(List<Rect> list) {
        return list.stream().map(rect -> new Rect(rect.x0, rect.y0, rect.x1, rect.y1)).collect(Collectors.toList());
    }

    public static Rect convertMuPDFRectToRect(Rect rect) {
        return new Rect(rect.x0, rect.y0, rect.x1, rect.y1);
    }

    /**
     * abs makes the result independent of which corner comes first.
     */
    public static float getHeight(Rect rect) {
        return Math.abs(rect.y1 - rect.y0);
    }

    // Parts of rect left over after cutting out every rectangle in list.
    public static List<Rect> getOuterRectangles(Rect rect, List<Rect> list) {
        // An empty list returns just rect. Each cut can split every current piece into up to four
        // pieces.
        ArrayList arrayList = new ArrayList();
        arrayList.add(rect);
        for (Rect rect2 : list) {
            ArrayList arrayList2 = new ArrayList();
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                arrayList2.addAll(subtractRectangles((Rect) it.next(), rect2));
            }
            arrayList = arrayList2;
        }
        return arrayList;
    }

    public static float getWidth(Rect rect) {
        return Math.abs(rect.x1 - rect.x0);
    }

    /**
     * Cuts rect2 out of rect. If they don't strictly overlap, the result is one copy of rect.
     * Otherwise the left and right strips span the full height, and the top and bottom strips
     * cover only the overlap's x-range, so the pieces never overlap.
     */
    private static List<Rect> subtractRectangles(Rect rect, Rect rect2) {
        ArrayList arrayList = new ArrayList();
        float otherX0 = rect2.x0;
        if (otherX0 < rect.x1) {
            float otherX1 = rect2.x1;
            float rectX0 = rect.x0;
            if (otherX1 > rectX0 && rect2.y0 < rect.y1 && rect2.y1 > rect.y0) {
                float fMax = Math.max(rectX0, otherX0);
                float fMin = Math.min(rect.x1, rect2.x1);
                float fMax2 = Math.max(rect.y0, rect2.y0);
                float fMin2 = Math.min(rect.y1, rect2.y1);
                if (rect.x0 < fMax) {
                    arrayList.add(new Rect(rect.x0, rect.y0, fMax, rect.y1));
                }
                if (rect.x1 > fMin) {
                    arrayList.add(new Rect(fMin, rect.y0, rect.x1, rect.y1));
                }
                if (rect.y0 < fMax2) {
                    arrayList.add(new Rect(fMax, rect.y0, fMin, fMax2));
                }
                if (rect.y1 > fMin2) {
                    arrayList.add(new Rect(fMax, fMin2, fMin, rect.y1));
                }
                return arrayList;
            }
        }
        arrayList.add(new Rect(rect.x0, rect.y0, rect.x1, rect.y1));
        return arrayList;
    }
}
