/*
 * Binds fragment_club, a CoordinatorLayout root with an AppBarLayout, a WebView, a RecyclerView, a
 * SwipeRefreshLayout and two included views wrapped as nested bindings. inflate creates the tree
 * and calls bind, or a caller uses bind on an existing root. bind resolves the six ids in
 * declaration order, wraps errorScreen and toolbar in their own binding types as soon as each is
 * found, and throws on the first missing id. Every field is final, so the binding is a fixed
 * snapshot of the views found at bind time.
 */
package com.selvivex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.selvivex.R;

public final class FragmentClubBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final WebView composerView;

  @NonNull
  public final ViewNoInternetWithoutDatabindingBinding errorScreen;

  /**
   * Looked up under R.id.rv and typed as RecyclerView, so a view of another class under that id
   * fails at the assignment in bind with ClassCastException.
   */
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SwipeRefreshLayout swr;

  /**
   * A nested binding produced by LayoutToolbarTitleBinding.bind from the view under R.id.toolbar,
   * not the toolbar view itself.
   */
  @NonNull
  public final LayoutToolbarTitleBinding toolbar;

  @NonNull
  public static FragmentClubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for its layout params but not attached; the addView below attaches
    // it only when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_club, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClubBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.composerView;
      WebView composerView = ViewBindings.findChildViewById(rootView, id);
      if (composerView == null) {
        break missingId;
      }

      id = R.id.errorScreen;
      View errorScreen = ViewBindings.findChildViewById(rootView, id);
      if (errorScreen == null) {
        break missingId;
      }
      // errorScreen is wrapped before rv and swr are looked up, so this nested bind runs even when
      // a later id turns out to be missing.
      ViewNoInternetWithoutDatabindingBinding binding_errorScreen = ViewNoInternetWithoutDatabindingBinding.bind(errorScreen);

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.swr;
      SwipeRefreshLayout swr = ViewBindings.findChildViewById(rootView, id);
      if (swr == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      LayoutToolbarTitleBinding binding_toolbar = LayoutToolbarTitleBinding.bind(toolbar);

      // All six lookups have succeeded by this point, so only the root cast to CoordinatorLayout
      // can still fail.
      return new FragmentClubBinding((CoordinatorLayout) rootView, appBarLayout, composerView,
          binding_errorScreen, rv, swr, binding_toolbar);
    }
    // Reached only through a break; getResourceName converts the int id of the failed lookup into
    // its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private FragmentClubBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull WebView composerView,
      @NonNull ViewNoInternetWithoutDatabindingBinding errorScreen, @NonNull RecyclerView rv,
      @NonNull SwipeRefreshLayout swr, @NonNull LayoutToolbarTitleBinding toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.composerView = composerView;
    this.errorScreen = errorScreen;
    this.rv = rv;
    this.swr = swr;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }
}
