/*
 * Holds typed references to the views of the fragment_top_news layout, whose root is a
 * SwipeRefreshLayout. bind looks up errorScreen, wrapped in its own binding, and then rvTopNews. A
 * null result for either throws with that view's id.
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

/**
 * A view binding variant without dealing with a {@link androidx.databinding.ViewDataBinding}.
 */
public final class FragmentTopNewsBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final ViewNoInternetWithoutDatabindingBinding errorScreen;

  @NonNull
  public final RecyclerView rvTopNews;

  /**
   * Same object as rootView; bind fills both from the root.
   */
  @NonNull
  public final SwipeRefreshLayout swrTopNews;

  private FragmentTopNewsBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull ViewNoInternetWithoutDatabindingBinding errorScreen,
      @NonNull RecyclerView rvTopNews, @NonNull SwipeRefreshLayout swrTopNews) {
    this.rootView = rootView;
    this.errorScreen = errorScreen;
    this.rvTopNews = rvTopNews;
    this.swrTopNews = swrTopNews;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTopNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTopNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below; with attachToParent true the parent must not be null.
    View root = inflater.inflate(R.layout.fragment_top_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTopNewsBinding bind(@NonNull View rootView) {
    // Breaks out of missingId with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.errorScreen;
      View errorScreen = ViewBindings.findChildViewById(rootView, id);
      if (errorScreen == null) {
        break missingId;
      }
      // The error view is wrapped before rvTopNews is searched, so when both are absent the error
      // names errorScreen.
      ViewNoInternetWithoutDatabindingBinding binding_errorScreen = ViewNoInternetWithoutDatabindingBinding.bind(errorScreen);

      id = R.id.rvTopNews;
      RecyclerView rvTopNews = ViewBindings.findChildViewById(rootView, id);
      if (rvTopNews == null) {
        break missingId;
      }

      // The root is used as the refresh layout without any lookup; a root of any other type fails
      // this cast with ClassCastException.
      SwipeRefreshLayout swrTopNews = (SwipeRefreshLayout) rootView;

      return new FragmentTopNewsBinding((SwipeRefreshLayout) rootView, binding_errorScreen,
          rvTopNews, swrTopNews);
    }
    // Only errorScreen or rvTopNews can be the id reported here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
