/*
 * Turns raw MotionEvents into drag, scale and fling callbacks on a GestureListener. Each event
 * goes to a ScaleGestureDetector for pinch scaling first, then to handleAction, which tracks one
 * active pointer, waits for movement past the touch slop before reporting drags, and on release
 * measures speed with a VelocityTracker to decide on a fling. The fields hold state shared across
 * events: the active pointer, its last position, whether a drag has started and the tracker that
 * lives from down to up or cancel.
 */
package app.gesture;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;

public class TouchGestureHandler {

    public GestureListener listener;
    public final ScaleGestureDetector scaleDetector;

    /**
     * INVALID_POINTER_ID between gestures; handleAction then maps it to pointer id 0 when finding
     * the index.
     */
    public int activePointerId = MotionEvent.INVALID_POINTER_ID;
    /**
     * Recomputed at the end of each handleAction call, so within the switch getActiveX and
     * getActiveY use the index from the previous event.
     */
    public int activePointerIndex = 0;
    public float lastX;
    public float lastY;

    public boolean dragging;
    public VelocityTracker velocityTracker;
    public final float minFlingVelocity;
    public final float touchSlop;

    public TouchGestureHandler(Context context, GestureListener gestureListener) {
        ViewConfiguration configuration =
                ViewConfiguration.get(context);
        // Both thresholds come from ViewConfiguration in pixels scaled for the device; the fling
        // minimum is in pixels per second.
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        touchSlop = configuration.getScaledTouchSlop();

        listener = gestureListener;

        ScaleGestureDetector.OnScaleGestureListener scaleListener =
                new ScaleGestureDetector.OnScaleGestureListener() {
                    @Override
                    public boolean onScale(ScaleGestureDetector detector) {
                        float scale = detector.getScaleFactor();

                        // Returning false tells the detector the event was not handled, so it
                        // keeps accumulating the factor instead of reporting a broken value.
                        if (Float.isNaN(scale) || Float.isInfinite(scale))
                            return false;

                        if (scale >= 0) {
                            listener.onScale(scale, detector.getFocusX(), detector.getFocusY());
                        }
                        return true;
                    }

                    @Override
                    public boolean onScaleBegin(ScaleGestureDetector detector) {
                        // Returning true lets the detector go on and deliver onScale calls for
                        // this gesture.
                        return true;
                    }

                    @Override
                    public void onScaleEnd(ScaleGestureDetector detector) {

                    }
                };

        scaleDetector = new ScaleGestureDetector(context, scaleListener);
    }

    /**
     * If reading at activePointerIndex throws, for example because findPointerIndex returned -1,
     * the first pointer's x is used instead.
     */
    public final float getActiveX(MotionEvent ev) {
        try {
            return ev.getX(activePointerIndex);
        } catch (Exception e) {
            return ev.getX();
        }
    }

    public final float getActiveY(MotionEvent ev) {
        try {
            return ev.getY(activePointerIndex);
        } catch (Exception e) {
            return ev.getY();
        }
    }

    public boolean isDragging() {
        return dragging;
    }

    public boolean isScaleInProgress() {
        return scaleDetector.isInProgress();
    }

    public boolean onTouchEvent(MotionEvent ev) {
        try {
            // The scale detector sees every event before drag handling; if it throws
            // IllegalArgumentException, handleAction is skipped for that event.
            scaleDetector.onTouchEvent(ev);
            return handleAction(ev);

        } catch (IllegalArgumentException iae) {
            // The event still counts as handled.
        }
        return true;
    }

    public final boolean handleAction(MotionEvent ev) {
        switch (ev.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN: {
                activePointerId = ev.getPointerId(0);

                // A fresh tracker each gesture; it is recycled and cleared on up or cancel.
                velocityTracker = VelocityTracker.obtain();
                if (velocityTracker != null) {
                    velocityTracker.addMovement(ev);
                }

                lastX = getActiveX(ev);
                lastY = getActiveY(ev);
                dragging = false;
                break;
            }

            case MotionEvent.ACTION_MOVE:
                float x = getActiveX(ev);
                float y = getActiveY(ev);
                float dx = x - lastX, dy = y - lastY;

                // lastX and lastY stay at the down point until dragging starts, so the distance
                // accumulates: with touchSlop 8, a move of (3, 4) gives 5 and no drag, while a
                // later total of (6, 8) gives 10, starts the drag and reports the whole (6, 8).
                if (!dragging) {
                    dragging = (Math.sqrt((dx * dx) + (dy * dy))) >= touchSlop;
                }

                if (dragging) {
                    listener.onDrag(dx, dy);
                    lastX = x;
                    lastY = y;

                    // Only moves after the drag starts feed the tracker, so movement within the
                    // slop does not count toward fling speed.
                    if (velocityTracker != null) {
                        velocityTracker.addMovement(ev);
                    }
                }
                break;

            case MotionEvent.ACTION_CANCEL:
                activePointerId = MotionEvent.INVALID_POINTER_ID;
                if (velocityTracker != null) {
                    velocityTracker.recycle();
                    velocityTracker = null;
                }
                break;

            case MotionEvent.ACTION_UP:

                activePointerId = MotionEvent.INVALID_POINTER_ID;

                if (dragging && velocityTracker != null) {
                    lastX = getActiveX(ev);
                    lastY = getActiveY(ev);

                    velocityTracker.addMovement(ev);
                    // A unit of 1000 gives velocities in pixels per second, the same unit as
                    // minFlingVelocity.
                    velocityTracker.computeCurrentVelocity(1000);

                    float vX = velocityTracker.getXVelocity(), vY = velocityTracker.getYVelocity();
                    if ((Math.max(Math.abs(vX), Math.abs(vY))
                            >= minFlingVelocity)) {
                        // Velocities are passed negated: with minFlingVelocity 50, vX -1200 and vY
                        // 300 pass the check on 1200 and call onFling(x, y, 1200, -300).
                        listener.onFling(lastX, lastY, -vX, -vY);
                    }
                }

                if (velocityTracker != null) {
                    velocityTracker.recycle();
                    velocityTracker = null;
                }

                break;

            case MotionEvent.ACTION_POINTER_UP:

                // The index of the pointer that went up comes from the action value via
                // PointerUtils.
                final int pointerIndex = PointerUtils.getPointerIndex(ev.getAction());
                final int pointerId = ev.getPointerId(pointerIndex);

                if (pointerId == activePointerId) {
                    // The tracked pointer went up, so follow the other one.
                    final int newPointerIndex = pointerIndex == 0 ? 1 : 0;
                    // Resetting lastX and lastY to the remaining pointer keeps the next move's
                    // delta from jumping between fingers.
                    activePointerId = ev.getPointerId(newPointerIndex);
                    lastX = ev.getX(newPointerIndex);
                    lastY = ev.getY(newPointerIndex);
                }

                break;
        }

        // Done after every action so the next event reads coordinates from the pointer now
        // tracked.
        activePointerIndex = ev.findPointerIndex(activePointerId != MotionEvent.INVALID_POINTER_ID ?
                activePointerId : 0);

        return true;
    }

}
