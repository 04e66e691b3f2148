package app.resources;

/**
 * Identifier table holding a single dimension entry.
 */
public abstract class DimenIds {
    /**
     * Blank final, so reads happen at run time, not as an inlined constant.
     */
    public static final int crop_initial_selection_margin_pct;

    // Assigned at class initialization, so this is not a compile-time constant
    static {
        crop_initial_selection_margin_pct = 2131361792;
    }
}
