/*
 * Wraps the preference_item_no_icon_no_divider layout: a ConstraintLayout root with an ImageView
 * found by the app id icon_arrow and two CustomFontTextView children found by the platform summary
 * and title ids. Inflating goes through bind, and bind either builds the binding with all three
 * views present or throws naming the first one it cannot find.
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

public final class PreferenceItemNoIconNoDividerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconArrow;

  @NonNull
  public final CustomFontTextView summary;

  @NonNull
  public final CustomFontTextView title;

  private PreferenceItemNoIconNoDividerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iconArrow, @NonNull CustomFontTextView summary,
      @NonNull CustomFontTextView title) {
    this.rootView = rootView;
    this.iconArrow = iconArrow;
    this.summary = summary;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreferenceItemNoIconNoDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreferenceItemNoIconNoDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached, using parent only for layout params; attaching is a
    // separate step so the returned view is always the layout root.
    View root = inflater.inflate(R.layout.preference_item_no_icon_no_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreferenceItemNoIconNoDividerBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order icon_arrow, summary, title, and id is overwritten before each one;
    // if both icon_arrow and title are absent, the message names icon_arrow only.
    missingId: {
      // This id comes from the app's R.id while the two text ids come from android.R.id, so the
      // layout must declare both kinds.
      id = R.id.icon_arrow;
      ImageView iconArrow = ViewBindings.findChildViewById(rootView, id);
      if (iconArrow == null) {
        break missingId;
      }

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

      // The root is cast to ConstraintLayout; a layout with another root type fails here with
      // ClassCastException rather than the missing-view exception.
      return new PreferenceItemNoIconNoDividerBinding((ConstraintLayout) rootView, iconArrow,
          summary, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
