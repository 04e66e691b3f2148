/*
 * Declares the data-binding base type for the section_recommendation_list layout, exposing its
 * RecyclerView and CustomFontTextView as final fields set through the subclass constructor. Every
 * static factory ends in ViewDataBinding's own inflateInternal or bind, called with this layout
 * ID, so the library picks the concrete implementation and the caller receives it through this
 * type.
 */
package com.selvivex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selvivex.R;
import com.selvivex.util.views.CustomFontTextView;

public abstract class SectionRecommendationListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final CustomFontTextView tvTitle;

  /**
   * _localFieldCount is forwarded to ViewDataBinding, which sizes its observer slots by it; the
   * subclass passes 0.
   */
  public SectionRecommendationListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerview, CustomFontTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerview = recyclerview;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static SectionRecommendationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static SectionRecommendationListBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  /**
   * Passes the layout ID so the library can pick the matching binding class; root and attachToRoot
   * follow LayoutInflater's usual rules.
   */
  @NonNull
  @Deprecated
  public static SectionRecommendationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.section_recommendation_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SectionRecommendationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.section_recommendation_list, null, false, component);
  }

  public static SectionRecommendationListBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static SectionRecommendationListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library returning the binding for section_recommendation_list, which
    // the layout ID argument selects.
    return (SectionRecommendationListBinding)bind(component, view, R.layout.section_recommendation_list);
  }
}
