/*
 * Collects the ids of the integer resources as static ints copied from R; Resources.getInteger
 * turns an id into its configured value, and the field itself is never that value.
 */
package app.resources;

/**
 * Each field copies the id of the integer resource of the same name from R, like AnimRes.
 */
public abstract class IntegerRes {
    public static final int current_article_view_type = R.integer.current_article_view_type;
    public static final int days_before_issue_auto_delete = R.integer.days_before_issue_auto_delete;
    public static final int issue_limit = R.integer.issue_limit;
    public static final int issue_preview_landscape_gutter_width = R.integer.issue_preview_landscape_gutter_width;
    public static final int location_indicator_timeout = R.integer.location_indicator_timeout;
    /**
     * This is an integer resource, whereas crop_max_zoom in DimenRes is a dimension, so the two
     * are read with different Resources calls.
     */
    public static final int max_zoom_scale_for_page_zoom = R.integer.max_zoom_scale_for_page_zoom;
    public static final int min_location_percent_width = R.integer.min_location_percent_width;
    public static final int network_request_timeout_limit = R.integer.network_request_timeout_limit;
    public static final int number_of_issues_saved_before_auto_delete = R.integer.number_of_issues_saved_before_auto_delete;
    public static final int share_image_content_width = R.integer.share_image_content_width;
}
