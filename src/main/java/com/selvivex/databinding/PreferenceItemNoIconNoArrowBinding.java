/*
 * Wraps the preference_item_no_icon_no_arrow layout, whose root is a ConstraintLayout holding two
 * CustomFontTextView children found by the platform ids android.R.id.summary and
 * android.R.id.title. Callers can inflate the layout, which then calls bind, or they can hand an
 * already inflated view straight to bind. In both cases the private constructor sets every field
 * once, and the fields never change after that.
 */
package com.selvivex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.selvivex.R;
import com.selvivex.util.views.CustomFontTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PreferenceItemNoIconNoArrowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomFontTextView summary;

  @NonNull
  public final CustomFontTextView title;

  private PreferenceItemNoIconNoArrowBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomFontTextView summary, @NonNull CustomFontTextView title) {
    this.rootView = rootView;
    this.summary = summary;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreferenceItemNoIconNoArrowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreferenceItemNoIconNoArrowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater resolve the root's layout params
    // against parent without attaching it, so bind always gets the layout root rather than parent.
    View root = inflater.inflate(R.layout.preference_item_no_icon_no_arrow, parent, false);
    // A true attachToParent needs a non-null parent; otherwise addView is called on null and
    // throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreferenceItemNoIconNoArrowBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break leaves id naming the first view not
    // found; summary is checked before title.
    missingId: {
      id = android.R.id.summary;
      CustomFontTextView summary = ViewBindings.findChildViewById(rootView, id);
      if (summary == null) {
        break missingId;
      }

      id = android.R.id.title;
      CustomFontTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new PreferenceItemNoIconNoArrowBinding((ConstraintLayout) rootView, summary, title);
    }
    // getResourceName turns the numeric id into a readable package:type/name string for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
