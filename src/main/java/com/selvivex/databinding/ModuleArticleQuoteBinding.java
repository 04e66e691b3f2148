/*
 * Declares the data binding for the quote module, exposing the quote and quotee text views and one
 * int color variable whose setter a subclass supplies. Its inflate and bind overloads pass the
 * module_article_quote layout ID to ViewDataBinding and fill in the default binding component when
 * none is given. Each one casts the result to this type.
 */
package com.selvivex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.selvivex.R;
import com.selvivex.util.views.CustomFontTextView;

public abstract class ModuleArticleQuoteBinding extends ViewDataBinding {
  public final CustomFontTextView tvQuote;

  public final CustomFontTextView tvQuotee;

  /**
   * Read by getColor; only a subclass setter writes it.
   */
  protected int mColor;

  public ModuleArticleQuoteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomFontTextView tvQuote, CustomFontTextView tvQuotee) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvQuote = tvQuote;
    this.tvQuotee = tvQuotee;
  }

  public abstract void setColor(int color);

  public int getColor() {
    return mColor;
  }

  public static ModuleArticleQuoteBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes root and attachToRoot unchanged to inflateInternal through the four-argument overload.
   */
  public static ModuleArticleQuoteBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleArticleQuoteBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot,
      Object component) {
    return (ModuleArticleQuoteBinding) ViewDataBinding.inflateInternal(inflater, R.layout.module_article_quote, root, attachToRoot, component);
  }

  @Deprecated
  public static ModuleArticleQuoteBinding inflate(LayoutInflater inflater,
      Object component) {
    return (ModuleArticleQuoteBinding) ViewDataBinding.inflateInternal(inflater, R.layout.module_article_quote, null, false, component);
  }

  /**
   * The view must come from this layout, because the cast relies on it.
   */
  public static ModuleArticleQuoteBinding bind(View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleArticleQuoteBinding bind(View view,
      Object component) {
    return (ModuleArticleQuoteBinding)bind(component, view, R.layout.module_article_quote);
  }
}
