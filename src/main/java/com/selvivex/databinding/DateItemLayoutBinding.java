/*
 * View binding for date_item_layout, a layout whose root is a single CustomFontTextView with no
 * child views to look up. inflate inflates without attaching, adds the view to the parent if
 * asked, and then calls bind. bind rejects null and casts the root.
 */
package com.selvivex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selvivex.R;
import com.selvivex.util.views.CustomFontTextView;

import androidx.viewbinding.ViewBinding;

public final class DateItemLayoutBinding implements ViewBinding {
  @NonNull
  private final CustomFontTextView rootView;

  private DateItemLayoutBinding(@NonNull CustomFontTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CustomFontTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static DateItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DateItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated view itself, and the parent is still used for layout
    // params; attaching happens separately below.
    View root = inflater.inflate(R.layout.date_item_layout, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent set to true causes a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DateItemLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any view that is not a CustomFontTextView fails this cast with ClassCastException.
    return new DateItemLayoutBinding((CustomFontTextView) rootView);
  }
}
