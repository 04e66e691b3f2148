/*
 * Copies each animation resource ID from R.anim into a public static final int of the same name,
 * so callers can reach these animations through AnimRes rather than through R. A field holds only
 * the integer ID. The animation itself is inflated later by whatever receives the ID, such as
 * AnimationUtils.loadAnimation with a Context.
 */
package app.resources;

/**
 * Declared abstract so it cannot be created with new; it has no instance members and is used only
 * through its static fields.
 */
public abstract class AnimRes {
    /**
     * Each initializer reads the matching R.anim field when AnimRes is first initialized, so a
     * field and its source hold the same number. Renaming or removing an animation resource breaks
     * compilation on the line that names it.
     */
    public static final int abc_fade_in = R.anim.abc_fade_in;

    public static final int abc_fade_out = R.anim.abc_fade_out;

    public static final int abc_grow_fade_in_from_bottom = R.anim.abc_grow_fade_in_from_bottom;

    public static final int abc_popup_enter = R.anim.abc_popup_enter;

    public static final int abc_popup_exit = R.anim.abc_popup_exit;

    public static final int abc_shrink_fade_out_from_bottom = R.anim.abc_shrink_fade_out_from_bottom;

    public static final int abc_slide_in_bottom = R.anim.abc_slide_in_bottom;

    public static final int abc_slide_in_top = R.anim.abc_slide_in_top;

    public static final int abc_slide_out_bottom = R.anim.abc_slide_out_bottom;

    public static final int abc_slide_out_top = R.anim.abc_slide_out_top;

    public static final int abc_tooltip_enter = R.anim.abc_tooltip_enter;

    public static final int abc_tooltip_exit = R.anim.abc_tooltip_exit;

    /**
     * The btn_checkbox and btn_radio entries, like all others here, are plain ints, so nothing in
     * the type stops one being passed where another kind of resource is expected.
     */
    public static final int btn_checkbox_to_checked_box_inner_merged_animation = R.anim.btn_checkbox_to_checked_box_inner_merged_animation;

    public static final int btn_checkbox_to_checked_box_outer_merged_animation = R.anim.btn_checkbox_to_checked_box_outer_merged_animation;

    public static final int btn_checkbox_to_checked_icon_null_animation = R.anim.btn_checkbox_to_checked_icon_null_animation;

    public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = R.anim.btn_checkbox_to_unchecked_box_inner_merged_animation;

    public static final int btn_checkbox_to_unchecked_check_path_merged_animation = R.anim.btn_checkbox_to_unchecked_check_path_merged_animation;

    public static final int btn_checkbox_to_unchecked_icon_null_animation = R.anim.btn_checkbox_to_unchecked_icon_null_animation;

    public static final int btn_radio_to_off_mtrl_dot_group_animation = R.anim.btn_radio_to_off_mtrl_dot_group_animation;

    public static final int btn_radio_to_off_mtrl_ring_outer_animation = R.anim.btn_radio_to_off_mtrl_ring_outer_animation;

    public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = R.anim.btn_radio_to_off_mtrl_ring_outer_path_animation;

    public static final int btn_radio_to_on_mtrl_dot_group_animation = R.anim.btn_radio_to_on_mtrl_dot_group_animation;

    public static final int btn_radio_to_on_mtrl_ring_outer_animation = R.anim.btn_radio_to_on_mtrl_ring_outer_animation;

    public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = R.anim.btn_radio_to_on_mtrl_ring_outer_path_animation;

    public static final int design_bottom_sheet_slide_in = R.anim.design_bottom_sheet_slide_in;

    public static final int design_bottom_sheet_slide_out = R.anim.design_bottom_sheet_slide_out;

    public static final int design_snackbar_in = R.anim.design_snackbar_in;

    public static final int design_snackbar_out = R.anim.design_snackbar_out;

    public static final int fragment_fast_out_extra_slow_in = R.anim.fragment_fast_out_extra_slow_in;

    public static final int image_button_feedback = R.anim.image_button_feedback;

    public static final int mtrl_bottom_sheet_slide_in = R.anim.mtrl_bottom_sheet_slide_in;

    public static final int mtrl_bottom_sheet_slide_out = R.anim.mtrl_bottom_sheet_slide_out;

    public static final int mtrl_card_lowers_interpolator = R.anim.mtrl_card_lowers_interpolator;

    /**
     * The nav_default entries come as enter, exit, pop enter and pop exit IDs; this class only
     * stores the four numbers, and pairing them correctly is left to the caller.
     */
    public static final int nav_default_enter_anim = R.anim.nav_default_enter_anim;

    public static final int nav_default_exit_anim = R.anim.nav_default_exit_anim;

    public static final int nav_default_pop_enter_anim = R.anim.nav_default_pop_enter_anim;

    public static final int nav_default_pop_exit_anim = R.anim.nav_default_pop_exit_anim;

    /**
     * Duration and interpolator for slide_down and slide_up come from their resource files when
     * loaded by ID, not from anything in this class.
     */
    public static final int slide_down = R.anim.slide_down;

    public static final int slide_up = R.anim.slide_up;
}
