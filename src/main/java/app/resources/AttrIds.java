package app.resources;

/**
 * Each field copies the id of the theme attribute resource of the same name from R, like AnimRes.
 */
public abstract class AttrIds {
    public static final int actionBarSize = R.attr.actionBarSize;
}
