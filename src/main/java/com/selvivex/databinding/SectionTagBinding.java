/*
 * Binds the section_tag layout, whose only view is a Chip root, so the binding exposes nothing
 * beyond getRoot.
 */
package com.selvivex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.Chip;
import com.selvivex.R;

public final class SectionTagBinding implements ViewBinding {
  @NonNull
  private final Chip rootView;

  private SectionTagBinding(@NonNull Chip rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public Chip getRoot() {
    return rootView;
  }

  @NonNull
  public static SectionTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SectionTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the Chip itself is returned; when attachToParent is true, parent must
    // be non-null.
    View root = inflater.inflate(R.layout.section_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SectionTagBinding bind(@NonNull View rootView) {
    // With no child lookups, this check alone rejects a null root; a non-Chip root fails the cast
    // below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new SectionTagBinding((Chip) rootView);
  }
}
