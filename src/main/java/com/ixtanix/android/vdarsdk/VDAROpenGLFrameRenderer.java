package com.ixtanix.android.vdarsdk;

import com.ixtanix.android.vdarsdk.jni.VDARMatrix3x3;

/**
 * OpenGL ES2.0 renderer for images received from the camera.
 *
 * This renderer needs a 2D Orthogonal with the following coordinates:
 *
 * Top/Left: (-1.0f,1.0f) Top/Right: (1.0f,1.0f) Bottom/Left: (-1.0f,-1.0f) Bottom/Right: (1.0f,-1.0f)
 */
public interface VDAROpenGLFrameRenderer {
    /**
     * Callback called after the processing of a frame.
     *
     * @NonNull - {@link VDARFrame} - Image object with the various processed images
     * @NonNull - {@link VDARMatrix3x3}  - Homographic matrix with the transformation
     * between the image and the format of the openGL image projection.
     */
    public void didCaptureAndProcessedFrame(final VDARFrame videoFrame, final VDARMatrix3x3 transform);
}
