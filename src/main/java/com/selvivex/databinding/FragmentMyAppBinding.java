/*
 * Holds typed references to the "my app" fragment layout: an included toolbar, the
 * CoordinatorLayout root and a ViewPager2. Inflating passes the layout root to bind. bind wraps
 * the toolbar include in its own binding, takes the coordinator from the root and looks up the
 * pager. A missing view ends in a NullPointerException that names the missing id.
 */
package com.selvivex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.selvivex.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentMyAppBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LayoutToolbarMyAppBinding appbar;

  /**
   * The same object as rootView, exposed publicly under its own name because rootView is private.
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final ViewPager2 vpMyApp;

  private FragmentMyAppBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LayoutToolbarMyAppBinding appbar, @NonNull CoordinatorLayout coordinator,
      @NonNull ViewPager2 vpMyApp) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.coordinator = coordinator;
    this.vpMyApp = vpMyApp;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and attached by hand, so bind receives the layout root rather than the
    // parent; a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_my_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyAppBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.appbar;
      View appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }
      // The toolbar is bound before the pager lookup, so if vpMyApp is missing this binding is
      // discarded and the error names vpMyApp.
      LayoutToolbarMyAppBinding binding_appbar = LayoutToolbarMyAppBinding.bind(appbar);

      // Taken from the root instead of looked up, because the id lookups search only below the
      // root. A root of another type fails this cast with ClassCastException.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.vpMyApp;
      ViewPager2 vpMyApp = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (vpMyApp == null) {
        break missingId;
      }

      return new FragmentMyAppBinding((CoordinatorLayout) rootView, binding_appbar, coordinator,
          vpMyApp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
