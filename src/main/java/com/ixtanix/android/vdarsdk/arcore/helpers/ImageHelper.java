/*
 * Builds an NV21 byte array from the three planes of the image and compresses it to JPEG. Only
 * when scaling or rotation is asked does it decode that JPEG to a bitmap, transform it and
 * compress again. copyPlane reads each plane by its row and pixel strides, so padding in the
 * camera buffers is skipped.
 */
package com.ixtanix.android.vdarsdk.arcore.helpers;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.media.Image;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;

/**
 * Turns a YUV_420_888 camera image into JPEG bytes, turned upright by the given rotation and
 * scaled by the given factor.
 */
public final class ImageHelper {
    private static final int JPEG_QUALITY = 90;

    private ImageHelper() {
    }

    public static byte[] imageYuv420888toJpeg(Image image, int rotationDegrees, double scale) throws UnsupportedImageFormatException {
        if (image.getFormat() != ImageFormat.YUV_420_888) {
            throw new UnsupportedImageFormatException("Unsupported image format " + image.getFormat());
        }
        int width = image.getWidth();
        int height = image.getHeight();
        // Full-size luminance plus quarter-size V and U: 640 by 480 gives 307200 + 153600 = 460800
        // bytes.
        byte[] nv21 = new byte[width * height * 3 / 2];
        Image.Plane[] planes = image.getPlanes();
        // Luminance fills the first width*height bytes, one per pixel; the chroma planes below are
        // half width and half height.
        copyPlane(planes[0], width, height, nv21, 0, 1);
        // NV21 keeps V then U interleaved after the luminance
        copyPlane(planes[2], width / 2, height / 2, nv21, width * height, 2);
        copyPlane(planes[1], width / 2, height / 2, nv21, width * height + 1, 2);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        new YuvImage(nv21, ImageFormat.NV21, width, height, null).compressToJpeg(new Rect(0, 0, width, height), JPEG_QUALITY, out);
        byte[] jpeg = out.toByteArray();
        // No transform is needed, so the first JPEG is returned without a decode and a second
        // compression.
        if (scale == 1.0 && rotationDegrees == 0) return jpeg;
        Bitmap bitmap = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
        Matrix transform = new Matrix();
        transform.postScale((float) scale, (float) scale);
        transform.postRotate(rotationDegrees);
        // The source rectangle is the unscaled image; the matrix scales and rotates it, and
        // filtering smooths the result.
        Bitmap result = Bitmap.createBitmap(bitmap, 0, 0, width, height, transform, true);
        out.reset();
        result.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, out);
        return out.toByteArray();
    }

    private static void copyPlane(Image.Plane plane, int width, int height, byte[] out, int offset, int step) {
        ByteBuffer buffer = plane.getBuffer();
        int rowStride = plane.getRowStride();
        int pixelStride = plane.getPixelStride();
        for (int row = 0; row < height; row++) {
            for (int col = 0; col < width; col++) {
                // Row stride can exceed the width, e.g. 704 bytes per row for 640 pixels, and
                // chroma pixel stride can be 2; step spreads the output so V and U alternate.
                out[offset + (row * width + col) * step] = buffer.get(row * rowStride + col * pixelStride);
            }
        }
    }
}
