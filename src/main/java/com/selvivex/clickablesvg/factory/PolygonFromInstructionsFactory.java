/*
 * Turns a list of path instructions into a rough polygon of absolute points, then answers hit
 * tests against that polygon. getBoundingBox returns the min and max corners in the array layout
 * that isPointInBoundingBox reads, so the box can serve as a cheap check before the ray test in
 * isPointInPolygon. All methods are static and keep no state.
 */
package com.selvivex.clickablesvg.factory;

import com.selvivex.clickablesvg.model.SvgPath;
import com.selvivex.clickablesvg.model.SvgPoint;

import java.util.ArrayList;
import java.util.List;

public class PolygonFromInstructionsFactory {

    /**
     * Returns {min corner, max corner}, built from copies of the first point so widening the box
     * never alters the polygon; an empty list throws from get(0). For (2,5) and (4,1) the result
     * is (2,1) and (4,5).
     */
    public static SvgPoint[] getBoundingBox(List<SvgPoint> polygon) {
        SvgPoint[] result = {polygon.get(0).copy(), polygon.get(0).copy()};
        for (SvgPoint p : polygon) {
            if (p.x < result[0].x) {
                result[0].x = p.x;
            }
            if (p.y < result[0].y) {
                result[0].y = p.y;
            }
            if (p.x > result[1].x) {
                result[1].x = p.x;
            }
            if (p.y > result[1].y) {
                result[1].y = p.y;
            }
        }
        return result;
    }

    // Curves are approximated by their end points only; control points are ignored.
    public static List<SvgPoint> getRoughPolygon(List<SvgPath.Instruction> instructions) {
        List<SvgPoint> result = new ArrayList<>(instructions.size());
        // Pen position, starting at the origin, so a leading relative move is measured from (0,0);
        // lastPoint itself is never added to the result.
        SvgPoint lastPoint = new SvgPoint(0, 0);

        for (SvgPath.Instruction instruction : instructions) {
            SvgPoint endPoint;
            SvgPoint next;
            SvgPoint control1;
            SvgPoint control2;

            switch (instruction.type) {
                case MoveToAbsolute:
                    result.add(instruction.parameter.get(0));
                    lastPoint.moveAbsolute(instruction.parameter.get(0));
                    break;
                case MoveToRelative:
                    // Copy first, or the next move of lastPoint would change this entry too. With
                    // the pen at (10,10), m 5 0 adds (15,10).
                    next = lastPoint.copy();
                    next.moveRelative(instruction.parameter.get(0));
                    result.add(next);
                    lastPoint.moveRelative(instruction.parameter.get(0));
                    break;
                case LineToAbsolute:
                    lastPoint.moveAbsolute(instruction.parameter.get(0));
                    result.add(instruction.parameter.get(0));
                    break;
                case LineToRelative:
                    next = lastPoint.copy();
                    next.moveRelative(instruction.parameter.get(0));
                    result.add(next);
                    lastPoint.moveRelative(instruction.parameter.get(0));
                    break;
                case CurveToQuadAbsolute:
                    result.add(instruction.parameter.get(1));
                    lastPoint.moveAbsolute(instruction.parameter.get(1));
                    break;
                case CurveToQuadRelative:
                    control1 = instruction.parameter.get(0);
                    endPoint = instruction.parameter.get(1);
                    next = lastPoint.copy();
                    next.moveRelative(endPoint);
                    result.add(next);
                    lastPoint.moveRelative(endPoint);
                    break;
                case CurveToCubeAbsolute:
                    control1 = instruction.parameter.get(0);
                    control2 = instruction.parameter.get(1);
                    lastPoint.moveAbsolute(instruction.parameter.get(2));
                    result.add(instruction.parameter.get(2));
                    break;
                case CurveToCubeRelative:
                    control1 = instruction.parameter.get(0);
                    control2 = instruction.parameter.get(1);
                    endPoint = instruction.parameter.get(2);
                    next = lastPoint.copy();
                    next.moveRelative(endPoint);
                    result.add(next);
                    lastPoint.moveRelative(endPoint);
                    break;
                case ClosePath:
                    // Returns to the first point of the whole list and repeats it, so M 10 10 l 5
                    // 0 Z gives (10,10),(15,10),(10,10); a Z with nothing before it throws from
                    // get(0).
                    lastPoint.moveAbsolute(result.get(0));
                    result.add(result.get(0));
                    break;
                // Any other instruction type adds no point and leaves the pen where it is.
                default:
                    break;
            }
        }
        return result;
    }

    // Ray casting: each edge crossed by a horizontal ray to the right of the point toggles the result.
    public static boolean isPointInPolygon(SvgPoint point, List<SvgPoint> polygon) {
        int i;
        int j;
        boolean result = false;
        int points = polygon.size();

        // j trails i, starting at the last point, so the last-to-first edge is tested too and an
        // empty list yields false.
        for (i = 0, j = points-1; i < points; j=i++) {
            // The edge must straddle the point's horizontal line, with strict > so a vertex on the
            // line counts on one side only; this also keeps the divisor nonzero. Then the edge's x
            // at point.y is interpolated. For square (0,0),(10,0),(10,10),(0,10) and point (5,5),
            // only the edge at x=10 lies right of it, giving one toggle and true.
            if ((polygon.get(i).y > point.y) != (polygon.get(j).y > point.y)
                    && (point.x < (polygon.get(j).x - polygon.get(i).x) * (point.y - polygon.get(i).y) / (polygon.get(j).y-polygon.get(i).y) + polygon.get(i).x)) {

                result = !result;
            }
        }
        return result;
    }

    /**
     * Expects the layout from getBoundingBox; comparisons are strict, so a point on the box edge
     * counts as outside.
     */
    public static boolean isPointInBoundingBox(SvgPoint point, SvgPoint[] boundingBox) {
        return point.x > boundingBox[0].x && point.y > boundingBox[0].y
                && point.x < boundingBox[1].x && point.y < boundingBox[1].y;
    }
}
