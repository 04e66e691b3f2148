/*
 * Declares the data binding for the more-topic module: a section title text view, a RecyclerView
 * and three bound variables (title, adapter and color) whose setters are left to a subclass. The
 * static inflate and bind methods go through ViewDataBinding with the module_article_more_topic
 * layout ID. They use the default binding component unless one is passed, and cast the binding
 * that machinery creates for the layout.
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

public abstract class ModuleArticleMoreTopicBinding extends ViewDataBinding {
  public final CustomFontTextView moreTopicSectionTitle;

  public final RecyclerView recyclerview;

  /**
   * Backing fields for the bound variables, read by the getters here and written by the subclass
   * setters.
   */
  protected String mTitle;

  protected SectionAdapter mAdapter;

  protected int mColor;

  public ModuleArticleMoreTopicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomFontTextView moreTopicSectionTitle, RecyclerView recyclerview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.moreTopicSectionTitle = moreTopicSectionTitle;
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
   * Routes through the two-argument overload, so no parent is used and the view is not attached.
   */
  public static ModuleArticleMoreTopicBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  public static ModuleArticleMoreTopicBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleArticleMoreTopicBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot,
      Object component) {
    return (ModuleArticleMoreTopicBinding) ViewDataBinding.inflateInternal(inflater, R.layout.module_article_more_topic, root, attachToRoot, component);
  }

  @Deprecated
  public static ModuleArticleMoreTopicBinding inflate(LayoutInflater inflater,
      Object component) {
    return (ModuleArticleMoreTopicBinding) ViewDataBinding.inflateInternal(inflater, R.layout.module_article_more_topic, null, false, component);
  }

  public static ModuleArticleMoreTopicBinding bind(View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * Calls the inherited static bind with this layout's ID; the cast assumes the view was inflated
   * from this layout.
   */
  @Deprecated
  public static ModuleArticleMoreTopicBinding bind(View view,
      Object component) {
    return (ModuleArticleMoreTopicBinding)bind(component, view, R.layout.module_article_more_topic);
  }
}
