/*
 * Binds fragment_bookmarks, a FrameLayout root holding a LinearLayout, a RecyclerView and an
 * included view wrapped in a ViewNoInternetWithoutDatabindingBinding. Both inflate overloads end
 * in bind. bind finds layout_none, recyclerview and view_no_internet in that order, builds the
 * nested binding from the last one, and throws an exception naming the first id it cannot find.
 * Deciding which of these views is visible at a given time is left to the caller.
 */
package com.selvivex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvivex.R;

public final class FragmentBookmarksBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout layoutNone;

  @NonNull
  public final RecyclerView recyclerview;

  /**
   * A nested binding rather than a View, built from the view found under R.id.view_no_internet;
   * that view's children are reached through it.
   */
  @NonNull
  public final ViewNoInternetWithoutDatabindingBinding viewNoInternet;

  @NonNull
  public static FragmentBookmarksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookmarksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_bookmarks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookmarksBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layout_none;
      LinearLayout layoutNone = ViewBindings.findChildViewById(rootView, id);
      if (layoutNone == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.view_no_internet;
      View viewNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (viewNoInternet == null) {
        break missingId;
      }
      // Built only after the view was found, so the nested bind is never handed null. Any
      // exception from the nested bind passes out of this method unchanged, because nothing here
      // catches it.
      ViewNoInternetWithoutDatabindingBinding binding_viewNoInternet = ViewNoInternetWithoutDatabindingBinding.bind(viewNoInternet);

      // The cast requires the layout root to be a FrameLayout; any other root fails here with
      // ClassCastException.
      return new FragmentBookmarksBinding((FrameLayout) rootView, layoutNone, recyclerview,
          binding_viewNoInternet);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private FragmentBookmarksBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout layoutNone, @NonNull RecyclerView recyclerview,
      @NonNull ViewNoInternetWithoutDatabindingBinding viewNoInternet) {
    this.rootView = rootView;
    this.layoutNone = layoutNone;
    this.recyclerview = recyclerview;
    this.viewNoInternet = viewNoInternet;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
