/*
 * Holds typed references to the views of the issue archive fragment layout, so callers can reach
 * them without repeated lookups. Callers either inflate the layout through one of the two inflate
 * methods, both of which end in bind, or call bind directly on an existing root view. bind looks
 * up each required view, wraps the included app bar in its own toolbar binding and passes
 * everything to the private constructor. After that the instance only exposes the fields it was
 * given, and getRoot returns the CoordinatorLayout root.
 */
package com.selvivex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.selvivex.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Immutable once built. Every view field is assigned exactly once in the constructor and is
 * non-null, because bind refuses to create an instance when any of these views is absent.
 */
public final class FragmentIssueArchiveBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, which returns it typed as the concrete
   * CoordinatorLayout rather than a plain View.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Holds the binding of the included app bar layout rather than its raw view, so callers can
   * reach that layout's own children.
   */
  @NonNull
  public final LayoutToolbarArchiveBinding appbar;

  @NonNull
  public final ImageButton btnFilter;

  @NonNull
  public final ConstraintLayout composerView;

  @NonNull
  public final WebView freemiumWebview;

  @NonNull
  public final RecyclerView issueRecycler;

  @NonNull
  public final AppCompatImageView ivDelete;

  @NonNull
  public final ProgressBar loadingIndicator;

  @NonNull
  public final RecyclerView rvTags;

  @NonNull
  public final ConstraintLayout selectionLayout;

  /**
   * A ConstraintLayout Barrier is a helper that positions other views and draws nothing itself; it
   * is still held and required here like any other view.
   */
  @NonNull
  public final Barrier topBarrier;

  @NonNull
  public final AppCompatTextView tvCount;

  @NonNull
  public final MaterialTextView tvDate;

  private FragmentIssueArchiveBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LayoutToolbarArchiveBinding appbar, @NonNull ImageButton btnFilter,
      @NonNull ConstraintLayout composerView, @NonNull WebView freemiumWebview,
      @NonNull RecyclerView issueRecycler, @NonNull AppCompatImageView ivDelete,
      @NonNull ProgressBar loadingIndicator, @NonNull RecyclerView rvTags,
      @NonNull ConstraintLayout selectionLayout, @NonNull Barrier topBarrier,
      @NonNull AppCompatTextView tvCount, @NonNull MaterialTextView tvDate) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.btnFilter = btnFilter;
    this.composerView = composerView;
    this.freemiumWebview = freemiumWebview;
    this.issueRecycler = issueRecycler;
    this.ivDelete = ivDelete;
    this.loadingIndicator = loadingIndicator;
    this.rvTags = rvTags;
    this.selectionLayout = selectionLayout;
    this.topBarrier = topBarrier;
    this.tvCount = tvCount;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIssueArchiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the root gets no layout params from a parent; the call is
    // the same as inflate(inflater, null, false).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIssueArchiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attaching. LayoutInflater would otherwise
    // return the parent instead of the layout root, and bind needs the layout root; the parent is
    // still used to supply layout params.
    View root = inflater.inflate(R.layout.fragment_issue_archive, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIssueArchiveBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Labeled block: a failed lookup breaks out past the return and leaves id holding the view
    // that was missing. The code after the block is reached only through such a break.
    missingId: {
      id = R.id.appbar;
      // Found as a plain View because it is the root of an included layout; the next line wraps it
      // in that layout's binding class.
      View appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }
      LayoutToolbarArchiveBinding binding_appbar = LayoutToolbarArchiveBinding.bind(appbar);

      id = R.id.btnFilter;
      // Lookups run in this fixed order, so when several views are missing only the first one in
      // the sequence is reported. The casts assume the layout's widget types, so a view with a
      // matching id but another class raises ClassCastException instead of the missing-view error.
      ImageButton btnFilter = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (btnFilter == null) {
        break missingId;
      }

      id = R.id.composerView;
      ConstraintLayout composerView = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (composerView == null) {
        break missingId;
      }

      id = R.id.freemiumWebview;
      WebView freemiumWebview = (WebView) ViewBindings.findChildViewById(rootView, id);
      if (freemiumWebview == null) {
        break missingId;
      }

      id = R.id.issueRecycler;
      RecyclerView issueRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (issueRecycler == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      AppCompatImageView ivDelete = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.loadingIndicator;
      ProgressBar loadingIndicator = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.rvTags;
      RecyclerView rvTags = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvTags == null) {
        break missingId;
      }

      id = R.id.selectionLayout;
      ConstraintLayout selectionLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (selectionLayout == null) {
        break missingId;
      }

      id = R.id.topBarrier;
      Barrier topBarrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (topBarrier == null) {
        break missingId;
      }

      id = R.id.tvCount;
      AppCompatTextView tvCount = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvDate;
      MaterialTextView tvDate = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      // Casts the root itself to CoordinatorLayout; a layout whose root is another type fails here
      // with ClassCastException.
      return new FragmentIssueArchiveBinding((CoordinatorLayout) rootView, binding_appbar, btnFilter,
          composerView, freemiumWebview, issueRecycler, ivDelete, loadingIndicator, rvTags,
          selectionLayout, topBarrier, tvCount, tvDate);
    }
    // Turns the numeric id of the missing view into its full resource name, so the error names the
    // view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
