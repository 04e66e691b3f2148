/*
 * Image view that toggles full-screen display of its article's media on a double tap. prepare
 * stores the article index and the ArticleViewComponentContainer, then installs a touch listener
 * that passes every event to a GestureDetector. On a double tap, MediaFullScreenController is
 * asked whether media is full screen now, and stopFullScreen or startFullScreen is called. Both
 * forward to the container with the stored index and do nothing once cleanUP has cleared it.
 */
package com.valtalia.enews.activities.narticleview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.valtalia.enews.activities.narticleview.mediafullscreen.ArticleViewComponentContainer;
import com.valtalia.enews.activities.narticleview.mediafullscreen.MediaFullScreenController;
import com.valtalia.enews.activities.narticleview.mediafullscreen.ViewableInFullScreen;

public class ArticleImageView
  extends AppCompatImageView
  implements ViewableInFullScreen
{
  private ArticleViewComponentContainer articleViewComponentContainer;
  private int parentArticleIndex;
  
  public ArticleImageView(Context context)
  {
    super(context);
  }
  
  public ArticleImageView(Context context, AttributeSet attrs)
  {
    super(context, attrs);
  }
  
  public ArticleImageView(Context context, AttributeSet attrs, int defStyleAttr)
  {
    super(context, attrs, defStyleAttr);
  }
  
  public void cleanUP()
  {
    articleViewComponentContainer = null;
  }
  
  public void prepare(int indexOfParentArticle, float slideFactor, ArticleViewComponentContainer articleViewComponentContainer, Context context)
  {
    parentArticleIndex = indexOfParentArticle;
    this.articleViewComponentContainer = articleViewComponentContainer;
    // Each prepare call assigns a new unique id, so several instances never share one.
    setId(View.generateViewId());
    final GestureDetector mImageViewGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener()
    {
      public boolean onDoubleTap(MotionEvent e)
      {
        if (MediaFullScreenController.INSTANCE.isMediaFullScreenNow()) {
          stopFullScreen();
        } else {
          startFullScreen();
        }
        // Returning false has no effect on consumption here, since the touch listener already
        // returns true for the down event that started the gesture.
        return false;
      }
      
      public boolean onDown(MotionEvent e)
      {
        // Claiming the down event keeps the detector receiving the rest of the gesture, which
        // double-tap detection needs.
        return true;
      }
    });
    setOnTouchListener(new View.OnTouchListener()
    {
      public boolean onTouch(View v, MotionEvent event)
      {
        // The detector's result is returned, so handled events, including every down, are consumed
        // and do not reach the view's own touch handling.
        return mImageViewGestureDetector.onTouchEvent(event);
      }
    });
  }
  
  public void startFullScreen()
  {
    if (articleViewComponentContainer != null) {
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
