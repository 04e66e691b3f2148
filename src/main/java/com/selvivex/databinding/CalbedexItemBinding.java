/*
 * Inflates or wraps the calbedex_item layout and exposes its one StoriesView child next to the
 * FrameLayout root. Both inflate overloads inflate without attaching, optionally add the result to
 * the parent, and pass the root to bind. bind looks the child up by id and throws if it is absent.
 */
package com.selvivex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbedex.android_sdk.ui.view.StoriesView;
import com.selvivex.R;

/**
 * Binding for calbedex_item: a FrameLayout root wrapping one StoriesView.
 */
public final class CalbedexItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final StoriesView storiesView;

  private CalbedexItemBinding(@NonNull FrameLayout rootView, @NonNull StoriesView storiesView) {
    this.rootView = rootView;
    this.storiesView = storiesView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalbedexItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalbedexItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attach set to false and added by hand, so the root passed
    // to bind is the layout's own view and not the parent. A true attachToParent needs a non-null
    // parent, because addView is called on it.
    View root = inflater.inflate(R.layout.calbedex_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalbedexItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.storiesView;
      StoriesView storiesView = ViewBindings.findChildViewById(rootView, id);
      if (storiesView == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout; any other view type throws
      // ClassCastException here.
      return new CalbedexItemBinding((FrameLayout) rootView, storiesView);
    }
    // getResourceName turns the numeric id of the first view that was not found into its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
