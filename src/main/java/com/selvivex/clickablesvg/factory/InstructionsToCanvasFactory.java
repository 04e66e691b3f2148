/*
 * Turns parsed path instructions and text entries into drawing calls on an Android Canvas, scaling
 * every point from svg coordinates to view coordinates through toRealScreenSize. The draw method
 * builds a new Path by walking the instructions in order, and drawText picks a typeface, scales
 * the font size and places the string. Both sizes must be set through setSvgSize and setScreenSize
 * before drawing, because all scaling reads them. The currentPosition and initialPoint fields are
 * instance state, so they carry over from one draw call to the next.
 */
package com.selvivex.clickablesvg.factory;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;

import com.selvivex.clickablesvg.model.SvgObject;
import com.selvivex.clickablesvg.model.SvgPath;
import com.selvivex.clickablesvg.model.SvgPoint;

import java.util.List;

/**
 * Converts instructions of a path into a canvas object.
 */
public class InstructionsToCanvasFactory {
    //reference point
    public SvgPoint currentPosition = new SvgPoint(0, 0);
    //svg size
    public int svgHeight;
    /**
     * getSizeRatio divides by this value, and the view creates this factory with 0, 0, so the
     * ratio is not finite until setSvgSize runs.
     */
    public int svgWidth;
    //view size
    public int height;
    /**
     * Target size for toRealScreenSize. It stays 0 until setScreenSize is called from the view's
     * onMeasure.
     */
    public int width;
    //target of close path instructions
    public SvgPoint initialPoint = null;

    public InstructionsToCanvasFactory(int svgWidth, int svgHeight) {
        this.svgWidth = svgWidth;
        this.svgHeight = svgHeight;
    }

    /**
     * Instruction parameters are scaled before use, so currentPosition and initialPoint hold view
     * coordinates, not svg coordinates.
     */
    private Path getPath(List<SvgPath.Instruction> instructions) {
        Path path = new Path();

        for (SvgPath.Instruction instruction : instructions) {
            SvgPoint moveTarget;
            SvgPoint controlPoint;
            SvgPoint targetPoint;
            switch (instruction.type) {
                case MoveToAbsolute:
                    moveTarget = toRealScreenSize(instruction.parameter.get(0));

                    currentPosition.moveAbsolute(moveTarget);
                    // A new object copies currentPosition, so later changes to currentPosition do
                    // not move the ClosePath target.
                    initialPoint = new SvgPoint(0, 0);
                    initialPoint.moveAbsolute(currentPosition);

                    path.moveTo((float) moveTarget.x, (float) moveTarget.y);
                    break;

                case MoveToRelative:
                    moveTarget = toRealScreenSize(instruction.parameter.get(0));
                    currentPosition.moveRelative(moveTarget);
                    initialPoint = new SvgPoint(0, 0);
                    initialPoint.moveAbsolute(currentPosition);

                    // rMoveTo adds the scaled offset to the Path's last point, which keeps the
                    // Path consistent with currentPosition.moveRelative.
                    path.rMoveTo((float)moveTarget.x, (float)moveTarget.y);
                    break;

                case ClosePath:
                    // Returns currentPosition to the start of the subpath. If no move instruction
                    // has run on this factory yet, initialPoint is still null.
                    currentPosition.moveAbsolute(initialPoint);
                    path.close();
                    break;

                case LineToAbsolute:
                    SvgPoint lineEnd = toRealScreenSize(instruction.parameter.get(0));
                    currentPosition.moveAbsolute(lineEnd);
                    path.lineTo((float) lineEnd.x, (float) lineEnd.y);
                    break;

                case LineToRelative:
                    lineEnd = toRealScreenSize(instruction.parameter.get(0));
                    currentPosition.moveRelative(lineEnd);

                    path.rLineTo((float) lineEnd.x, (float) lineEnd.y);
                    break;

                case CurveToQuadAbsolute:
                    controlPoint = toRealScreenSize(instruction.parameter.get(0));
                    targetPoint = toRealScreenSize(instruction.parameter.get(1));

                    path.quadTo((float) controlPoint.x, (float) controlPoint.y, (float) targetPoint.x, (float) targetPoint.y);
                    currentPosition = targetPoint;
                    break;

                case CurveToQuadRelative:
                    controlPoint = toRealScreenSize(instruction.parameter.get(0));
                    targetPoint = toRealScreenSize(instruction.parameter.get(1));

                    path.rQuadTo((float) controlPoint.x, (float) controlPoint.y, (float) targetPoint.x, (float) targetPoint.y);
                    currentPosition.moveRelative(targetPoint);
                    break;

                case CurveToCubeAbsolute:
                    SvgPoint controlPoint1 = toRealScreenSize(instruction.parameter.get(0));
                    SvgPoint controlPoint2 = toRealScreenSize(instruction.parameter.get(1));
                    targetPoint = toRealScreenSize(instruction.parameter.get(2));;

                    path.cubicTo((float) controlPoint1.x, (float) controlPoint1.y, (float) controlPoint2.x, (float) controlPoint2.y, (float) targetPoint.x, (float) targetPoint.y);
                    currentPosition = targetPoint;
                    break;

                case CurveToCubeRelative:
                    controlPoint1 = toRealScreenSize(instruction.parameter.get(0));
                    controlPoint2 = toRealScreenSize(instruction.parameter.get(1));
                    targetPoint = toRealScreenSize(instruction.parameter.get(2));

                    path.rCubicTo((float) controlPoint1.x, (float) controlPoint1.y, (float) controlPoint2.x, (float) controlPoint2.y, (float) targetPoint.x, (float) targetPoint.y);
                    currentPosition.moveRelative(targetPoint);
                    break;

                // Instruction types not listed here add nothing to the path and leave the position
                // unchanged.
                default:
                    break;
            }
        }

        return path;
    }

