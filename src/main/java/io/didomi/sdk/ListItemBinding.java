/*
 * Wraps the root ConstraintLayout of a list item layout, with no child views bound. inflate builds
 * the layout and passes it to bind, which checks the root and casts it.
 */
package io.didomi.sdk;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Row of a simple list.
 */
public final class ListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ListItemBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; the row is attached next when attachToParent is true.
    View root = inflater.inflate(R.layout.didomi_holder_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemBinding bind(@NonNull View rootView) {
    // A null root throws with the message "rootView"; a root that is not a ConstraintLayout fails
    // on the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ListItemBinding((ConstraintLayout) rootView);
  }
}
