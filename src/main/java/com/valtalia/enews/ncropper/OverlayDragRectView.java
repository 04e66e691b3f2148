package com.valtalia.enews.ncropper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.artifex.mupdf.util.InverseRectangles;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unused")
/**
 * Main/top view to control interaction with touch events and to listen or callback the customer interface
 */
public class OverlayDragRectView extends View {

    /**
     * Default percentage of view size used for initial selection rectangle margins.
     */
    static final float DEFAULT_INITIAL_SELECTION_RECT_MARGIN_PERCENT = 0.10f;
    /**
     * Default color for the outer area of the selection (outward of rectangle).
     */
    public static final int DEFAULT_SELECTION_OUTER_COLOR = Color.parseColor("#66000000");
    /**
     * Default color for the selection rectangle stroke/border.
     */
    public static final int DEFAULT_SELECTION_STROKE_COLOR = Color.WHITE;
    /**
     * Default stroke width for the selection rectangle stroke/border. In pixels.
     */
    public static final int DEFAULT_SELECTION_STROKE_WIDTH = 10;

    private static final int MAX_SELECTION_STROKE_WIDTH = 30;
    /**
     * Minimum width and height in pixels that a resize can leave.
     */
    private static final int MIN_SIZE_RECT = 200;
    /**
     * A move is applied only when it exceeds this many pixels on an axis.
     */
    private static final int MOVEMENT_THRESHOLD = 5;
    private static final int NUMBER_OF_GRID_LINES = 3;
    /**
     * Half the side length of each square corner handle, in pixels. It is also the arrow length.
     */
    private static final int RESIZE_HANDLE_THICKNESS = 50;
    private int mStartX = 0;
    private int mStartY = 0;
    private int mEndX = 0;
    private int mEndY = 0;
    private int touchOffsetX = 0;
    private int touchOffsetY = 0;
    private boolean mDrawRect = false;
    private TextPaint mTextPaint = null;
    private Paint mRectPaint;
    private OnInteractionCallback mCallback = null;
    private boolean touchEnabled = true;
    private boolean isDebug = false;
    private boolean selectorRectCanMove;
    private Rect currentSelectionRect = null;
    private Rect initialSelectionRect, leftTopHandleRect = null, rightTopHandleRect = null, leftBottomHandleRect = null,
            rightBottomHandleRect = null, leftHandleRect = null, rightHandleRect = null, topHandleRect = null,
            bottomHandleRect = null;
    private List<com.artifex.mupdf.fitz.Rect> currentOuterRectList = null;
    /**
     * The area that limits moves and resizes and that receives the outer shading.
     */
    protected Rect parentViewRect = new Rect();
    protected float scaleFactor = 1f;
    private boolean isReachedRightEdge = false;
    private boolean contentViewCanScrollWithSelectorDrag = false;
    private float initialSelectionMarginPercent = DEFAULT_INITIAL_SELECTION_RECT_MARGIN_PERCENT;
    private boolean readyToDrawSelectionGridLines = false;
    private boolean shouldDrawSelectionGridLines = true;
    private boolean shouldDrawCornerResizingArrows = false;
    private DragMode dragMode = DragMode.NONE;
    private HandleType activeHandle = HandleType.NONE;
    private int selectionStrokeColor = DEFAULT_SELECTION_STROKE_COLOR;
    private int selectionOuterColor = DEFAULT_SELECTION_OUTER_COLOR;
    private int selectionStrokeWidth = DEFAULT_SELECTION_STROKE_WIDTH;

    /**
     * Constructor
     *
     * @param context the Context
     */
    public OverlayDragRectView(Context context) {
        super(context);
        init();
    }

    /**
     * Constructor
     *
     * @param context the Context
     */
    public OverlayDragRectView(Context context, Rect rect, Rect initialSelectionRect) {
        super(context);
        if (rect != null) {
            parentViewRect.set(rect);
        }
        this.initialSelectionRect = initialSelectionRect;
        currentSelectionRect = initialSelectionRect;
        init();
    }

