package com.valtalia.nativesearchkit;

/**
 * Each field holds the R id of the view that the search fragment checks under that name.
 */
public abstract class ViewIds {
    // The fragment listens on its date labels tvFrom/tvTo and picks the from/to date for these two.
    public static final int btn_form = R.id.tv_from;
    public static final int btn_reset = R.id.btn_reset;
    public static final int btn_to = R.id.tv_to;
    public static final int ibtn_cancel = R.id.ibtn_cancel;
    public static final int ibtn_date = R.id.ibtn_date;
}
