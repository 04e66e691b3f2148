/*
 * Holds the views of a preference_item_no_icon row: an arrow icon, a summary and a title under a
 * ConstraintLayout root. inflate builds the tree and passes it to bind. bind finds the arrow by an
 * app id and the other two by platform android ids, and throws for the first one missing. The
 * constructor is private, so every instance comes from bind with all three views present.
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
import com.selvivex.util.views.CustomFontTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding implementation for {@code preference_item_no_icon.xml}.
 */
public final class PreferenceItemNoIconBinding implements ViewBinding {

  /**
   * The root view of this binding, which is the same instance as the {@code View}
   * instance returned by {@link #getRoot()}.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconArrow;

  @NonNull
  public final CustomFontTextView summary;

  @NonNull
  public final CustomFontTextView title;

  @NonNull
  public static PreferenceItemNoIconBinding inflate(@NonNull LayoutInflater layoutInflater) {
    // Passes a null parent, so the root is neither attached nor given layout parameters from a
    // container.
    return inflate(layoutInflater, null, false);
  }

  @NonNull
  public static PreferenceItemNoIconBinding inflate(@NonNull LayoutInflater layoutInflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below, which fails when attachToParent is true and parent
    // is null.
    @NonNull
    View root = layoutInflater.inflate(R.layout.preference_item_no_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private PreferenceItemNoIconBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iconArrow, @NonNull CustomFontTextView summary,
      @NonNull CustomFontTextView title) {
    this.rootView = rootView;
    this.iconArrow = iconArrow;
    this.summary = summary;
    this.title = title;
  }

  @SuppressWarnings("cast")
  @NonNull
  public static PreferenceItemNoIconBinding bind(@NonNull View rootView) {
    int id;
    ImageView iconArrow;
    // The arrow is checked first; if it is missing, bind throws before looking up the summary or
    // title.
    id = R.id.icon_arrow;
    iconArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
    if (iconArrow == null) {
      // Example: a layout without android:id/summary passes this check and fails at the next one,
      // with a message ending in "android:id/summary".
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    CustomFontTextView summary;
    id = android.R.id.summary;
    summary = (CustomFontTextView) ViewBindings.findChildViewById(rootView, id);
    if (summary == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    CustomFontTextView title;
    id = android.R.id.title;
    title = (CustomFontTextView) ViewBindings.findChildViewById(rootView, id);
    if (title == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Throws ClassCastException if the root view is not a ConstraintLayout.
    return new PreferenceItemNoIconBinding((ConstraintLayout) rootView, iconArrow, summary, title);
  }
}
