/*
 * Abstract data binding for R.layout.module_article_factbox. It exposes the content container, the
 * title and the toggle image, and holds one variable, an ArticleElementFactBoxDto. Subclasses
 * implement setData to store mData and schedule an update, while getData only reads the field.
 * Inflate and bind overloads go through ViewDataBinding with this layout id and a null component,
 * unless a deprecated overload supplies one.
 */
package com.selvivex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selvivex.R;
import com.selvivex.data.model.remote.patron.ArticleElementFactBoxDto;
import com.selvivex.util.views.CustomFontTextView;

public abstract class ModuleArticleFactboxBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout factboxContent;

  @NonNull
  public final CustomFontTextView title;

  @NonNull
  public final ImageView toggleButton;

  /**
   * Holds the value last given to setData, and stays null until setData runs.
   */
  protected ArticleElementFactBoxDto mData;

  public ModuleArticleFactboxBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout factboxContent, CustomFontTextView title, ImageView toggleButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.factboxContent = factboxContent;
    this.title = title;
    this.toggleButton = toggleButton;
  }

  /**
   * Implementations write mData, so getData returns whatever was stored last, including null.
   */
  public abstract void setData(@Nullable ArticleElementFactBoxDto data);

  @Nullable
  public ArticleElementFactBoxDto getData() {
    return mData;
  }

  @NonNull
  public static ModuleArticleFactboxBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static ModuleArticleFactboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the view is created detached.
    return ViewDataBinding.<ModuleArticleFactboxBinding>inflateInternal(inflater, R.layout.module_article_factbox, null, false, component);
  }

  @NonNull
  public static ModuleArticleFactboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static ModuleArticleFactboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot pass through to inflateInternal as given.
    return ViewDataBinding.<ModuleArticleFactboxBinding>inflateInternal(inflater, R.layout.module_article_factbox, root, attachToRoot, component);
  }

  @NonNull
  public static ModuleArticleFactboxBinding bind(@NonNull View view) {
    // The default component is looked up, but no component is passed on.
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  @NonNull
  public static ModuleArticleFactboxBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view is the root of a factbox layout, so that the created binding
    // has this type.
    return (ModuleArticleFactboxBinding) ViewDataBinding.bind(component, view, R.layout.module_article_factbox);
  }
}
