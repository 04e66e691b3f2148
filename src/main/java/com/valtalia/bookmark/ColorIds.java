package com.valtalia.bookmark;

/**
 * Each field copies the id of the colour resource of the same name from R.
 */
public abstract class ColorIds {
    public static final int bottom_nav_active_tab_color = R.color.bottom_nav_active_tab_color;
    public static final int bottom_nav_inactive_tab_color = R.color.bottom_nav_inactive_tab_color;
    public static final int separator_gray = R.color.separator_gray;
    public static final int snackbar_action_text_color = R.color.snackbar_action_text_color;
}
