package com.ixtanix.android.vdarsdk;

/**
 * What the rendering engine asks of an HTML annotation: its life cycle (load, show, hide, unload),
 * touches at page coordinates, full screen and scrolling, script calls, and drawing at a time with
 * a pose matrix.
 */
public interface VDARHTMLAnnotationNativeInterface {
    void touchedDown(float x, float y);

    void touchedUp(float x, float y);

    void touchMoved(float x, float y);

    void setFullscreen(boolean isFullscreen);

    boolean load();

    boolean show();

    boolean hide();

    boolean unload();

    void setDisableScrolling(boolean disable);

    String callJS(String js);

    void clearJNIInstance();

    void render(double at, int matrixID);
}
