package com.valtalia.nativesearchkit;

/**
 * Each field copies the id of the colour resource of the same name from R.
 */
public abstract class ColorResources {
    public static final int selected_bg = R.color.selected_bg;
    public static final int white = R.color.white;
}