    /**
     * Constructor
     *
     * @param context the Context
     * @param attrs   an AttributeSet
     */
    public OverlayDragRectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Constructor
     *
     * @param context  the Context
     * @param attrs    an AttributeSet
     * @param defStyle the style resources identifier
     */
    public OverlayDragRectView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void drawCornerResizingArrows(Canvas canvas) {
        if (currentSelectionRect == null) {
            return;
        }

        mRectPaint.setStyle(Paint.Style.STROKE);
        mRectPaint.setColor(selectionStrokeColor);
        mRectPaint.setStrokeWidth(selectionStrokeWidth * 1.5f); // Slightly thicker for arrows

        // The arrow legs are as long as the handle half-size, 50 px from each corner along each
        // edge.
        int arrowLength = RESIZE_HANDLE_THICKNESS;
        Path path = new Path();

        // Top left
        path.moveTo(currentSelectionRect.left, currentSelectionRect.top + arrowLength);
        path.lineTo(currentSelectionRect.left, currentSelectionRect.top);
        path.lineTo(currentSelectionRect.left + arrowLength, currentSelectionRect.top);
        canvas.drawPath(path, mRectPaint);
        path.reset();

        // Top right
        path.moveTo(currentSelectionRect.right - arrowLength, currentSelectionRect.top);
        path.lineTo(currentSelectionRect.right, currentSelectionRect.top);
        path.lineTo(currentSelectionRect.right, currentSelectionRect.top + arrowLength);
        canvas.drawPath(path, mRectPaint);
        path.reset();

        // Bottom left
        path.moveTo(currentSelectionRect.left, currentSelectionRect.bottom - arrowLength);
        path.lineTo(currentSelectionRect.left, currentSelectionRect.bottom);
        path.lineTo(currentSelectionRect.left + arrowLength, currentSelectionRect.bottom);
        canvas.drawPath(path, mRectPaint);
        path.reset();

        // Bottom right
        path.moveTo(currentSelectionRect.right - arrowLength, currentSelectionRect.bottom);
        path.lineTo(currentSelectionRect.right, currentSelectionRect.bottom);
        path.lineTo(currentSelectionRect.right, currentSelectionRect.bottom - arrowLength);
        canvas.drawPath(path, mRectPaint);

        // Restores the width because mRectPaint is shared with the selection stroke.
        mRectPaint.setStrokeWidth(selectionStrokeWidth); // Reset stroke width
    }

    private void drawGridLines(Canvas canvas, int numberOfLines) {
        if (currentSelectionRect == null || numberOfLines < 1) {
            return;
        }
        mRectPaint.setStyle(Paint.Style.STROKE);
        mRectPaint.setColor(selectionStrokeColor);
        mRectPaint.setStrokeWidth(2f); // Thinner lines for grid

        float left = currentSelectionRect.left;
        float top = currentSelectionRect.top;
        float right = currentSelectionRect.right;
        float bottom = currentSelectionRect.bottom;

        float selectionWidth = right - left;
        float selectionHeight = bottom - top;

        // Draw Vertical Lines
        for (int i = 1; i <= numberOfLines; i++) {
            // The lines split the side into numberOfLines + 1 equal parts. Example: width 300 with
            // 3 lines puts them at left+75, +150 and +225.
            float x = left + i * (selectionWidth / (numberOfLines + 1));
            canvas.drawLine(x, top, x, bottom, mRectPaint);
        }

        // Draw Horizontal Lines
        for (int i = 1; i <= numberOfLines; i++) {
            float y = top + i * (selectionHeight / (numberOfLines + 1));
            canvas.drawLine(left, y, right, y, mRectPaint);
        }

        // Restores the width because mRectPaint is shared with the selection stroke.
        mRectPaint.setStrokeWidth(selectionStrokeWidth);
    }

