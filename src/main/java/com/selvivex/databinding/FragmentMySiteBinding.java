/*
 * Holds typed references to the "my site" fragment layout: an included no-internet error screen, a
 * RecyclerView and a SwipeRefreshLayout, all under a FrameLayout root. The inflate methods hand
 * the layout root to bind, which looks up each view in turn, wraps the error screen in its own
 * binding and builds the instance. The first view not found is reported by resource name in a
 * NullPointerException.
 */
package com.selvivex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.selvivex.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentMySiteBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ViewNoInternetWithoutDatabindingBinding errorScreen;

  @NonNull
  public final RecyclerView recyclerview;

  /**
   * Unlike the main region layout, here the swipe layout is a descendant of the root rather than
   * the root itself, so bind finds it by id.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private FragmentMySiteBinding(@NonNull FrameLayout rootView,
      @NonNull ViewNoInternetWithoutDatabindingBinding errorScreen,
      @NonNull RecyclerView recyclerview, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.errorScreen = errorScreen;
    this.recyclerview = recyclerview;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMySiteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMySiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and attached afterwards, so bind receives the layout root; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_my_site, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMySiteBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.errorScreen;
      // Found as a plain View because it is the root of an included layout; the lookup after this
      // wraps it in its own binding class.
      View errorScreen = ViewBindings.findChildViewById(rootView, id);
      if (errorScreen == null) {
        break missingId;
      }
      ViewNoInternetWithoutDatabindingBinding binding_errorScreen = ViewNoInternetWithoutDatabindingBinding.bind(errorScreen);

      id = R.id.recyclerview;
      RecyclerView recyclerview = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      // Checked last. The order errorScreen, recyclerview, swipeRefreshLayout decides which id is
      // reported when several views are absent.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // The root must be a FrameLayout; any other root type throws ClassCastException here.
      return new FragmentMySiteBinding((FrameLayout) rootView, binding_errorScreen, recyclerview,
          swipeRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
