package com.valtalia.enews.activities.narticleview;

import com.valtalia.enews.model.Article;

/**
 * Told when the article pager or the article list selects an article.
 */
public interface NewArticleEvents {
    void onArticleSelected(Article article, boolean byScroll);
}
