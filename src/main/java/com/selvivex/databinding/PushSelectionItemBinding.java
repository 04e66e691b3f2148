/*
 * Wraps the push_selection_item layout: a ConstraintLayout root holding a SwitchMaterial rb and a
 * MaterialTextView tvTitle, both found by app ids. bind builds the binding only when both views
 * are found, and inflate always goes through bind.
 */
package com.selvivex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textview.MaterialTextView;
import com.selvivex.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PushSelectionItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SwitchMaterial rb;

  @NonNull
  public final MaterialTextView tvTitle;

  private PushSelectionItemBinding(@NonNull ConstraintLayout rootView, @NonNull SwitchMaterial rb,
      @NonNull MaterialTextView tvTitle) {
    this.rootView = rootView;
    this.rb = rb;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PushSelectionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PushSelectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the layout's own root is what gets bound; parent, if given,
    // only supplies layout params here.
    View root = inflater.inflate(R.layout.push_selection_item, parent, false);
    // When attachToParent is true the parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PushSelectionItemBinding bind(@NonNull View rootView) {
    int id;
    // rb is looked up before tvTitle; id is set before each lookup so the exception names the one
    // that was missing first.
    missingId: {
      id = R.id.rb;
      SwitchMaterial rb = ViewBindings.findChildViewById(rootView, id);
      if (rb == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      MaterialTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a different root type throws ClassCastException.
      return new PushSelectionItemBinding((ConstraintLayout) rootView, rb, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
