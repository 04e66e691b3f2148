/*
 * Gives typed access to the TV preferences dialog layout: its ConstraintLayout root and one
 * background view. inflate builds the tree and hands its root to bind, which needs that one child
 * and throws a NullPointerException naming it if it is absent.
 */
package io.didomi.sdk;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Preferences dialog on TV: the background behind the menu and the secondary screen.
 */
public final class TvPreferencesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View viewCtvPreferencesBackground;

  private TvPreferencesBinding(@NonNull ConstraintLayout rootView, @NonNull View viewCtvPreferencesBackground) {
    this.rootView = rootView;
    this.viewCtvPreferencesBackground = viewCtvPreferencesBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TvPreferencesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TvPreferencesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so the returned view is its root. Attaching is done
    // afterwards, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.didomi_activity_tv_preferences_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TvPreferencesBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept, so that a missing one can be named.
    int id;
    // Only one view is looked up, so view_ctv_preferences_background is the only id the exception
    // can name.
    missingId: {
      id = R.id.view_ctv_preferences_background;
      View viewCtvPreferencesBackground = ViewBindings.findChildViewById(rootView, id);
      if (viewCtvPreferencesBackground == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new TvPreferencesBinding((ConstraintLayout) rootView, viewCtvPreferencesBackground);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
