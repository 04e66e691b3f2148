/*
 * Wraps an inflated item_single_line layout in an object holding its checkmark ImageView and its
 * CustomFontTextView, found through bind, which both inflate methods call.
 */
package com.selvivex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.selvivex.R;
import com.selvivex.util.views.CustomFontTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemSingleLineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icCheckmark;

  @NonNull
  public final CustomFontTextView tvRegion;

  private ItemSingleLineBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icCheckmark,
      @NonNull CustomFontTextView tvRegion) {
    this.rootView = rootView;
    this.icCheckmark = icCheckmark;
    this.tvRegion = tvRegion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSingleLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSingleLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only, and attaching is done separately, so a null parent is
    // fine while attachToParent is false.
    View root = inflater.inflate(R.layout.item_single_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks ic_checkmark before tv_region, so when both are missing the exception names
   * ic_checkmark.
   */
  @NonNull
  public static ItemSingleLineBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ic_checkmark;
      ImageView icCheckmark = ViewBindings.findChildViewById(rootView, id);
      if (icCheckmark == null) {
        break missingId;
      }

      id = R.id.tv_region;
      CustomFontTextView tvRegion = ViewBindings.findChildViewById(rootView, id);
      if (tvRegion == null) {
        break missingId;
      }

      // Casting to ConstraintLayout throws ClassCastException if the layout's root is some other
      // view class.
      return new ItemSingleLineBinding((ConstraintLayout) rootView, icCheckmark, tvRegion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
