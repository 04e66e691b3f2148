/*
 * Wraps the preference_item_switch layout: a ConstraintLayout root with a SwitchCompat and two
 * CustomFontTextView children. The text views use the platform summary and title ids, while the
 * switch uses the app id switchWidget. Inflating hands the new root to bind, which resolves all
 * three views or throws naming the first missing one; the fields are fixed after construction.
 */
package com.selvivex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.selvivex.R;
import com.selvivex.util.views.CustomFontTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PreferenceItemSwitchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomFontTextView summary;

  @NonNull
  public final SwitchCompat switchWidget;

  @NonNull
  public final CustomFontTextView title;

  private PreferenceItemSwitchBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomFontTextView summary, @NonNull SwitchCompat switchWidget,
      @NonNull CustomFontTextView title) {
    this.rootView = rootView;
    this.summary = summary;
    this.switchWidget = switchWidget;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreferenceItemSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreferenceItemSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; attachment, when asked for, is done by addView
    // so bind receives the inflated root itself.
    View root = inflater.inflate(R.layout.preference_item_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreferenceItemSwitchBinding bind(@NonNull View rootView) {
    int id;
    // The views are checked in the order summary, switchWidget, title, which also decides which id
    // a failure reports.
    missingId: {
      id = android.R.id.summary;
      CustomFontTextView summary = ViewBindings.findChildViewById(rootView, id);
      if (summary == null) {
        break missingId;
      }

      // Unlike summary and title, this id comes from the app's R.id, not android.R.
      id = R.id.switchWidget;
      SwitchCompat switchWidget = ViewBindings.findChildViewById(rootView, id);
      if (switchWidget == null) {
        break missingId;
      }

      id = android.R.id.title;
      CustomFontTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new PreferenceItemSwitchBinding((ConstraintLayout) rootView, summary, switchWidget, title);
    }
    // id still holds the value set just before the failed lookup, and getResourceName renders it
    // as a package:type/name string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
