/*
 * Collects the ids of the layout resources as static ints copied from R, each to be passed to
 * LayoutInflater.inflate or setContentView; the class is abstract and never instantiated, so these
 * statics are its only content.
 */
package app.resources;

/**
 * Each field copies the id of the layout resource of the same name from R, like AnimRes.
 */
public abstract class LayoutIds {
    public static final int access_dialog_layout = R.layout.access_dialog_layout;
    public static final int activity_new_cropper = R.layout.activity_new_cropper;
    /**
     * articleindexrow and n_articleindexrow, like articlepage, articlepageview, articleview and
     * their n_ forms, are distinct layouts with distinct ids, so swapping one for the other
     * inflates a different view tree.
     */
    public static final int articleindexgrouprow = R.layout.articleindexgrouprow;
    public static final int articleindexrow = R.layout.articleindexrow;
    public static final int articlelist = R.layout.articlelist;
    public static final int articlepage = R.layout.articlepage;
    public static final int articlepageview = R.layout.articlepageview;
    public static final int articles_reader_view = R.layout.articles_reader_view;
    public static final int articleview = R.layout.articleview;
    public static final int crop_activity = R.layout.crop_activity;
    public static final int filler = R.layout.filler;
    public static final int font_size_dialog = R.layout.font_size_dialog;
    public static final int forgot_pass_dialog_layout = R.layout.forgot_pass_dialog_layout;
    public static final int issue_overview = R.layout.issue_overview;
    public static final int login_form_dialog = R.layout.login_form_dialog;
    public static final int n_article_progress_bar = R.layout.n_article_progress_bar;
    public static final int n_article_top_bar = R.layout.n_article_top_bar;
    public static final int n_articleindexrow = R.layout.n_articleindexrow;
    public static final int n_articlelist_pager = R.layout.n_articlelist_pager;
    public static final int n_articlepage = R.layout.n_articlepage;
    public static final int n_articlepageview = R.layout.n_articlepageview;
    public static final int n_articleview = R.layout.n_articleview;
    public static final int n_light_pageview = R.layout.n_light_pageview;
    /**
     * n_pageview also names a menu in MenuIds; R.layout and R.menu ids differ, so passing the menu
     * id to a layout inflater, or the reverse, fails to find the resource.
     */
    public static final int n_pageview = R.layout.n_pageview;
    public static final int page_loading_view = R.layout.page_loading_view;
    public static final int pager_indicator_tab_layout = R.layout.pager_indicator_tab_layout;
    public static final int pages_reader_view = R.layout.pages_reader_view;
    public static final int pagespan = R.layout.pagespan;
    public static final int pageview = R.layout.pageview;
    public static final int readout_loud_layout = R.layout.readout_loud_layout;
    /**
     * thumbnail_item_height_factor in DimenRes sits beside the thumbnail layouts here.
     */
    public static final int thumbnail_item_view = R.layout.thumbnail_item_view;
    public static final int thumbnail_section_header_view = R.layout.thumbnail_section_header_view;
    public static final int thumbnail_view = R.layout.thumbnail_view;
    public static final int thumbnailrownormal = R.layout.thumbnailrownormal;
    public static final int thumbnailrowspread = R.layout.thumbnailrowspread;
    /**
     * widget_view_background_colour in ColorRes is the colour resource sharing the widget_ prefix.
     */
    public static final int widget_activity_layout = R.layout.widget_activity_layout;
}