    private void drawResizeHandles(Canvas canvas) {
        mRectPaint.setStyle(Paint.Style.FILL);

        // --- Draw Corner Handles ---

        // Left Top Handle
        if (leftTopHandleRect != null) {
            canvas.drawRect(leftTopHandleRect, mRectPaint);
        }

        // Right Top Handle
        if (rightTopHandleRect != null) {
            canvas.drawRect(rightTopHandleRect, mRectPaint);
        }

        // Left Bottom Handle
        if (leftBottomHandleRect != null) {
            canvas.drawRect(leftBottomHandleRect, mRectPaint);
        }

        // Right Bottom Handle
        if (rightBottomHandleRect != null) {
            canvas.drawRect(rightBottomHandleRect, mRectPaint);
        }


        // --- Draw Edge Handles ---
        mRectPaint.setColor(Color.LTGRAY); // Different color for edge handles

        // Left Handle (center of left edge)
        if (leftHandleRect != null) {
            canvas.drawRect(leftHandleRect, mRectPaint);
        }

        // Right Handle (center of right edge)
        if (rightHandleRect != null) {
            canvas.drawRect(rightHandleRect, mRectPaint);
        }

        // Top Handle (center of top edge)
        if (topHandleRect != null) {
            canvas.drawRect(topHandleRect, mRectPaint);
        }

        // Bottom Handle (center of bottom edge)
        if (bottomHandleRect != null) {
            canvas.drawRect(bottomHandleRect, mRectPaint);
        }

    }

    /**
     * Corners are tested before edges and the first hit wins. The edge squares start where the
     * corner squares end, and the corner squares overlap each other only when a side is under 100
     * px. Touch coordinates are truncated to int before testing.
     */
    private HandleType getTouchedHandle(float touchX, float touchY) {
        // Check corners first (more specific area)
        if (leftTopHandleRect != null && leftTopHandleRect.contains((int)touchX, (int)touchY)) return HandleType.LEFT_TOP;
        if (rightTopHandleRect != null && rightTopHandleRect.contains((int)touchX, (int)touchY)) return HandleType.RIGHT_TOP;
        if (leftBottomHandleRect != null && leftBottomHandleRect.contains((int)touchX, (int)touchY)) return HandleType.LEFT_BOTTOM;
        if (rightBottomHandleRect != null && rightBottomHandleRect.contains((int)touchX, (int)touchY)) return HandleType.RIGHT_BOTTOM;

        // Then check edges
        if (leftHandleRect != null && leftHandleRect.contains((int)touchX, (int)touchY)) return HandleType.LEFT;
        if (rightHandleRect != null && rightHandleRect.contains((int)touchX, (int)touchY)) return HandleType.RIGHT;
        if (topHandleRect != null && topHandleRect.contains((int)touchX, (int)touchY)) return HandleType.TOP;
        if (bottomHandleRect != null && bottomHandleRect.contains((int)touchX, (int)touchY)) return HandleType.BOTTOM;

        return HandleType.NONE;
    }

    /**
     * Must only run with a non-null currentSelectionRect. Each corner handle is a square of 2 *
     * RESIZE_HANDLE_THICKNESS centered on the corner, and the edge handles fill the gaps between
     * them. Example: selection (100,100,500,400) gives a left-top handle (50,50,150,150), a left
     * handle (50,150,150,350) and a top handle (150,50,450,150).
     */
    private void setupResizeHandleRects() {
        // Use currentSelectionRect for handle positions
        int halfSize = RESIZE_HANDLE_THICKNESS;

        // --- Define Corner Handle Rectangles ---
        leftTopHandleRect = new Rect(
                currentSelectionRect.left - halfSize, // Left
                currentSelectionRect.top - halfSize,  // Top
                currentSelectionRect.left + halfSize, // Right
                currentSelectionRect.top + halfSize   // Bottom
        );
        rightTopHandleRect = new Rect(
                currentSelectionRect.right - halfSize,
                currentSelectionRect.top - halfSize,
                currentSelectionRect.right + halfSize,
                currentSelectionRect.top + halfSize
        );
        leftBottomHandleRect = new Rect(
                currentSelectionRect.left - halfSize,
                currentSelectionRect.bottom - halfSize,
                currentSelectionRect.left + halfSize,
                currentSelectionRect.bottom + halfSize
        );
        rightBottomHandleRect = new Rect(
                currentSelectionRect.right - halfSize,
                currentSelectionRect.bottom - halfSize,
                currentSelectionRect.right + halfSize,
                currentSelectionRect.bottom + halfSize
        );

        // --- Define Edge Handle Rectangles (for side resizing), spanning between the corner handles ---

        // Left Handle (center of left edge)
        leftHandleRect = new Rect(
                leftTopHandleRect.left,
                leftTopHandleRect.bottom,
                leftBottomHandleRect.right,
                leftBottomHandleRect.top
        );

        // Right Handle (center of right edge)
        rightHandleRect = new Rect(
                rightTopHandleRect.left,
                rightTopHandleRect.bottom,
                rightBottomHandleRect.right,
                rightBottomHandleRect.top
        );

        // Top Handle (center of top edge)
        topHandleRect = new Rect(
                leftTopHandleRect.right,
                leftTopHandleRect.top,
                rightTopHandleRect.left,
                rightTopHandleRect.bottom
        );

        // Bottom Handle (center of bottom edge)
        bottomHandleRect = new Rect(
                leftBottomHandleRect.right,
                leftBottomHandleRect.top,
                rightBottomHandleRect.left,
                rightBottomHandleRect.bottom
        );
    }


