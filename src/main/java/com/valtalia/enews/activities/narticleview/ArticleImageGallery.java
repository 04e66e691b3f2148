/*
 * ViewPager that forwards full-screen start and stop requests to an ArticleViewComponentContainer,
 * tagged with the index of the article it belongs to.
 */
package com.valtalia.enews.activities.narticleview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

import com.valtalia.enews.activities.narticleview.mediafullscreen.ArticleViewComponentContainer;
import com.valtalia.enews.activities.narticleview.mediafullscreen.ViewableInFullScreen;

public class ArticleImageGallery
  extends ViewPager
  implements ViewableInFullScreen
{
  
  /**
   * Set by prepare and cleared by cleanUP; both full-screen methods do nothing while it is null.
   */
  private ArticleViewComponentContainer articleViewComponentContainer;
  private int parentArticleIndex;
  
  public ArticleImageGallery(Context context)
  {
    super(context);
  }
  
  public ArticleImageGallery(Context context, AttributeSet attrs)
  {
    super(context, attrs);
  }
  
  public void cleanUP()
  {
    articleViewComponentContainer = null;
  }
  
  /**
   * Only the index and the container are kept; slideFactor and context are not used here.
   */
  public void prepare(int indexOfParentArticle, float slideFactor, ArticleViewComponentContainer articleViewComponentContainer, Context context)
  {
    parentArticleIndex = indexOfParentArticle;
    this.articleViewComponentContainer = articleViewComponentContainer;
  }
  
  public void startFullScreen()
  {
    if (articleViewComponentContainer != null) {
      // The container receives the article index, not this view, so it decides which content goes
      // full screen.
      articleViewComponentContainer.requestStartingFullScreen(parentArticleIndex);
    }
  }
  
  public void stopFullScreen()
  {
    if (articleViewComponentContainer != null) {
      articleViewComponentContainer.requestStoppingFullScreen(parentArticleIndex);
    }
  }
}
