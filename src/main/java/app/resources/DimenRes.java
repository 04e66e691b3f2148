/*
 * Collects the ids of the dimension resources as static ints copied from R; Resources.getDimension
 * converts each value by the unit declared in its resource, while getDimensionPixelSize also
 * rounds it to whole pixels.
 */
package app.resources;

/**
 * Each field copies the id of the dimension resource of the same name from R, like AnimRes.
 */
public abstract class DimenRes {
    public static final int article_caption_webview_margin_bottom = R.dimen.article_caption_webview_margin_bottom;
    public static final int article_image_arrow_margin = R.dimen.article_image_arrow_margin;
    public static final int crop_max_zoom = R.dimen.crop_max_zoom;
    public static final int crop_selection_border_thickness = R.dimen.crop_selection_border_thickness;
    public static final int media_full_screen_icon_size = R.dimen.media_full_screen_icon_size;
    public static final int n_article_section_tab_height = R.dimen.n_article_section_tab_height;
    /**
     * The readout_loud_ dimens go with readout_loud_layout in LayoutIds and
     * preferred_readout_loud_language in StringRes.
     */
    public static final int readout_loud_pause_seconds = R.dimen.readout_loud_pause_seconds;
    public static final int readout_loud_previous_seconds = R.dimen.readout_loud_previous_seconds;
    public static final int readout_loud_speech_rate = R.dimen.readout_loud_speech_rate;
    public static final int thumbnail_item_height_factor = R.dimen.thumbnail_item_height_factor;
}
