/*
 * Wraps a preference_header layout whose root is a ConstraintLayout holding one required text
 * view. inflate builds the view tree and passes it to bind, which finds the child by the platform
 * title id and throws if it is absent. The constructor is private, so every instance comes from
 * bind and holds both views.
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

/**
 * A view binding implementation for {@code preference_header.xml}.
 */
public final class PreferenceHeaderBinding implements ViewBinding {

  /**
   * The root view of this binding, which is the same instance as the {@code View}
   * instance returned by {@link #getRoot()}.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomFontTextView title;

  @NonNull
  public static PreferenceHeaderBinding inflate(@NonNull LayoutInflater layoutInflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(layoutInflater, null, false);
  }

  @NonNull
  public static PreferenceHeaderBinding inflate(@NonNull LayoutInflater layoutInflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view here; it is added by hand below. attachToParent true
    // with a null parent fails at addView.
    @NonNull
    View root = layoutInflater.inflate(R.layout.preference_header, parent, false);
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

  private PreferenceHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomFontTextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @SuppressWarnings("cast")
  @NonNull
  public static PreferenceHeaderBinding bind(@NonNull View rootView) {
    int id;
    CustomFontTextView title;
    id = android.R.id.title;
    title = (CustomFontTextView) ViewBindings.findChildViewById(rootView, id);
    // A missing view raises NullPointerException naming the id; for android.R.id.title the message
    // ends in "android:id/title".
    if (title == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast throws ClassCastException if the given root is not a ConstraintLayout.
    return new PreferenceHeaderBinding((ConstraintLayout) rootView, title);
  }
}
