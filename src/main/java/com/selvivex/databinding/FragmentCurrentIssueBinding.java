/*
 * Finds the fourteen views of the current-issue screen in an inflated fragment_current_issue tree
 * and exposes them as typed fields. inflate creates the tree unattached, adds it to the parent
 * only on request and then calls bind. bind looks the ids up one by one in the order of its steps
 * and throws NullPointerException naming the first one missing, so a screen is built only when
 * every view exists.
 */
package com.selvivex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.selvivex.R;

/**
 * View binding for R.layout.fragment_current_issue: region and date selectors, the issues and
 * sections lists, the no-data stub and the composer overlay.
 */
public final class FragmentCurrentIssueBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Each view below is required; bind fails if the layout omits any of them.
   */
  @NonNull
  public final MaterialButton archiveButton;

  @NonNull
  public final ConstraintLayout composerView;

  @NonNull
  public final LinearLayout containerRegion;

  /**
   * Shares the id freemiumWebview with the comment screen's web view, but is looked up only within
   * this tree.
   */
  @NonNull
  public final WebView freemiumWebview;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ProgressBar loadingIndicator;

  /**
   * One of two RecyclerViews here, alongside rvIssues; adapters and layout managers are set by the
   * caller, not by this binding.
   */
  @NonNull
  public final RecyclerView lvSections;

  /**
   * Refers to the stub object; the view it inflates into is not tracked by this field.
   */
  @NonNull
  public final ViewStub noDataViewStub;

  @NonNull
  public final RecyclerView rvIssues;

  /**
   * The scroll container and the SwipeRefreshLayout below are separate views; the binding sets no
   * link between them.
   */
  @NonNull
  public final NestedScrollView svContainer;

  @NonNull
  public final SwipeRefreshLayout swr;

  @NonNull
  public final MaterialTextView tvDate;

  @NonNull
  public final MaterialTextView tvRegion;

  /**
   * Typed as ConstraintLayout rather than a Toolbar widget, so Toolbar methods are not available
   * through this field.
   */
  @NonNull
  public final ConstraintLayout toolbar;

  /**
   * Arguments follow the field order, with toolbar last; adding a view means changing the fields,
   * this constructor and bind together.
   */
  private FragmentCurrentIssueBinding(@NonNull CoordinatorLayout rootView, @NonNull MaterialButton archiveButton, @NonNull ConstraintLayout composerView, @NonNull LinearLayout containerRegion, @NonNull WebView freemiumWebview, @NonNull ImageView ivSearch, @NonNull ProgressBar loadingIndicator, @NonNull RecyclerView lvSections, @NonNull ViewStub noDataViewStub, @NonNull RecyclerView rvIssues, @NonNull NestedScrollView svContainer, @NonNull SwipeRefreshLayout swr, @NonNull MaterialTextView tvDate, @NonNull MaterialTextView tvRegion, @NonNull ConstraintLayout toolbar) {
    this.rootView = rootView;
    this.archiveButton = archiveButton;
    this.composerView = composerView;
    this.containerRegion = containerRegion;
    this.freemiumWebview = freemiumWebview;
    this.ivSearch = ivSearch;
    this.loadingIndicator = loadingIndicator;
    this.lvSections = lvSections;
    this.noDataViewStub = noDataViewStub;
    this.rvIssues = rvIssues;
    this.svContainer = svContainer;
    this.swr = swr;
    this.tvDate = tvDate;
    this.tvRegion = tvRegion;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCurrentIssueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCurrentIssueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the explicit addView below requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_current_issue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCurrentIssueBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept, so that a missing one can be named.
    int id;
    // Every lookup sets id before searching, so a break carries the id of the missing view to the
    // error below.
    missingId: {
      id = R.id.archiveButton;
      MaterialButton archiveButton = ViewBindings.findChildViewById(rootView, id);
      if (archiveButton == null) {
        break missingId;
      }

      id = R.id.composerView;
      ConstraintLayout composerView = ViewBindings.findChildViewById(rootView, id);
      if (composerView == null) {
        break missingId;
      }

      id = R.id.containerRegion;
      LinearLayout containerRegion = ViewBindings.findChildViewById(rootView, id);
      if (containerRegion == null) {
        break missingId;
      }

      id = R.id.freemiumWebview;
      WebView freemiumWebview = ViewBindings.findChildViewById(rootView, id);
      if (freemiumWebview == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.loadingIndicator;
      ProgressBar loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.lvSections;
      RecyclerView lvSections = ViewBindings.findChildViewById(rootView, id);
      if (lvSections == null) {
        break missingId;
      }

      // The stub must still be in the tree; once it has been inflated it is no longer found under
      // this id.
      id = R.id.noDataViewStub;
      ViewStub noDataViewStub = ViewBindings.findChildViewById(rootView, id);
      if (noDataViewStub == null) {
        break missingId;
      }

      id = R.id.rvIssues;
      RecyclerView rvIssues = ViewBindings.findChildViewById(rootView, id);
      if (rvIssues == null) {
        break missingId;
      }

      id = R.id.svContainer;
      NestedScrollView svContainer = ViewBindings.findChildViewById(rootView, id);
      if (svContainer == null) {
        break missingId;
      }

      id = R.id.swr;
      SwipeRefreshLayout swr = ViewBindings.findChildViewById(rootView, id);
      if (swr == null) {
        break missingId;
      }

      id = R.id.tvDate;
      MaterialTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvRegion;
      MaterialTextView tvRegion = ViewBindings.findChildViewById(rootView, id);
      if (tvRegion == null) {
        break missingId;
      }

      // toolbar is checked last, so a missing toolbar is reported only after every other view has
      // been found.
      id = R.id.toolbar;
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeed; the root must be a CoordinatorLayout for
      // the cast.
      return new FragmentCurrentIssueBinding((CoordinatorLayout) rootView, archiveButton, composerView, containerRegion, freemiumWebview, ivSearch, loadingIndicator, lvSections, noDataViewStub, rvIssues, svContainer, swr, tvDate, tvRegion, toolbar);
    }
    // For example, with tvDate absent the loop breaks at that step and the message carries the
    // resource name of R.id.tvDate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
