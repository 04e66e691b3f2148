package app.resources;

/**
 * Each field copies the id of the style resource of the same name from R, like AnimRes.
 */
public abstract class StyleIds {
    public static final int DialogAnimation = R.style.DialogAnimation;
}
