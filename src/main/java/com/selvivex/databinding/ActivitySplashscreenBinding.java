/*
 * Declares the binding type for the activity_splashscreen layout: it exposes the startposter
 * container, its image, and the kicker and title text views, and keeps a
 * SplashscreenMvvm.ViewModel in mVm. Instances come from inflate, which builds the view tree, or
 * from bind, which wraps an existing one; both pass R.layout.activity_splashscreen. Overloads
 * without a component fill in DataBindingUtil.getDefaultComponent() and forward to the deprecated
 * ones. setVm is left abstract for the subclass that applies the vm to these views.
 */
package com.selvivex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.selvivex.R;
import com.selvivex.ui.splashscreen.SplashscreenMvvm;
import com.selvivex.util.views.CustomFontTextView;

import androidx.databinding.DataBindingUtil;

public abstract class ActivitySplashscreenBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout startposter;

  @NonNull
  public final ImageView startposterImage;

  @NonNull
  public final CustomFontTextView startposterKicker;

  @NonNull
  public final CustomFontTextView startposterTitle;

  /**
   * Stays null until setVm stores a vm; getVm returns whatever was last stored.
   */
  public SplashscreenMvvm.ViewModel mVm;

  /**
   * The four views are supplied already cast from the mapped bindings array, and _localFieldCount
   * passes through to ViewDataBinding as the number of observable slots.
   */
  public ActivitySplashscreenBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout startposter, ImageView startposterImage,
      CustomFontTextView startposterKicker, CustomFontTextView startposterTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.startposter = startposter;
    this.startposterImage = startposterImage;
    this.startposterKicker = startposterKicker;
    this.startposterTitle = startposterTitle;
  }

  public abstract void setVm(@Nullable SplashscreenMvvm.ViewModel vm);

  @Nullable
  public SplashscreenMvvm.ViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivitySplashscreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Overloads without a binding component pass DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySplashscreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySplashscreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    // inflateInternal inflates the layout and returns its binding; the cast holds because this
    // layout id selects this binding type.
    return (ActivitySplashscreenBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_splashscreen, root, attachToRoot, _bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ActivitySplashscreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // No parent is given, so the returned root view is detached and the caller must add it.
    return (ActivitySplashscreenBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_splashscreen, null, false, _bindingComponent);
  }

  /**
   * Expects a view already inflated from activity_splashscreen and wraps it without inflating
   * again.
   */
  public static ActivitySplashscreenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySplashscreenBinding bind(@NonNull View view,
      @Nullable Object _bindingComponent) {
    // The layout id passed here decides which binding type bind builds, which makes the cast
    // valid.
    return (ActivitySplashscreenBinding)bind(_bindingComponent, view, R.layout.activity_splashscreen);
  }
}
