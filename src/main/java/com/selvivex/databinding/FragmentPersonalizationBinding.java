/*
 * Binds the fragment_personalization layout. bind wraps the child with id appbar in a
 * LayoutToolbarPersonalizationBinding, takes the root itself as the coordinator and finds the
 * ViewPager2 by id. It throws a NullPointerException naming the first id it could not find.
 * inflate inflates the layout detached, adds it to the parent if asked and calls bind.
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

public final class FragmentPersonalizationBinding implements ViewBinding {
  private final CoordinatorLayout rootView;

  public final LayoutToolbarPersonalizationBinding appbar;

  /**
   * The same object that getRoot returns, since bind passes the cast root for both.
   */
  public final CoordinatorLayout coordinator;

  public final ViewPager2 viewPager;

  private FragmentPersonalizationBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LayoutToolbarPersonalizationBinding appbar, @NonNull CoordinatorLayout coordinator,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.coordinator = coordinator;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPersonalizationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPersonalizationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root, which bind casts to
    // CoordinatorLayout.
    View root = inflater.inflate(R.layout.fragment_personalization, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPersonalizationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.appbar;
      View appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }
      LayoutToolbarPersonalizationBinding binding_appbar = LayoutToolbarPersonalizationBinding.bind(appbar);

      // The root view itself is the coordinator layout.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.viewPager;
      ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new FragmentPersonalizationBinding((CoordinatorLayout) rootView, binding_appbar,
          coordinator, viewPager);
    }
    // id is R.id.appbar or R.id.viewPager here, whichever lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
