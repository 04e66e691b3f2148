/*
 * Gives typed access to the section_ressort_title layout: a ConstraintLayout root with a plain
 * View, a MaterialTextView and three ImageViews. inflate and bind fail on the first missing ID.
 * SectionSliderItemBinding also calls bind on its holder_title child, so the IDs checked here must
 * exist inside that included view as well as in this layout.
 */
package com.selvivex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.selvivex.R;

public final class SectionRessortTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed only as View, so any view class under colorView in the layout satisfies the lookup;
   * callers that need more than View methods must cast.
   */
  @NonNull
  public final View colorView;

  @NonNull
  public final MaterialTextView customFontTextView;

  @NonNull
  public final ImageView icPostText;

  @NonNull
  public final ImageView icPreText;

  @NonNull
  public final ImageView icon;

  private SectionRessortTitleBinding(@NonNull ConstraintLayout rootView, @NonNull View colorView,
      @NonNull MaterialTextView customFontTextView, @NonNull ImageView icPostText,
      @NonNull ImageView icPreText, @NonNull ImageView icon) {
    this.rootView = rootView;
    this.colorView = colorView;
    this.customFontTextView = customFontTextView;
    this.icPostText = icPostText;
    this.icPreText = icPreText;
    this.icon = icon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SectionRessortTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SectionRessortTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so inflate returns this layout's root; a requested attach follows
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.section_ressort_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SectionRessortTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order, so when several IDs are missing the error names whichever
      // comes first here; R.id.colorView is reported before R.id.icon.
      id = R.id.colorView;
      View colorView = ViewBindings.findChildViewById(rootView, id);
      if (colorView == null) {
        break missingId;
      }

      id = R.id.customFontTextView;
      MaterialTextView customFontTextView = ViewBindings.findChildViewById(rootView, id);
      if (customFontTextView == null) {
        break missingId;
      }

      id = R.id.icPostText;
      ImageView icPostText = ViewBindings.findChildViewById(rootView, id);
      if (icPostText == null) {
        break missingId;
      }

      id = R.id.icPreText;
      ImageView icPreText = ViewBindings.findChildViewById(rootView, id);
      if (icPreText == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; when this binds an included view, that included
      // root must be a ConstraintLayout too.
      return new SectionRessortTitleBinding((ConstraintLayout) rootView, colorView,
          customFontTextView, icPostText, icPreText, icon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
