/*
 * Declares the archive toolbar binding on top of the data-binding runtime, naming the app bar,
 * back icon, toolbar, title and selection label as final fields. inflate goes through
 * inflateInternal with this layout resource, and bind asks ViewDataBinding.bind to map an existing
 * view. In both cases the runtime supplies the concrete instance, such as
 * LayoutToolbarArchiveBindingImpl. The non-deprecated overloads end in the deprecated ones with a
 * null component.
 */
package com.selvivex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.selvivex.R;
import com.selvivex.util.views.CustomFontTextView;

public abstract class LayoutToolbarArchiveBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CustomFontTextView toolbarTitle;

  @NonNull
  public final AppCompatTextView tvSelection;

  /**
   * Public so subclasses can pass in the views they resolved; _localFieldCount is forwarded
   * unchanged to ViewDataBinding.
   */
  public LayoutToolbarArchiveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbarLayout, ImageView ivBack, Toolbar toolbar, CustomFontTextView toolbarTitle,
      AppCompatTextView tvSelection) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbarLayout = appbarLayout;
    this.ivBack = ivBack;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.tvSelection = tvSelection;
  }

  @NonNull
  public static LayoutToolbarArchiveBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // inflate(inflater, null) resolves to the overload whose second parameter is a component, not
    // a parent, so the view is inflated with no parent and not attached.
    return inflate(inflater, null);
  }

  @NonNull
  public static LayoutToolbarArchiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static LayoutToolbarArchiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes root and attachToRoot straight to the runtime with this layout's resource ID; no
    // separate addView is done in this class.
    return ViewDataBinding.<LayoutToolbarArchiveBinding>inflateInternal(inflater, R.layout.layout_toolbar_archive, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutToolbarArchiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutToolbarArchiveBinding>inflateInternal(inflater, R.layout.layout_toolbar_archive, null, false, component);
  }

  @NonNull
  public static LayoutToolbarArchiveBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static LayoutToolbarArchiveBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the base type, so the result is cast to this layout's binding.
    return (LayoutToolbarArchiveBinding)ViewDataBinding.bind(component, view, R.layout.layout_toolbar_archive);
  }
}