    // End Helper Methods
    // public methods

    /**
     * Enables drawing the crop rectangle in a scaled size.
     *
     * @param rect the scaled rectangle.
     */
    public void drawScaledRect(RectF rect) {
        // A null rect is ignored and the previous outline is kept.
        if (rect == null) {
            return;
        }
        // Fractional coordinates are truncated toward zero.
        mStartX = (int) rect.left;
        mStartY = (int) rect.top;
        mEndX = (int) rect.right;
        mEndY = (int) rect.bottom;
        mDrawRect = true;
        invalidate();
    }

    /**
     * Disables or enables touch for this view.
     *
     * @param enabled true if touch must operate on this view false otherwise
     */
    public void enableTouch(boolean enabled) {
        this.touchEnabled = enabled;
    }

    /**
     * Getter for the current selection rectangle
     */
    public Rect getCurrentSelectionRect() {
        return currentSelectionRect;
    }

    /**
     * Getter for the specified percentage of the initial selection rectangle margins, applied to the view's dimensions
     *
     * @return float value for the size of the initial selection percentage
     */
    public float getInitialSelectionMarginPercent() {
        return initialSelectionMarginPercent;
    }

    /**
     * Getter for the color of the outer area of the selection (outward of rectangle)
     */
    public int getSelectionOuterColor() {
        return selectionOuterColor;
    }

    /**
     * Getter for the color of the selection rectangle stroke/border
     */
    public int getSelectionStrokeColor() {
        return selectionStrokeColor;
    }

    /**
     * Getter for the stroke width of the selection rectangle stroke/border
     */
    public int getSelectionStrokeWidth() {
        return selectionStrokeWidth;
    }

    /**
     * Getter for the decision if we should draw the corner arrows
     */
    public boolean getShouldDrawCornerResizingArrows() {
        return shouldDrawCornerResizingArrows;
    }

    /**
     * Getter for the decision if we should draw the grid lines
     */
    public boolean getShouldDrawSelectionGridLines() {
        return shouldDrawSelectionGridLines;
    }

