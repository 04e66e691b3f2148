/*
 * Wraps the root LinearLayout of the interest_header_item layout, which exposes no child views,
 * and inflates or binds it the same way as the other view bindings.
 */
package com.selvivex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selvivex.R;

import androidx.viewbinding.ViewBinding;

public final class InterestHeaderItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private InterestHeaderItemBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InterestHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InterestHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, then added by hand, so the returned root is the item itself;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.interest_header_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InterestHeaderItemBinding bind(@NonNull View rootView) {
    // There are no id lookups here to fail, so a null view is rejected explicitly with its
    // parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout fails this cast.
    return new InterestHeaderItemBinding((LinearLayout) rootView);
  }
}
