/*
 * Holds typed references to the views of the fragment_search_screen layout, whose root is a
 * CoordinatorLayout. inflate builds the view tree and passes it to bind, which finds the views by
 * id in a fixed order. Two of them, appbar and viewNoInternet, are wrapped in their own binding
 * types, so their inner views are reached through nested objects. A missing view stops bind with
 * an exception naming its id.
 */
package com.selvivex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.selvivex.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding variant without dealing with a {@link androidx.databinding.ViewDataBinding}.
 */
public final class FragmentSearchScreenBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Binding for the included toolbar, built by bind from the view with id appbar; the raw view
   * itself is not kept.
   */
  @NonNull
  public final LayoutToolbarSearchFullBinding appbar;

  /**
   * Refers to the same object as rootView.
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final LinearLayout nestedView;

  @NonNull
  public final CircularProgressIndicator progressBar;

  @NonNull
  public final RecyclerView rvSearchResults;

  @NonNull
  public final ViewNoInternetWithoutDatabindingBinding viewNoInternet;

  private FragmentSearchScreenBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LayoutToolbarSearchFullBinding appbar, @NonNull CoordinatorLayout coordinator,
      @NonNull LinearLayout nestedView, @NonNull CircularProgressIndicator progressBar,
      @NonNull RecyclerView rvSearchResults,
      @NonNull ViewNoInternetWithoutDatabindingBinding viewNoInternet) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.coordinator = coordinator;
    this.nestedView = nestedView;
    this.progressBar = progressBar;
    this.rvSearchResults = rvSearchResults;
    this.viewNoInternet = viewNoInternet;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and then attaches by hand only when asked; a true attachToParent
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_search_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchScreenBinding bind(@NonNull View rootView) {
    // Breaks out of missingId with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.appbar;
      View appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }
      // The nested binding is built right after the null check, before the later lookups, so it
      // exists only once appbar has been found.
      LayoutToolbarSearchFullBinding binding_appbar = LayoutToolbarSearchFullBinding.bind(appbar);

      // The root itself serves as the coordinator with no lookup; the cast fails with
      // ClassCastException for any other root type.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.nestedView;
      LinearLayout nestedView = ViewBindings.findChildViewById(rootView, id);
      if (nestedView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      CircularProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rv_search_results;
      RecyclerView rvSearchResults = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchResults == null) {
        break missingId;
      }

      id = R.id.viewNoInternet;
      View viewNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (viewNoInternet == null) {
        break missingId;
      }
      // As with appbar, the found view is wrapped in its nested binding, and that binding, not the
      // view, is stored.
      ViewNoInternetWithoutDatabindingBinding binding_viewNoInternet = ViewNoInternetWithoutDatabindingBinding.bind(viewNoInternet);

      return new FragmentSearchScreenBinding((CoordinatorLayout) rootView, binding_appbar,
          coordinator, nestedView, progressBar, rvSearchResults, binding_viewNoInternet);
    }
    // Reached only on a break, with id still holding the last id assigned, which is the one whose
    // lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