    private SvgPoint toRealScreenSize(SvgPoint input) {
        return SvgPoint.from(input, width, height, svgWidth, svgHeight);
    }

    public void draw(Canvas canvas, Paint paint, List<SvgPath.Instruction> instructions) {
        canvas.drawPath(getPath(instructions), paint);
    }

    public void drawText(Canvas canvas, Paint paint, SvgObject.Text text) {
        //Font family
        if(text.fontFamily != null && text.fontFamily.contains("-")){
            // The name is split at the first hyphen. "Arial-Bold" gives family "Arial" and style
            // "bold", so style 1 (bold). "Open-Sans-Bold" gives family "Open" and style
            // "Sans-Bold", so style 0 (normal).
            String fontStyle = text.fontFamily.substring(text.fontFamily.indexOf('-') + 1);
            String fontFamily = text.fontFamily.substring(0, text.fontFamily.indexOf('-'));
            paint.setTypeface(Typeface.create(fontFamily, fontStyle.toLowerCase().equals("bold") ? 1 : 0));
        }else
            paint.setTypeface(Typeface.create(text.fontFamily, Typeface.NORMAL));

        //Font size
        if(text.fontSize != null) {
            // If fontSize is null, the paint keeps the size left from its previous use.
            float fontSize = Float.parseFloat(text.fontSize);
            // Only the width ratio is used, so font size follows horizontal scaling.
            paint.setTextSize(getSizeRatio() * fontSize);
        }

        //Text position
        SvgPoint point = toRealScreenSize(new SvgPoint(text.x, text.y));
        // Canvas.drawText treats the y value as the text baseline.
        canvas.drawText(text.text, (float)point.x, (float)point.y, paint);
    }

    /**
     * Example: a 540-pixel-wide view and a 1080-unit-wide svg give 0.5, so a font size of 24 draws
     * at 12.
     */
    public float getSizeRatio() {
        return width / (float)svgWidth;
    }

    public void setScreenSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public void setSvgSize(int width, int height) {
        this.svgWidth = width;
        this.svgHeight = height;
    }
}
