/*
 * Abstract binding for the section_header layout, whose root is a CustomFontTextView kept in
 * customFontTextView. Its single variable is a HeaderMvvm.ViewModel. The overloads that take no
 * component pass DataBindingUtil.getDefaultComponent() to the deprecated overloads. Those call
 * inflateInternal or bind with R.layout.section_header and cast the result. The subclass supplies
 * the text view to the constructor and implements setVm, and getVm returns mVm.
 */
package com.selvivex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selvivex.R;
import com.selvivex.util.views.CustomFontTextView;

import androidx.databinding.DataBindingUtil;

public abstract class SectionHeaderBinding extends ViewDataBinding {
    @NonNull
    public static SectionHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default component to the four-argument deprecated overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SectionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent, through the two-argument deprecated overload.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    @Deprecated
    public static SectionHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast relies on section_header mapping to this binding class.
        return (SectionHeaderBinding)ViewDataBinding.<SectionHeaderBinding>inflateInternal(inflater, R.layout.section_header, root, attachToRoot, bindingComponent);
    }

    @Nullable
    @Deprecated
    public static SectionHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With a null parent and attachToRoot false, the caller must add the returned root to a
        // hierarchy.
        return (SectionHeaderBinding)ViewDataBinding.<SectionHeaderBinding>inflateInternal(inflater, R.layout.section_header, null, false, bindingComponent);
    }

    @NonNull
    public static SectionHeaderBinding bind(@NonNull View view) {
        // Delegates with DataBindingUtil.getDefaultComponent() as the binding component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    @Deprecated
    public static SectionHeaderBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Finds or creates the binding for a view already inflated from section_header.
        return (SectionHeaderBinding)bind(bindingComponent, view, R.layout.section_header);
    }
  /**
   * The subclass registers the model for change notifications and marks it dirty.
   */
  public abstract void setVm(@Nullable com.selvivex.ui.sections.header.HeaderMvvm.ViewModel vm);

  @Nullable
  public com.selvivex.ui.sections.header.HeaderMvvm.ViewModel getVm() {
    // Null until setVm stores a model.
    return mVm;
  }

  public SectionHeaderBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
    , CustomFontTextView customFontTextView
) {
    super(_bindingComponent, _root, _localFieldCount);
          // The subclass passes bindings[0], the root, so this field and the root view are the
          // same object.
          this.customFontTextView = customFontTextView;
        }

        /**
         * Written by the subclass's setVm and read by getVm and executeBindings.
         */
        @Nullable
        public com.selvivex.ui.sections.header.HeaderMvvm.ViewModel mVm;
    /**
     * Every header binding (background, text and text color) is applied to this view.
     */
    @NonNull
    public final CustomFontTextView customFontTextView;
}
