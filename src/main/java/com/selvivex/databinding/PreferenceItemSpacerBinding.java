/*
 * Wraps the preference_item_spacer layout, which exposes no child views and only its
 * ConstraintLayout root through getRoot.
 */
package com.selvivex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.selvivex.R;

import androidx.viewbinding.ViewBinding;

public final class PreferenceItemSpacerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private PreferenceItemSpacerBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreferenceItemSpacerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreferenceItemSpacerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that, when attachToParent is true, the root is added to a non-null
    // parent explicitly below.
    View root = inflater.inflate(R.layout.preference_item_spacer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreferenceItemSpacerBinding bind(@NonNull View rootView) {
    // With no child lookups there is no missing-id path, so a null root is rejected here with the
    // message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a ConstraintLayout fails this cast.
    return new PreferenceItemSpacerBinding((ConstraintLayout) rootView);
  }
}
