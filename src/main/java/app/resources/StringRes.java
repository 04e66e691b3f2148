/*
 * Collects the ids of the string resources as static ints copied from R; Context.getString turns
 * one into its text, and each value here is the id, never the string.
 */
package app.resources;

/**
 * Each field copies the id of the string resource of the same name from R, like AnimRes.
 */
public abstract class StringRes {
    public static final int article_share_custom_endpoint_name = R.string.article_share_custom_endpoint_name;
    public static final int article_sharing_type = R.string.article_sharing_type;
    public static final int download_progress_notification_type = R.string.download_progress_notification_type;
    public static final int image_gallery_image_scale_type = R.string.image_gallery_image_scale_type;
    public static final int interstitial_default = R.string.interstitial_default;
    public static final int page_view_custome_title = R.string.page_view_custome_title;
    public static final int portal_url = R.string.portal_url;
    /**
     * Goes with the readout_loud_ dimens in DimenRes and readout_loud_layout in LayoutIds.
     */
    public static final int preferred_readout_loud_language = R.string.preferred_readout_loud_language;
    public static final int privacy_url = R.string.privacy_url;
    /**
     * Comes back from getString as text, so any codes it holds have to be parsed by the reader.
     */
    public static final int response_codes_for_authentication_retry = R.string.response_codes_for_authentication_retry;
    public static final int search_path = R.string.search_path;
    public static final int search_sorted_by = R.string.search_sorted_by;
    /**
     * Pairs with the section_tab_ colours in ColorRes.
     */
    public static final int section_tab_custom_font = R.string.section_tab_custom_font;
    public static final int share_content_link = R.string.share_content_link;
    public static final int terms_n_condtions_url = R.string.terms_n_condtions_url;
    public static final int tts_service_selected = R.string.tts_service_selected;
}
