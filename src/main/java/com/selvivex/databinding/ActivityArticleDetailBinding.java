/*
 * Base binding for the activity_article_detail layout: it exposes the layout's toolbar, app bar,
 * bottom menu, single-article container and view pager as final fields, and holds the
 * ArticleDetailMvvm.ViewModel in mVm. The static inflate and bind overloads all end in
 * ViewDataBinding's inflateInternal or bind with this layout id. The concrete setVm is left to a
 * subclass, which also updates the views from mVm.
 */
package com.selvivex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.selvivex.R;
import com.selvivex.ui.article.ArticleDetailMvvm;

import androidx.databinding.DataBindingUtil;

public abstract class ActivityArticleDetailBinding extends ViewDataBinding {
  public final ActionMenuView bottomToolbar;

  public final CoordinatorLayout coordinatorLayout;

  public final FrameLayout singleArticleContainer;

  public final Toolbar toolbar;

  public final AppBarLayout topNavigation;

  public final ViewPager viewPager;

  /**
   * Written by the subclass's setVm; getVm just returns it, so it is null until a view model is
   * set.
   */
  public ArticleDetailMvvm.ViewModel mVm;

  /**
   * _localFieldCount is how many observable slots the subclass tracks; the view arguments come
   * from the subclass's mapped bindings array.
   */
  public ActivityArticleDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ActionMenuView bottomToolbar, CoordinatorLayout coordinatorLayout,
      FrameLayout singleArticleContainer, Toolbar toolbar, AppBarLayout topNavigation,
      ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomToolbar = bottomToolbar;
    this.coordinatorLayout = coordinatorLayout;
    this.singleArticleContainer = singleArticleContainer;
    this.toolbar = toolbar;
    this.topNavigation = topNavigation;
    this.viewPager = viewPager;
  }

  public abstract void setVm(ArticleDetailMvvm.ViewModel vm);

  public ArticleDetailMvvm.ViewModel getVm() {
    return mVm;
  }

  /**
   * Uses DataBindingUtil.getDefaultComponent() as the binding component, like every non-deprecated overload here.
   */
  public static ActivityArticleDetailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When root is given it supplies layout parameters; the view is attached to it only if
   * attachToRoot is true.
   */
  public static ActivityArticleDetailBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityArticleDetailBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object _bindingComponent) {
    return ViewDataBinding.<ActivityArticleDetailBinding>inflateInternal(inflater, R.layout.activity_article_detail, root, attachToRoot, _bindingComponent);
  }

  @Deprecated
  public static ActivityArticleDetailBinding inflate(LayoutInflater inflater,
      Object _bindingComponent) {
    // With a null root and attachToRoot false, the inflated view is returned unattached.
    return ViewDataBinding.<ActivityArticleDetailBinding>inflateInternal(inflater, R.layout.activity_article_detail, null, false, _bindingComponent);
  }

  /**
   * Wraps an already inflated view of this layout rather than inflating a new one.
   */
  public static ActivityArticleDetailBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityArticleDetailBinding bind(View view,
      Object _bindingComponent) {
    return (ActivityArticleDetailBinding)bind(_bindingComponent, view, R.layout.activity_article_detail);
  }
}
