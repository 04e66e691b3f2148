package com.valtalia.nativesearchkit;

/**
 * Each field copies the id of the view id resource of the same name from R.
 */
public abstract class ViewIds {
    public static final int btn_form = R.id.btn_form;
    public static final int btn_reset = R.id.btn_reset;
    public static final int btn_to = R.id.btn_to;
    public static final int ibtn_cancel = R.id.ibtn_cancel;
    public static final int ibtn_date = R.id.ibtn_date;
}
