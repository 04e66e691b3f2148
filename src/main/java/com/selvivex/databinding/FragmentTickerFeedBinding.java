/*
 * Holds typed references to the views of the fragment_ticker_feed layout, whose root is a
 * CoordinatorLayout. inflate builds the tree and hands it to bind. bind finds appbar, errorScreen,
 * rvTicker and swipeRefreshLayout by id in that order and wraps the first two in nested bindings.
 * The root view also serves as the coordinatorLayout field. The first lookup that returns null
 * ends bind with an exception naming that id.
 */
package com.selvivex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.selvivex.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding variant without dealing with a {@link androidx.databinding.ViewDataBinding}.
 */
public final class FragmentTickerFeedBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Nested binding of the toolbar view rather than the view itself; its inner views are reached
   * through it.
   */
  @NonNull
  public final LayoutToolbarTitleBinding appbar;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ViewNoInternetWithoutDatabindingBinding errorScreen;

  @NonNull
  public final RecyclerView rvTicker;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private FragmentTickerFeedBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LayoutToolbarTitleBinding appbar, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull ViewNoInternetWithoutDatabindingBinding errorScreen,
      @NonNull RecyclerView rvTicker, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.coordinatorLayout = coordinatorLayout;
    this.errorScreen = errorScreen;
    this.rvTicker = rvTicker;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTickerFeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTickerFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; the attach below needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_ticker_feed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTickerFeedBinding bind(@NonNull View rootView) {
    // Breaks out of missingId with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.appbar;
      View appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }
      // Built only after appbar has passed its null check.
      LayoutToolbarTitleBinding binding_appbar = LayoutToolbarTitleBinding.bind(appbar);

      // No lookup for the coordinator: the root is reused, so rootView and coordinatorLayout hold
      // the same object.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.errorScreen;
      View errorScreen = ViewBindings.findChildViewById(rootView, id);
      if (errorScreen == null) {
        break missingId;
      }
      // errorScreen is checked and wrapped before rvTicker is looked up, so a layout missing both
      // reports errorScreen.
      ViewNoInternetWithoutDatabindingBinding binding_errorScreen = ViewNoInternetWithoutDatabindingBinding.bind(errorScreen);

      id = R.id.rvTicker;
      RecyclerView rvTicker = ViewBindings.findChildViewById(rootView, id);
      if (rvTicker == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // Repeats the cast done above, so two fields receive the same view.
      return new FragmentTickerFeedBinding((CoordinatorLayout) rootView, binding_appbar,
          coordinatorLayout, binding_errorScreen, rvTicker, swipeRefreshLayout);
    }
    // Runs only after a break; id holds the failed lookup's id, for example
    // R.id.swipeRefreshLayout when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
