/*
 * Gives typed access to the section_tag_list layout: a ConstraintLayout root with a
 * ShapeableImageView and a RecyclerView. inflate builds the tree and bind looks up both children
 * by ID, throwing on the first missing one. tagsItem is not looked up; it is the root itself.
 */
package com.selvivex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.selvivex.R;

public final class SectionTagListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView chipEdit;

  @NonNull
  public final RecyclerView recyclerview;

  /**
   * Same object as rootView, so getRoot and tagsItem are interchangeable.
   */
  @NonNull
  public final ConstraintLayout tagsItem;

  private SectionTagListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView chipEdit, @NonNull RecyclerView recyclerview,
      @NonNull ConstraintLayout tagsItem) {
    this.rootView = rootView;
    this.chipEdit = chipEdit;
    this.recyclerview = recyclerview;
    this.tagsItem = tagsItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SectionTagListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SectionTagListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the list root; attaching afterwards needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.section_tag_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SectionTagListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // chipEdit is checked before recyclerview, so if both are absent the error names
      // R.id.chipEdit.
      id = R.id.chipEdit;
      ShapeableImageView chipEdit = ViewBindings.findChildViewById(rootView, id);
      if (chipEdit == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      // Taken from the root rather than found by a child lookup, so this step can only fail with
      // ClassCastException when the root is another type.
      ConstraintLayout tagsItem = (ConstraintLayout) rootView;

      return new SectionTagListBinding((ConstraintLayout) rootView, chipEdit, recyclerview,
          tagsItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
