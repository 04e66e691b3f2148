package com.valtalia.enews.activities.pageview.digital;

/**
 * A position in the page pager: horizontal is the span (column) index, vertical the page index
 * inside that span.
 */
public class Coordinates {
    public int horizontal;
    public int vertical;

    public Coordinates(int horizontal, int vertical) {
        this.horizontal = horizontal;
        this.vertical = vertical;
    }

    @Override
    public String toString() {
        return "Coordinates{horizontal=" + horizontal + ", vertical=" + vertical + '}';
    }
}
