/*
 * Holds typed references to the views of the item_archived_epaper_issue layout: three image views
 * and a date text inside a ConstraintLayout root. inflate creates the layout without attaching,
 * then calls bind. bind looks up the four child views in turn and throws on the first missing one,
 * naming its id. The layout field is the root itself.
 */
package com.selvivex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.selvivex.R;
import com.selvivex.util.views.CustomFontTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemArchivedEpaperIssueBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView ivChecked;

  @NonNull
  public final ShapeableImageView ivIssue;

  @NonNull
  public final ShapeableImageView ivState;

  /**
   * The same object as rootView, exposed under a second name.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final CustomFontTextView tvDate;

  private ItemArchivedEpaperIssueBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView ivChecked, @NonNull ShapeableImageView ivIssue,
      @NonNull ShapeableImageView ivState, @NonNull ConstraintLayout layout,
      @NonNull CustomFontTextView tvDate) {
    this.rootView = rootView;
    this.ivChecked = ivChecked;
    this.ivIssue = ivIssue;
    this.ivState = ivState;
    this.layout = layout;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemArchivedEpaperIssueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemArchivedEpaperIssueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false so the item root comes back; attachToParent true then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_archived_epaper_issue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemArchivedEpaperIssueBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so after a break id holds the first view that
    // was missing.
    missingId:
    {
      id = R.id.iv_checked;
      // Searches the views under rootView and returns null when no view has this id.
      ShapeableImageView ivChecked = ViewBindings.findChildViewById(rootView, id);
      if (ivChecked == null) {
        break missingId;
      }

      id = R.id.ivIssue;
      ShapeableImageView ivIssue = ViewBindings.findChildViewById(rootView, id);
      if (ivIssue == null) {
        break missingId;
      }

      id = R.id.iv_state;
      ShapeableImageView ivState = ViewBindings.findChildViewById(rootView, id);
      if (ivState == null) {
        break missingId;
      }

      // No lookup here: the root cast to ConstraintLayout serves as layout, and a root of another
      // type fails this cast.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.tvDate;
      CustomFontTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      return new ItemArchivedEpaperIssueBinding((ConstraintLayout) rootView, ivChecked, ivIssue,
          ivState, layout, tvDate);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
