package app.resources;

/**
 * Each field copies the id of the fraction resource of the same name from R, like AnimRes.
 */
public abstract class FractionRes {
    public static final int crop_initial_selection_margin_pct = R.fraction.crop_initial_selection_margin_pct;
}
