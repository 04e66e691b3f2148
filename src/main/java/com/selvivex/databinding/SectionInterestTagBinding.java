/*
 * Gives typed access to the section_interest_tag layout: a ConstraintLayout root with a Chip and a
 * MaterialTextView. inflate builds the tree and bind resolves both children by ID, throwing on the
 * first one missing, so callers never receive a partly filled binding.
 */
package com.selvivex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.Chip;
import com.google.android.material.textview.MaterialTextView;
import com.selvivex.R;

public final class SectionInterestTagBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Chip chip;

  @NonNull
  public final MaterialTextView tvTitle;

  private SectionInterestTagBinding(@NonNull ConstraintLayout rootView, @NonNull Chip chip,
      @NonNull MaterialTextView tvTitle) {
    this.rootView = rootView;
    this.chip = chip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SectionInterestTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SectionInterestTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the item root; when attachToParent is true, it
    // is added afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.section_interest_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SectionInterestTagBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.chip;
      Chip chip = ViewBindings.findChildViewById(rootView, id);
      if (chip == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      MaterialTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; another root type fails here with
      // ClassCastException instead of the missing-view message.
      return new SectionInterestTagBinding((ConstraintLayout) rootView, chip, tvTitle);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
