/*
 * Abstract binding for the section_love_is layout. It keeps the one view the layout exposes by
 * name, customFontTextView, and the LoveItemMvvm.ViewModel that a subclass stores in setVm. Static
 * inflate and bind methods create or attach the binding through ViewDataBinding with
 * R.layout.section_love_is, then cast the result to this type.
 */
package com.selvivex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selvivex.R;
import com.selvivex.ui.sections.loveis.LoveItemMvvm;
import com.selvivex.util.views.CustomFontTextView;

import androidx.databinding.DataBindingUtil;

public abstract class SectionLoveIsBinding extends ViewDataBinding {
  @NonNull
  public final CustomFontTextView customFontTextView;

  /**
   * Set by the concrete setVm and returned as is by getVm; null until a model is set.
   */
  public LoveItemMvvm.ViewModel mVm;

  public SectionLoveIsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomFontTextView customFontTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.customFontTextView = customFontTextView;
  }

  /**
   * Declared here so code that holds this base type can set the model without knowing the concrete
   * class.
   */
  public abstract void setVm(@Nullable LoveItemMvvm.ViewModel vm);

  @Nullable
  public LoveItemMvvm.ViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static SectionLoveIsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The non-deprecated overloads pass DataBindingUtil.getDefaultComponent() as the component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SectionLoveIsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.section_love_is; the cast depends on that layout producing a
    // SectionLoveIsBinding.
    return (SectionLoveIsBinding)inflateInternal(inflater, R.layout.section_love_is, root, attachToRoot, component);
  }

  @NonNull
  public static SectionLoveIsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SectionLoveIsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and attachToRoot false, so the caller must attach the returned root view.
    return (SectionLoveIsBinding)inflateInternal(inflater, R.layout.section_love_is, null, false, component);
  }

  public static SectionLoveIsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SectionLoveIsBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to a view already inflated from section_love_is instead of inflating a new one.
    return (SectionLoveIsBinding)bind(component, view, R.layout.section_love_is);
  }
}