    /**
     * Initializes parameters and default values for calculations and drawings
     */
    public void init() {
        // Called by every constructor. At that point currentSelectionRect is null, so
        // setupRectsToDraw does nothing yet, unless an initial selection was given.
        setTag("viewO");
        bringToFront();
        mRectPaint = new Paint();
        mRectPaint.setColor(selectionStrokeColor);
        mRectPaint.setStyle(Paint.Style.STROKE);
        mRectPaint.setStrokeWidth(selectionStrokeWidth);
        if (isDebug) {
            mTextPaint = new TextPaint();
            mTextPaint.setColor(Color.GREEN);
            mTextPaint.setTextSize(30);
        }
        setupRectsToDraw();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Once drawScaledRect has been called, only that outline is drawn, with no shading,
        // selection, arrows or grid.
        if (mDrawRect) {
            // min/max make the outline independent of which corner the start point is.
            canvas.drawRect(Math.min(mStartX, mEndX), Math.min(mStartY, mEndY), Math.max(mEndX, mStartX), Math.max(mEndY, mStartY), mRectPaint);
            if (isDebug) {
                canvas.drawText(" (" + Math.min(mStartX, mEndX) + ", " + Math.min(mStartY, mEndY) + ") - (" + Math.max(mEndX, mStartX) + ", " + Math.max(mEndY, mStartY) + ")", Math.min(mStartX, mEndX) - 20, Math.min(mStartY, mEndY) - 20, mTextPaint);
            }
        } else {

            // mRectPaint is shared by all drawing, so each block sets its own style and color
            // before drawing.
            mRectPaint.setStyle(Paint.Style.FILL); // Use FILL for outer areas
            mRectPaint.setColor(selectionOuterColor); // Use the class member for the color

            if (currentOuterRectList != null) {
                for (com.artifex.mupdf.fitz.Rect r : currentOuterRectList) {
                    // The float corners of the library rectangles are truncated to int pixels.
                    canvas.drawRect(new Rect((int) r.x0, (int) r.y0, (int) r.x1, (int) r.y1), mRectPaint);
                }
            }

            if (currentSelectionRect != null) {
                // Draw the main selection rectangle stroke
                mRectPaint.setStyle(Paint.Style.STROKE);
                mRectPaint.setColor(selectionStrokeColor); // Use member for stroke color
                canvas.drawRect(currentSelectionRect, mRectPaint);

                if (shouldDrawCornerResizingArrows) {
                    drawCornerResizingArrows(canvas);
                }

                // --- Draw Grid Lines ---
                if (shouldDrawSelectionGridLines && readyToDrawSelectionGridLines) {
                    // Avoid drawing grid for very small selections
                    if (currentSelectionRect.width() > 100 && currentSelectionRect.height() > 100) {
                        drawGridLines(canvas, NUMBER_OF_GRID_LINES);
                    }
                }
            }
            // Handles are only painted in debug mode, but their hit areas in getTouchedHandle are
            // active either way.
            if (isDebug) {
                drawResizeHandles(canvas);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // Returning false here declines the gesture, so this view gets no further events for it.
        if (!touchEnabled) {
            return false;
        }

        float touchX = event.getX();
        float touchY = event.getY();
        int action = event.getAction();

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // Handles are tested before the interior. A touch within 50 px of an edge, even
                // inside the rectangle, therefore starts a resize instead of a move.
                HandleType touchedHandle = getTouchedHandle(touchX, touchY);
                activeHandle = touchedHandle;

                if (touchedHandle != HandleType.NONE) {
                    // --- Touch started on a handle for resizing ---
                    dragMode = DragMode.DRAG_TO_RESIZE;

                    // Capture the initial state for resizing calculations in ACTION_MOVE
                    // We also need the initial touch point to calculate the drag delta
                    mStartX = currentSelectionRect.left;
                    mEndX = currentSelectionRect.right;
                    mStartY = currentSelectionRect.top;
                    mEndY = currentSelectionRect.bottom;

                    touchOffsetX = (int) touchX;
                    touchOffsetY = (int) touchY;

                    // Grid lines are shown only while a drag is in progress and are switched off
                    // again on ACTION_UP.
                    readyToDrawSelectionGridLines = true;
                    invalidate();
                    // Consuming ACTION_DOWN is what keeps the following ACTION_MOVE and ACTION_UP
                    // events coming to this view.
                    return true; // Consume the event, we are handling it

                } else if (currentSelectionRect != null && currentSelectionRect.contains((int)touchX, (int)touchY)) {
                    // --- Touch started inside the rectangle (for moving) ---
                    dragMode = DragMode.DRAG_TO_MOVE;

                    // Capture initial state and touch offset for moving calculations
                    mStartX = currentSelectionRect.left;
                    mEndX = currentSelectionRect.right;
                    mStartY = currentSelectionRect.top;
                    mEndY = currentSelectionRect.bottom;

                    // In move mode touchOffsetX/Y mean something else: the grab point relative to
                    // the top-left corner. This keeps the rectangle fixed under the finger.
                    // Example: left=100, touch at 150 gives offset 50; with the finger at 300 the
                    // new left is 250.
                    touchOffsetX = (int) touchX - mStartX;
                    touchOffsetY = (int) touchY - mStartY;

                    selectorRectCanMove = true;

                    readyToDrawSelectionGridLines = true;
                    invalidate();
                    return true; // Consume the event, we are handling it

                } else {
                    // --- Touch started outside the rectangle or any handle ---
                    dragMode = DragMode.NONE;
                    selectorRectCanMove = false; // Cannot move if not touching inside
                }
                break;

            case MotionEvent.ACTION_MOVE:
                // Check if we are actively manipulating the rectangle with a handle
                if (currentSelectionRect != null && dragMode == DragMode.DRAG_TO_RESIZE && activeHandle != HandleType.NONE) {
                    int newLeft = currentSelectionRect.left;
                    int newTop = currentSelectionRect.top;
                    int newRight = currentSelectionRect.right;
                    int newBottom = currentSelectionRect.bottom;

                    int currentX = (int) touchX;
                    int currentY = (int) touchY;

                    // touchOffsetX/Y hold the absolute touch point from ACTION_DOWN in resize
                    // mode, so this is the total displacement since the drag began, not since the
                    // last event.
                    int diffX = currentX - touchOffsetX; // Horizontal displacement from initial touch
                    int diffY = currentY - touchOffsetY; // Vertical displacement from initial touch

                    // Define effective screen/bounds for clamping
                    int effectiveMinLeft = Math.max(parentViewRect.left, getLeft());
                    int effectiveMinTop = Math.max(parentViewRect.top, getTop());
                    int effectiveMaxRight = Math.min(parentViewRect.right, getRight());
                    int effectiveMaxBottom = Math.min(parentViewRect.bottom, getBottom());

                    switch (activeHandle) {
                        case LEFT_TOP:
                            // The corner and edge clamps apply the bounds first and the minimum
                            // size second, so the minimum size wins. All values are measured from
                            // the snapshot taken at ACTION_DOWN, not from the previous move.
                            // Example: mStartX=100, mEndX=400, diffX=+250 gives max(bound,
                            // 350)=350, then min(400-200, 350)=200, so the width stays 200.
                            newLeft = Math.min(mEndX - MIN_SIZE_RECT, Math.max(effectiveMinLeft, mStartX + diffX));
                            newTop = Math.min(mEndY - MIN_SIZE_RECT, Math.max(effectiveMinTop, mStartY + diffY));
                            break;
                        case RIGHT_TOP:
                            newRight = Math.max(mStartX + MIN_SIZE_RECT, Math.min(effectiveMaxRight, mEndX + diffX));
                            newTop = Math.min(mEndY - MIN_SIZE_RECT, Math.max(effectiveMinTop, mStartY + diffY));
                            break;
                        case LEFT_BOTTOM:
                            newLeft = Math.min(mEndX - MIN_SIZE_RECT, Math.max(effectiveMinLeft, mStartX + diffX));
                            newBottom = Math.max(mStartY + MIN_SIZE_RECT, Math.min(effectiveMaxBottom, mEndY + diffY));
                            break;
                        case RIGHT_BOTTOM:
                            newRight = Math.max(mStartX + MIN_SIZE_RECT, Math.min(effectiveMaxRight, mEndX + diffX));
                            newBottom = Math.max(mStartY + MIN_SIZE_RECT, Math.min(effectiveMaxBottom, mEndY + diffY));
                            break;
                        case LEFT: // Changes only left edge
                            newLeft = Math.min(mEndX - MIN_SIZE_RECT, Math.max(effectiveMinLeft, mStartX + diffX));
                            break;
                        case RIGHT: // Changes only right edge
                            newRight = Math.max(mStartX + MIN_SIZE_RECT, Math.min(effectiveMaxRight, mEndX + diffX));
                            break;
                        case TOP: // Changes only top edge
                            newTop = Math.min(mEndY - MIN_SIZE_RECT, Math.max(effectiveMinTop, mStartY + diffY));
                            break;
                        case BOTTOM: // Changes only bottom edge
                            newBottom = Math.max(mStartY + MIN_SIZE_RECT, Math.min(effectiveMaxBottom, mEndY + diffY));
                            break;
                        default:
                            break;
                    }

                    // Update the currentSelectionRect's coordinates
                    currentSelectionRect.left = newLeft;
                    currentSelectionRect.top = newTop;
                    currentSelectionRect.right = newRight;
                    currentSelectionRect.bottom = newBottom;

                    // Handles and shading are rebuilt before the redraw so the next hit test uses
                    // the resized geometry.
                    setupRectsToDraw();
                    invalidate();
                    break;
                }

                // Handle dragging the entire rectangle
                if (currentSelectionRect != null && dragMode == DragMode.DRAG_TO_MOVE && selectorRectCanMove) {
                    int moveCurrentX = (int) touchX;
                    int moveCurrentY = (int) touchY;

                    // Despite the name, this is the requested new left/top edge, not a center.
                    int newSelectorCenterX = moveCurrentX - touchOffsetX;
                    int newSelectorCenterY = moveCurrentY - touchOffsetY;

                    int newLeftForMove = newSelectorCenterX;
                    int newTopForMove = newSelectorCenterY;

                    int selectionWidth = currentSelectionRect.width();
                    int selectionHeight = currentSelectionRect.height();

                    int effectiveMinLeftForMove = Math.max(parentViewRect.left, getLeft());
                    int effectiveMinTopForMove = Math.max(parentViewRect.top, getTop());
                    int effectiveMaxRightForMove = Math.min(parentViewRect.right, getRight());
                    int effectiveMaxBottomForMove = Math.min(parentViewRect.bottom, getBottom());

                    // Clamp the new rectangle position to stay within the allowed move bounds.
                    newLeftForMove = Math.max(effectiveMinLeftForMove, Math.min(newLeftForMove, effectiveMaxRightForMove - selectionWidth));
                    newTopForMove = Math.max(effectiveMinTopForMove, Math.min(newTopForMove, effectiveMaxBottomForMove - selectionHeight));

                    int diffXForMove = newLeftForMove - currentSelectionRect.left;
                    int diffYForMove = newTopForMove - currentSelectionRect.top;

                    // The target comes from the fixed grab offset, so steps of 5 px or less are
                    // not lost. Once the finger is more than 5 px from the drawn position on
                    // either axis, the rectangle catches up in one jump.
                    if (Math.abs(diffXForMove) > MOVEMENT_THRESHOLD || Math.abs(diffYForMove) > MOVEMENT_THRESHOLD) {
                        currentSelectionRect.offset(diffXForMove, diffYForMove);

                        // Keeps the snapshot fields in step with the moved rectangle, since a
                        // later resize starting from ACTION_DOWN reads them again.
                        mStartX = currentSelectionRect.left;
                        mEndX = currentSelectionRect.right;
                        mStartY = currentSelectionRect.top;
                        mEndY = currentSelectionRect.bottom;

                        setupRectsToDraw();
                        invalidate();

                        boolean isClampedThisAxisX = (diffXForMove != moveCurrentX - touchOffsetX);
                        boolean isClampedThisAxisY = (diffYForMove != moveCurrentY - touchOffsetY);

                        // The callback receives the offset actually applied, and only when
                        // scrolling along with the drag is enabled and a callback is set.
                        if (contentViewCanScrollWithSelectorDrag && (isClampedThisAxisX || isClampedThisAxisY) && mCallback != null &&
                                ((Math.abs(diffXForMove) > MOVEMENT_THRESHOLD) || (Math.abs(diffYForMove) > MOVEMENT_THRESHOLD))
                        ) {
                            mCallback.onPushedOutOfBounds(diffXForMove, diffYForMove);
                        }
                    }
                }
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                readyToDrawSelectionGridLines = false;
                dragMode = DragMode.NONE;
                activeHandle = HandleType.NONE;
                selectorRectCanMove = false;

                // The redraw is delayed 100 ms, which removes the grid lines shortly after
                // release.
                postInvalidateDelayed(100);
                break;
        }

        // Touches that start outside the selection, along with all move and up events, end here,
        // so super.onTouchEvent decides the return value.
        return super.onTouchEvent(event);
    }

    /**
     * Sets the ready selection rectangle.
     *
     * @param currentSelectionRect the Rect
     */
    public void setCurrentSelectionRect(Rect currentSelectionRect) {
        // The Rect is stored by reference and its fields are changed in place during drags, so the
        // caller's object moves with the selection. No redraw is requested here.
        this.currentSelectionRect = currentSelectionRect;
        setupRectsToDraw();
    }

    /**
     * Sets the specified percentage of the initial selection rectangle margins, applied to the view's dimensions.
     * Values outside 0 to 0.45 are ignored.
     *
     * @param initialSelectionMarginPercent float value for the size of the initial selection percentage
     */
    public void setInitialSelectionMarginPercent(float initialSelectionMarginPercent) {
        // Bounds are inclusive, and a rejected value keeps the previous setting.
        if (initialSelectionMarginPercent >= 0 && initialSelectionMarginPercent <= 0.45f) {
            this.initialSelectionMarginPercent = initialSelectionMarginPercent;
        }
    }

    /**
     * Sets the listener that gets a callback when custom events should occur for this view.
     *
     * @param callback the interface implementation to attach
     */
    public void setOnUpCallback(OnInteractionCallback callback) {
        this.mCallback = callback;
    }

    /**
     * Sets the color of the outer area of the selection. This is the area outside the selection rectangle, within the overall view bounds.
     *
     * @param selectionOuterColor int value for the color of this area
     */
    public void setSelectionOuterColor(int selectionOuterColor) {
        this.selectionOuterColor = selectionOuterColor;
    }

    /**
     * Sets the color of the selection rectangle stroke.
     *
     * @param selectionStrokeColor int value for the color of this rectangle's stroke
     */
    public void setSelectionStrokeColor(int selectionStrokeColor) {
        this.selectionStrokeColor = selectionStrokeColor;
        invalidate();
    }

    /**
     * Sets the width of the selection rectangle stroke.
     *
     * @param width width in pixels for the rectangle's stroke
     */
    public void setSelectionStrokeWidth(int width) {
        // Out-of-range widths fall back to the default of 10, not to the nearest limit, so 40
        // becomes 10, not 30.
        if (width <= 0 || width > MAX_SELECTION_STROKE_WIDTH) {
            selectionStrokeWidth = DEFAULT_SELECTION_STROKE_WIDTH;
        } else {
            selectionStrokeWidth = width;
        }
        mRectPaint.setStrokeWidth(selectionStrokeWidth);
    }

    /**
     * Sets the trigger for displaying corner drawings on the selector.
     *
     * @param shouldDraw boolean
     */
    public void setShouldDrawCornerResizingArrows(boolean shouldDraw) {
        this.shouldDrawCornerResizingArrows = shouldDraw;
    }

    /**
     * Sets the trigger for displaying grids on the selector.
     *
     * @param shouldDraw boolean
     */
    public void setShouldDrawSelectionGridLines(boolean shouldDraw) {
        this.shouldDrawSelectionGridLines = shouldDraw;
    }

    /**
     * Rebuilds the resize handles and the outer (shaded) rectangles from the current selection rectangle.
     */
    public void setupRectsToDraw() {
        // A null selection leaves the handles and shading unchanged.
        if (currentSelectionRect != null) {
            List<com.artifex.mupdf.fitz.Rect> rects = new ArrayList<>();
            // The selection is the only hole cut from parentViewRect, and the remaining pieces
            // form the shaded outer area.
            rects.add(new com.artifex.mupdf.fitz.Rect(currentSelectionRect.left, currentSelectionRect.top, currentSelectionRect.right, currentSelectionRect.bottom));

            setupResizeHandleRects();
            // With an empty parentViewRect the shading list is left as it was. That is null until
            // bounds are set, so nothing is shaded.
            if (!parentViewRect.isEmpty()) {
                currentOuterRectList = InverseRectangles.getOuterRectangles(
                        new com.artifex.mupdf.fitz.Rect(
                                parentViewRect.left,
                                parentViewRect.top,
                                parentViewRect.right,
                                parentViewRect.bottom),
                        rects
                );
            }
        }
    }
    // End public methods

    /**
     * The interface handling to be used in the caller class.
     */
    public interface OnInteractionCallback {
        void onRectFinished(Rect rectFinished);

        /**
         * diffX and diffY are the pixel offsets just applied to the selection.
         */
        void onPushedOutOfBounds(int diffX, int diffY);
    }

    //Helper Enum to track drag intent
    public enum DragMode {
        NONE, DRAG_TO_MOVE, DRAG_TO_RESIZE
    }

    // Helper Enum to track which handle was touched
    public enum HandleType {
        NONE, LEFT_TOP, RIGHT_TOP, LEFT_BOTTOM, RIGHT_BOTTOM, LEFT, RIGHT, TOP, BOTTOM
    }
}
