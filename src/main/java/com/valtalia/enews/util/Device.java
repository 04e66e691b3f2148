package com.valtalia.enews.util;

import android.content.Context;

/**
 * Device class of the screen.
 */
public final class Device {
    private Device() {
    }

    /** True on a tablet-sized screen (smallest width of 600dp or more). */
    public static boolean tabletScreenMode(Context context) {
        return context.getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }
}
