/*
 * Wraps an inflated item_supplements_recycler layout, whose root is a LinearLayout, in an object
 * holding its ShapeableImageView and MaterialTextView. bind looks up each one by id, and both
 * inflate methods end in bind.
 */
package com.selvivex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.selvivex.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemSupplementsRecyclerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView ivIssue;

  @NonNull
  public final MaterialTextView tvTitle;

  private ItemSupplementsRecyclerBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView ivIssue, @NonNull MaterialTextView tvTitle) {
    this.rootView = rootView;
    this.ivIssue = ivIssue;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSupplementsRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSupplementsRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. The check below adds the view only on request, and it needs a
    // non-null parent when it does.
    View root = inflater.inflate(R.layout.item_supplements_recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * iv_issue is checked before tvTitle, and the first one that is absent is named in the thrown
   * NullPointerException.
   */
  @NonNull
  public static ItemSupplementsRecyclerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_issue;
      ShapeableImageView ivIssue = ViewBindings.findChildViewById(rootView, id);
      if (ivIssue == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      MaterialTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The LinearLayout cast throws ClassCastException if the layout's root is another class.
      return new ItemSupplementsRecyclerBinding((LinearLayout) rootView, ivIssue, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
