/*
 * Wraps the item_issue_supplement layout, exposing its root ConstraintLayout and two ImageViews as
 * fields. Either inflate overload builds the views and calls bind. bind looks up issue1 and then
 * issue2 by id, and creates the holder only when both exist. Otherwise it throws a
 * NullPointerException naming the first id it could not find.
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

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemIssueSupplementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView issue1;

  @NonNull
  public final ImageView issue2;

  @NonNull
  public static ItemIssueSupplementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIssueSupplementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent supplies layout parameters while false keeps the returned view as the root;
    // attachment is done just below, so parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_issue_supplement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIssueSupplementBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The lookups run in a fixed order, issue1 then issue2, and the first miss ends the block; if
    // both are absent, only issue1 is reported.
    missingId: {
      id = R.id.issue1;
      ImageView issue1 = ViewBindings.findChildViewById(rootView, id);
      if (issue1 == null) {
        break missingId;
      }

      id = R.id.issue2;
      ImageView issue2 = ViewBindings.findChildViewById(rootView, id);
      if (issue2 == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here, which throws ClassCastException for any other
      // root type.
      return new ItemIssueSupplementBinding((ConstraintLayout) rootView, issue1, issue2);
    }
    // getResourceName returns the qualified package:type/entry form, so a missing issue2 gives a
    // message ending in id/issue2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private ItemIssueSupplementBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView issue1,
      @NonNull ImageView issue2) {
    this.rootView = rootView;
    this.issue1 = issue1;
    this.issue2 = issue2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
