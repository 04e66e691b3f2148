/*
 * Gives typed access to the toggle layout's root FrameLayout and its three child views, so callers
 * need not look them up by id. Both inflate overloads end in bind, which finds every required
 * child before building the object. Because the constructor is private and bind throws on any
 * missing view, each field of a built binding is non-null.
 */
package io.didomi.sdk;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Content of the three-state toggle: its background and its icon in a container.
 */
public final class ToggleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View toggleBackground;

  @NonNull
  public final FrameLayout toggleContainer;

  @NonNull
  public final ImageView toggleIcon;

  private ToggleBinding(@NonNull FrameLayout rootView, @NonNull View toggleBackground, @NonNull FrameLayout toggleContainer, @NonNull ImageView toggleIcon) {
    this.rootView = rootView;
    this.toggleBackground = toggleBackground;
    this.toggleContainer = toggleContainer;
    this.toggleIcon = toggleIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToggleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToggleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false makes the call return the layout root rather than the
    // parent, while parent still supplies its layout params. Attaching is then done by hand, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.didomi_view_toggle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToggleBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept, so that a missing one can be named.
    int id;
    // Lookups run in field order and stop at the first missing view. If both toggle_container and
    // toggle_icon are absent, only toggle_container is named in the exception.
    missingId: {
      id = R.id.toggle_background;
      View toggleBackground = ViewBindings.findChildViewById(rootView, id);
      if (toggleBackground == null) {
        break missingId;
      }

      id = R.id.toggle_container;
      FrameLayout toggleContainer = ViewBindings.findChildViewById(rootView, id);
      if (toggleContainer == null) {
        break missingId;
      }

      id = R.id.toggle_icon;
      ImageView toggleIcon = ViewBindings.findChildViewById(rootView, id);
      if (toggleIcon == null) {
        break missingId;
      }

      // The layout's root must be a FrameLayout, or this cast throws ClassCastException.
      return new ToggleBinding((FrameLayout) rootView, toggleBackground, toggleContainer, toggleIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
