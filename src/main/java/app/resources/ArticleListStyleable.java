package app.resources;

/**
 * The ArticleListFragment_ styleable (attribute smart) from R, read by the article list fragments.
 */
public abstract class ArticleListStyleable {
    public static final int[] ArticleListFragment_ = R.styleable.ArticleListFragment_;
    public static final int ArticleListFragment__smart = R.styleable.ArticleListFragment__smart;
}
