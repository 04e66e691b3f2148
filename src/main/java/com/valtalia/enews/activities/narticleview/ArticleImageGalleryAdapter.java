/*
 * Pager adapter that creates one ArticleImageViewGroup for each image model of an article.
 * instantiateItem builds a page, adds it to the pager and records it in mActiveBundles under its
 * position. destroyItem removes the view and its record, so the map tracks the pages the pager
 * currently holds. loadImages walks that map to reload each live page's image, and reload asks the
 * pager to refresh. Each page receives an ArrowsInfoWrapper telling it which navigation arrows to
 * show.
 */
package com.valtalia.enews.activities.narticleview;

import android.app.Activity;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewpager.widget.PagerAdapter;

import com.valtalia.enews.activities.narticleview.mediafullscreen.ArticleViewComponentContainer;
import com.valtalia.enews.model.CCIArticleImageModel;

import java.lang.ref.WeakReference;
import java.util.List;

import app.resources.ViewIds;

public class ArticleImageGalleryAdapter
  extends PagerAdapter
{
  private ArticleViewComponentContainer articleViewComponentContainer;
  private String issueId;
  /**
   * The list reference is held directly, not copied; page count and models come from it.
   */
  private List<CCIArticleImageModel> articleImageModels;
  private int parentArticleIndex;
  /**
   * Weak so the adapter does not keep the activity alive; it is dereferenced each time a page is
   * built.
   */
  private WeakReference<Activity> parentActivity;
  private IImageChangeListener imageChangeListener;
  /**
   * Keyed by page position; the values are the local Bundle class here, not android.os.Bundle.
   */
  private SparseArray<Bundle> mActiveBundles = new SparseArray();
  
  public ArticleImageGalleryAdapter(WeakReference<Activity> parentActivity, String issueId, ArticleViewComponentContainer articleViewComponentContainer, List<CCIArticleImageModel> articleImageModels, int parentArticleIndex, IImageChangeListener imageChangeListener)
  {
    this.parentActivity = parentActivity;
    this.issueId = issueId;
    this.articleViewComponentContainer = articleViewComponentContainer;
    this.articleImageModels = articleImageModels;
    this.parentArticleIndex = parentArticleIndex;
    this.imageChangeListener = imageChangeListener;
  }
  
  private void setupAccessibility(ArticleImageViewGroup articleImageViewGroup)
  {
    if (parentActivity != null) {
      // Only runs when the article layout is present. The layout and its children are hidden from
      // accessibility, and the image group is marked important and takes focus, so screen
      // readers move to the image.
      if (((Activity)parentActivity.get()).findViewById(ViewIds.article_linear_layout) != null)
      {
        ((Activity)parentActivity.get()).findViewById(ViewIds.article_linear_layout).setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
        articleImageViewGroup.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
        articleImageViewGroup.setFocusable(true);
        articleImageViewGroup.setFocusableInTouchMode(true);
        articleImageViewGroup.requestFocus();
      }
    }
  }
  
  public void destroyItem(ViewGroup container, int position, Object object)
  {
    // The view is removed only when this position has a record, and the record is dropped with it.
    Bundle bundle = (Bundle)mActiveBundles.get(position);
    if (bundle != null)
    {
      container.removeView((ArticleImageViewGroup)object);
      mActiveBundles.remove(position);
    }
  }
  
  public int getCount()
  {
    return articleImageModels.size();
  }
  
  public Object instantiateItem(ViewGroup container, int position)
  {
    ArrowsInfoWrapper arrowsInfoWrapper = new ArrowsInfoWrapper(articleImageModels, position);
    // The pager container fills its parent.
    container.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    
    // Every page gets the same issue id, article index, container and listener; only its model and
    // arrow flags differ by position.
    ArticleImageViewGroup articleImageViewGroup = new ArticleImageViewGroup(parentActivity.get(), issueId, parentArticleIndex, (CCIArticleImageModel)articleImageModels.get(position), articleViewComponentContainer, imageChangeListener, arrowsInfoWrapper);
    setupAccessibility(articleImageViewGroup);
    container.addView(articleImageViewGroup);
    
    Bundle bundle = new Bundle();
    bundle.setArticleImageViewGroup(articleImageViewGroup);
    // Replaces any earlier record for the same position.
    mActiveBundles.put(position, bundle);
    
    return articleImageViewGroup;
  }
  
  public boolean isViewFromObject(View view, Object object)
  {
    // Each page is returned as its own key object, so identity comparison matches a view to its
    // key.
    return view == object;
  }
  
  public void loadImages()
  {
    for (int i = 0; i < mActiveBundles.size(); i++) {
      // Walks only live pages, by index in the sparse array, which orders them by ascending
      // position.
      mActiveBundles.valueAt(i).getArticleImageViewGroup().reloadArticleImage();
    }
  }
  
  public void reload()
  {
    articleImageModels = articleImageModels;
    
    // Makes the pager recount pages from the list; as getItemPosition is not overridden, existing
    // pages stay in place.
    notifyDataSetChanged();
  }
  
  public class ArrowsInfoWrapper
  {
    private boolean isShown;
    private boolean isLeftArrowShown;
    private boolean isRightArrowShown;
    
    /**
     * For three images, position 0 shows only the right arrow, 1 shows both and 2 only the left.
     * With one image isShown is false and both arrow flags are false, because position 0 is both
     * first and last.
     */
    public ArrowsInfoWrapper(List<CCIArticleImageModel> imageModels, int position)
    {
      setShown(imageModels.size() > 1);
      setLeftArrowShown(position != 0);
      setRightArrowShown(position != imageModels.size() - 1);
    }
    
    public boolean isLeftArrowShown()
    {
      return isLeftArrowShown;
    }
    
    public boolean isRightArrowShown()
    {
      return isRightArrowShown;
    }
    
    public boolean isShown()
    {
      return isShown;
    }
    
    public void setLeftArrowShown(boolean leftArrowShown)
    {
      isLeftArrowShown = leftArrowShown;
    }
    
    public void setRightArrowShown(boolean rightArrowShown)
    {
      isRightArrowShown = rightArrowShown;
    }
    
    public void setShown(boolean isShown)
    {
      this.isShown = isShown;
    }
  }
  
  /**
   * Per-page record holding the view made for one position; the outer adapter can create it
   * despite the private constructor.
   */
  public class Bundle
  {
    private ArticleImageViewGroup articleImageViewGroup;
    
    private Bundle() {}
    
    public ArticleImageViewGroup getArticleImageViewGroup()
    {
      return articleImageViewGroup;
    }
    
    public void setArticleImageViewGroup(ArticleImageViewGroup articleImageViewGroup)
    {
      this.articleImageViewGroup = articleImageViewGroup;
    }
  }
}
