package com.ixtanix.android.vdarsdk;

import android.media.Image;

import java.nio.ByteBuffer;

/**
 * One camera frame handed to the SDK: its size, rotation and pixels, either as a direct buffer
 * (DirectFormat) or copied into a byte array (the Y plane of a YUV image).
 */
public class VDARFrame {
    public enum VDARFrameFormat {
        DirectFormat,
        StandardFormat
    }

    private final int width;
    private final int height;
    private final int rotation;
    private final VDARFrameFormat format;
    private final boolean mirrored;
    private ByteBuffer frameBuffer;
    private byte[] standardBuffer;

    public VDARFrame(int width, int height, int rotation, VDARFrameFormat format, boolean mirrored) {
        this.width = width;
        this.height = height;
        this.rotation = rotation;
        this.format = format;
        this.mirrored = mirrored;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /**
     * The pixels in a direct buffer, or null when the frame holds them in the standard buffer.
     */
    public byte[] getFrameBuffer() {
        if (frameBuffer == null) return null;
        byte[] bytes = new byte[frameBuffer.remaining()];
        frameBuffer.duplicate().get(bytes);
        return bytes;
    }

    public byte[] getStandardBuffer() {
        return standardBuffer;
    }

    /**
     * Takes the luminance (first plane) of a camera image.
     */
    public void setStandardBufferFromImage(Image image) {
        ByteBuffer plane = image.getPlanes()[0].getBuffer();
        if (format == VDARFrameFormat.DirectFormat) {
            frameBuffer = plane;
            return;
        }
        if (standardBuffer == null || standardBuffer.length != plane.remaining()) {
            standardBuffer = new byte[plane.remaining()];
        }
        plane.duplicate().get(standardBuffer);
    }
}
