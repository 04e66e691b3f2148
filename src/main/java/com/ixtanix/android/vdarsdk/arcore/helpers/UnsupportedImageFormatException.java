package com.ixtanix.android.vdarsdk.arcore.helpers;

/**
 * A camera image in a format the image helper cannot convert.
 */
public class UnsupportedImageFormatException extends Exception {
    public UnsupportedImageFormatException(String message) {
        super(message);
    }
}
