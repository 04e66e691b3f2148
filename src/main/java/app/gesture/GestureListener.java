/*
 * Callbacks that TouchGestureHandler sends for drags, pinch scaling and flings.
 */
package app.gesture;

public interface GestureListener {
    void onDrag(float dx, float dy);

    void onScale(float scale, float centreX, float centreY);

    void onFling(float startX, float startY, float velocityX, float velocityY);
}
