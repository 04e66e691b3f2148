/*
 * Holds typed references to the views of the fragment_epaper_search layout: the coordinator root,
 * the composer overlay, the web view, the search container and the toolbar's nested binding. Both
 * inflate methods inflate without attaching and then pass the root to bind. bind looks up each
 * child by id once and throws on the first one it cannot find. Callers then read the public fields
 * instead of searching the tree again.
 */
package com.selvivex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvivex.R;

/**
 * View binding for R.layout.fragment_epaper_search: the toolbar, the container of the search
 * fragment and the composer overlay.
 */
public final class FragmentEpaperSearchBinding implements ViewBinding {
  /**
   * This is the layout's root, returned by getRoot; bind casts the view it is given to this type.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ConstraintLayout composerView;

  @NonNull
  public final WebView freemiumWebview;

  @NonNull
  public final FrameLayout searchContainer;

  @NonNull
  public final LayoutToolbarBinding toolbarlayout;

  private FragmentEpaperSearchBinding(@NonNull CoordinatorLayout rootView, @NonNull ConstraintLayout composerView, @NonNull WebView freemiumWebview, @NonNull FrameLayout searchContainer, @NonNull LayoutToolbarBinding toolbarlayout) {
    this.rootView = rootView;
    this.composerView = composerView;
    this.freemiumWebview = freemiumWebview;
    this.searchContainer = searchContainer;
    this.toolbarlayout = toolbarlayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEpaperSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEpaperSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToParent false so the returned view is always the layout's
    // own root, which bind needs; when attachment is wanted the root is added by hand on the next
    // lines.
    View root = inflater.inflate(R.layout.fragment_epaper_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEpaperSearchBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept, so that a missing one can be named.
    int id;
    // The labelled block is left early at the first lookup that returns null; control then falls
    // through to the throw below.
    missingId: {
      id = R.id.composerView;
      ConstraintLayout composerView = ViewBindings.findChildViewById(rootView, id);
      if (composerView == null) {
        break missingId;
      }

      id = R.id.freemiumWebview;
      WebView freemiumWebview = ViewBindings.findChildViewById(rootView, id);
      if (freemiumWebview == null) {
        break missingId;
      }

      id = R.id.search_container;
      FrameLayout searchContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchContainer == null) {
        break missingId;
      }

      id = R.id.toolbarlayout;
      View toolbarlayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarlayout == null) {
        break missingId;
      }
      // The toolbar is an included layout, so its view is wrapped in its own binding instead of
      // being stored as a plain View.
      LayoutToolbarBinding binding_toolbarlayout = LayoutToolbarBinding.bind(toolbarlayout);

      // This is reached only when all four lookups succeed. The cast requires the view passed to
      // bind to be the layout's CoordinatorLayout root.
      return new FragmentEpaperSearchBinding((CoordinatorLayout) rootView, composerView, freemiumWebview, searchContainer, binding_toolbarlayout);
    }
    // The numeric id is turned into its resource name for the exception message, so the message
    // names the view, e.g. one ending in id/search_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
