/*
 * View binding for the chip_filter layout. The root of that layout is itself a Chip, so the
 * binding holds only that root. inflate always inflates without attaching, adds the view to the
 * parent itself when asked, and then calls bind, which casts the root.
 */
package com.selvivex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.chip.Chip;
import com.selvivex.R;

import androidx.viewbinding.ViewBinding;

public final class ChipFilterBinding implements ViewBinding {
  @NonNull
  private final Chip rootView;

  private ChipFilterBinding(@NonNull Chip rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public Chip getRoot() {
    return rootView;
  }

  @NonNull
  public static ChipFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChipFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the call return the inflated root rather than the
    // parent, while the parent still supplies layout params.
    View root = inflater.inflate(R.layout.chip_filter, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or a NullPointerException is thrown
      // here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChipFilterBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a Chip.
    return new ChipFilterBinding((Chip) rootView);
  }
}
