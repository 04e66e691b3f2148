package app.gesture;

import android.view.MotionEvent;

/**
 * Pointer helpers for TouchGestureHandler.
 */
final class PointerUtils {

    private PointerUtils() {
    }

    /** The index of the pointer that an ACTION_POINTER_DOWN/UP action concerns. */
    static int getPointerIndex(int action) {
        return (action & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
    }
}
