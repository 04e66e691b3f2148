package app.resources;

/**
 * Each field copies the id of the menu resource of the same name from R, like AnimRes.
 */
public abstract class MenuIds {
    public static final int crop_menu = R.menu.crop_menu;
    public static final int n_article_menu = R.menu.n_article_menu;
    public static final int n_article_menu_port = R.menu.n_article_menu_port;
    public static final int n_pageview = R.menu.n_pageview;
    public static final int navigationlisttoggle = R.menu.navigationlisttoggle;
    public static final int showpageview = R.menu.showpageview;
}
