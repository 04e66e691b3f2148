/*
 * A mutable 2D point that serves both as a parsed path coordinate and as the moving pen during
 * parsing, plus factories that map view pixel coordinates into the SVG's own coordinate space.
 */
package com.selvivex.clickablesvg.model;

import android.view.MotionEvent;

public class SvgPoint {
    public double x;
    public double y;

    public SvgPoint(double x, double y) {
        this.x = x;
        this.y = y;
    }

    public static SvgPoint from(MotionEvent event, SvgObject svgObject, int viewWidth, int viewHeight) {
        return SvgPoint.from(event.getX(), event.getY(), svgObject.width, svgObject.height, viewWidth, viewHeight);
    }

    /**
     * Scales each axis by object size over view size: x = 540 in a 1080-wide view over a 540-wide
     * SVG gives 270. The math is in double, so a zero view size gives infinity or NaN rather than
     * an exception.
     */
    public static SvgPoint from(double x, double y, int objectWidth, int objectHeight, int viewWidth, int viewHeight) {
        return new SvgPoint((x / viewWidth) * objectWidth, (y / viewHeight) * objectHeight);
    }

    public static SvgPoint from(SvgPoint point, int objectWidth, int objectHeight, int viewWidth, int viewHeight) {
        return SvgPoint.from(point.x, point.y, objectWidth, objectHeight, viewWidth, viewHeight);
    }

    public SvgPoint copy() {
        return new SvgPoint(x, y);
    }

    public void moveAbsolute(SvgPoint position) {
        x = position.x;
        y = position.y;
    }

    public void moveAbsolute(double x, double y) {
        this.x = x;
        this.y = y;
    }

    public void moveRelative(SvgPoint position) {
        x += position.x;
        y += position.y;
    }

    public void moveRelative(double x, double y) {
        this.x += x;
        this.y += y;
    }

    @Override
    public String toString() {
        return "[" + x + "," + y + "]";
    }
}
