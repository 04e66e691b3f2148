/*
 * Declares the data binding for the recommendations module: a section title text view above a
 * RecyclerView. It also holds title, adapter and color variables, kept in protected fields, whose
 * setters a subclass provides. The static inflate and bind methods pass the
 * module_article_recommendations layout ID to ViewDataBinding, use the default binding component
 * unless one is given, and cast what comes back.
 */
package com.selvivex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selvivex.R;
import com.selvivex.ui.sections.SectionAdapter;
import com.selvivex.util.views.CustomFontTextView;

public abstract class ModuleArticleRecommendationsBinding extends ViewDataBinding {
  public final CustomFontTextView recommendationsSectionTitle;

  public final RecyclerView recyclerview;

  /**
   * These stay null until a subclass setter writes them, and the getters return them as they are.
   */
  protected String mTitle;

  protected SectionAdapter mAdapter;

  protected int mColor;

  /**
   * _localFieldCount goes to ViewDataBinding, and the two views are kept as final fields that
   * callers can reach.
   */
  public ModuleArticleRecommendationsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomFontTextView recommendationsSectionTitle,
      RecyclerView recyclerview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recommendationsSectionTitle = recommendationsSectionTitle;
    this.recyclerview = recyclerview;
  }

  public abstract void setTitle(String title);

  public String getTitle() {
    return mTitle;
  }

  public abstract void setAdapter(SectionAdapter adapter);

  public SectionAdapter getAdapter() {
    return mAdapter;
  }

  public abstract void setColor(int color);

  public int getColor() {
    return mColor;
  }

  /**
   * Delegates to the two-argument overload, which inflates with no parent and does not attach.
   */
  public static ModuleArticleRecommendationsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  public static ModuleArticleRecommendationsBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleArticleRecommendationsBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot,
      Object component) {
    // When attachToRoot is true, inflateInternal adds the inflated view to root.
    return (ModuleArticleRecommendationsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.module_article_recommendations, root, attachToRoot, component);
  }

  @Deprecated
  public static ModuleArticleRecommendationsBinding inflate(LayoutInflater inflater,
      Object component) {
    return (ModuleArticleRecommendationsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.module_article_recommendations, null, false, component);
  }

  public static ModuleArticleRecommendationsBinding bind(View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleArticleRecommendationsBinding bind(View view,
      Object component) {
    // The cast assumes the view was inflated from this layout.
    return (ModuleArticleRecommendationsBinding)bind(component, view, R.layout.module_article_recommendations);
  }
}
