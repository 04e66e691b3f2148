/*
 * Holds the views of the horoscope detail screen and the view model bound to them, and provides
 * the ways to create or attach such a binding. Every inflate overload ends in
 * ViewDataBinding.inflateInternal and every bind overload in ViewDataBinding.bind, all naming
 * R.layout.activity_horoscope_detail. The instance returned is therefore the concrete binding the
 * data binding library maps to that layout, and this class leaves setVm to it.
 */
package com.selvivex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selvivex.R;
import com.selvivex.ui.mysite.horoscopedetail.HoroscopeDetailMvvm;
import com.selvivex.util.views.CustomFontTextView;

/**
 * Base binding for activity_horoscope_detail: a toolbar with back button, title and favorite icon,
 * the horoscope's title and the list of its daily predictions, all bound to a
 * HoroscopeDetailMvvm.ViewModel ("vm").
 */
public abstract class ActivityHoroscopeDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivFavorite;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CustomFontTextView toolbarTitle;

  @NonNull
  public final CustomFontTextView tvHoroscopeTitle;

  /**
   * Written only by the subclass's setVm; getVm returns it unchanged, so it stays null until a
   * view model is bound.
   */
  @Nullable
  public HoroscopeDetailMvvm.ViewModel mVm;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks; the views arrive
   * already found, one per field above.
   */
  public ActivityHoroscopeDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, ImageView ivFavorite, RecyclerView recyclerview, Toolbar toolbar,
      CustomFontTextView toolbarTitle, CustomFontTextView tvHoroscopeTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivFavorite = ivFavorite;
    this.recyclerview = recyclerview;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.tvHoroscopeTitle = tvHoroscopeTitle;
  }

  /**
   * In ActivityHoroscopeDetailBindingImpl this registers the view model for property callbacks,
   * stores it and schedules a rebind. Passing null clears the titles, adapter and click listener
   * at that rebind but leaves the favorite image as it was.
   */
  public abstract void setVm(@Nullable HoroscopeDetailMvvm.ViewModel vm);

  @Nullable
  public HoroscopeDetailMvvm.ViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityHoroscopeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and no parent, so the layout is inflated detached from any view
    // group.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityHoroscopeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHoroscopeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityHoroscopeDetailBinding>inflateInternal(inflater, R.layout.activity_horoscope_detail, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityHoroscopeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityHoroscopeDetailBinding>inflateInternal(inflater, R.layout.activity_horoscope_detail, null, false, component);
  }

  public static ActivityHoroscopeDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHoroscopeDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view is the root of an inflated activity_horoscope_detail layout.
    return (ActivityHoroscopeDetailBinding) ViewDataBinding.bind(component, view, R.layout.activity_horoscope_detail);
  }
}
