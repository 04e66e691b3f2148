/*
 * Declares the abstract binding for the section_notification layout, exposing its text and title
 * CustomFontTextViews and the bindable vm. The static inflate overloads reach
 * ViewDataBinding.inflateInternal with this layout id, and bind returns the binding for a view
 * already inflated from it. The non-deprecated overloads use
 * DataBindingUtil.getDefaultComponent(), and a generated subclass provides setVm.
 */
package com.selvivex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.selvivex.R;
import com.selvivex.ui.sections.notification.NotificationSectionMvvm;
import com.selvivex.util.views.CustomFontTextView;

import androidx.databinding.DataBindingUtil;

public abstract class SectionNotificationBinding extends ViewDataBinding {
  /**
   * Found by the subclass from the mapped layout views and passed to the constructor; final, so it
   * stays the same for the binding's lifetime.
   */
  @NonNull
  public final CustomFontTextView text;

  /**
   * Set once in the constructor, like text.
   */
  @NonNull
  public final CustomFontTextView title;

  /**
   * The last model given to setVm; getVm returns it, null until one is set.
   */
  @Bindable
  public NotificationSectionMvvm.ViewModel mVm;

  public SectionNotificationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomFontTextView text, CustomFontTextView title) {
    // _localFieldCount is the number of observable slots the subclass declares; the base class
    // sizes its change tracking from it.
    super(_bindingComponent, _root, _localFieldCount);
    this.text = text;
    this.title = title;
  }

  public abstract void setVm(@Nullable NotificationSectionMvvm.ViewModel vm);

  @Nullable
  public NotificationSectionMvvm.ViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static SectionNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil.getDefaultComponent() as the binding component, like the other non-deprecated overloads.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SectionNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SectionNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot pass straight to the inflater; with attachToRoot false a non-null root
    // only supplies layout params.
    return ViewDataBinding.<SectionNotificationBinding>inflateInternal(inflater, R.layout.section_notification, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static SectionNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root nothing is attached and no parent layout params are applied.
    return ViewDataBinding.<SectionNotificationBinding>inflateInternal(inflater, R.layout.section_notification, null, false, component);
  }

  @NonNull
  public static SectionNotificationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @Nullable
  public static SectionNotificationBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from section_notification for the cast to hold; the result may be null.
    return (SectionNotificationBinding) bind(component, view, R.layout.section_notification);
  }
}
