/*
 * Holds typed references to the main region fragment layout, whose root is a SwipeRefreshLayout
 * holding a RecyclerView and an included no-internet error screen. The inflate methods pass the
 * layout root to bind. bind looks up the error screen and the list, wraps the error screen in its
 * own binding and builds the instance. If either view is missing, bind throws a
 * NullPointerException that names it.
 */
package com.selvivex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.selvivex.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentMainRegionBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final ViewNoInternetWithoutDatabindingBinding errorScreen;

  @NonNull
  public final RecyclerView rvContent;

  /**
   * The same object as rootView, exposed publicly under its own name because rootView is private
   * and otherwise reachable only through getRoot.
   */
  @NonNull
  public final SwipeRefreshLayout swrContent;

  private FragmentMainRegionBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull ViewNoInternetWithoutDatabindingBinding errorScreen,
      @NonNull RecyclerView rvContent, @NonNull SwipeRefreshLayout swrContent) {
    this.rootView = rootView;
    this.errorScreen = errorScreen;
    this.rvContent = rvContent;
    this.swrContent = swrContent;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainRegionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainRegionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added to the parent afterwards, so bind always receives the layout
    // root rather than the parent. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_main_region, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainRegionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.errorScreen;
      View errorScreen = ViewBindings.findChildViewById(rootView, id);
      if (errorScreen == null) {
        break missingId;
      }
      ViewNoInternetWithoutDatabindingBinding binding_errorScreen = ViewNoInternetWithoutDatabindingBinding.bind(errorScreen);

      id = R.id.rvContent;
      RecyclerView rvContent = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      // Not looked up by id: the swipe layout is the root itself, and the child lookups search
      // only below the root. If the root is not a SwipeRefreshLayout, this cast throws
      // ClassCastException.
      SwipeRefreshLayout swrContent = (SwipeRefreshLayout) rootView;

      return new FragmentMainRegionBinding((SwipeRefreshLayout) rootView, binding_errorScreen,
          rvContent, swrContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
