/*
 * Holds the views of a preference_item row: a divider, an icon, an arrow icon, a summary and a
 * title, all under a ConstraintLayout root. inflate creates the tree and always goes through bind.
 * bind finds each child by id in a fixed order and throws on the first one that is missing, so a
 * built instance never holds a null view. The divider and arrow use app ids, while icon, summary
 * and title use platform android ids, and the layout must declare them that way.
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
 * A view binding implementation for {@code preference_item.xml}.
 */
public final class PreferenceItemBinding implements ViewBinding {

  /**
   * The root view of this binding, which is the same instance as the {@code View}
   * instance returned by {@link #getRoot()}.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView iconArrow;

  @NonNull
  public final CustomFontTextView summary;

  @NonNull
  public final CustomFontTextView title;

  @NonNull
  public static PreferenceItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
    // Passes a null parent and false, so the root is neither attached nor given layout parameters
    // from a container.
    return inflate(layoutInflater, null, false);
  }

  @NonNull
  public static PreferenceItemBinding inflate(@NonNull LayoutInflater layoutInflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches the view. The addView below does that, and it needs a
    // non-null parent when attachToParent is true.
    @NonNull
    View root = layoutInflater.inflate(R.layout.preference_item, parent, false);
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

  private PreferenceItemBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull ImageView icon, @NonNull ImageView iconArrow, @NonNull CustomFontTextView summary,
      @NonNull CustomFontTextView title) {
    this.rootView = rootView;
    this.divider = divider;
    this.icon = icon;
    this.iconArrow = iconArrow;
    this.summary = summary;
    this.title = title;
  }

  @SuppressWarnings("cast")
  @NonNull
  public static PreferenceItemBinding bind(@NonNull View rootView) {
    int id;
    View divider;
    id = R.id.divider;
    // The divider is kept as a plain View, so no cast is needed and any view type with this id is
    // accepted.
    divider = ViewBindings.findChildViewById(rootView, id);
    if (divider == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    ImageView icon;
    // Example: a layout that has a divider but no android:id/icon passes the check above and fails
    // here, with a message ending in "android:id/icon".
    id = android.R.id.icon;
    icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
    if (icon == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    ImageView iconArrow;
    id = R.id.icon_arrow;
    iconArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
    if (iconArrow == null) {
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

    // All five children were found, and the root must be a ConstraintLayout or this cast throws
    // ClassCastException.
    return new PreferenceItemBinding((ConstraintLayout) rootView, divider, icon, iconArrow,
        summary, title);
  }
}
