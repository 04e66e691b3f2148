/*
 * Finds and holds the views of the comment screen in an inflated fragment_comment tree. inflate
 * creates the tree unattached, adds it to the parent only when asked and then calls bind. bind
 * checks composerView, freemiumWebview, iv_back, pbIndicator and webview in that order and throws
 * NullPointerException with the resource name of the first id not found.
 */
package com.selvivex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvivex.R;

/**
 * View binding for R.layout.fragment_comment: back button, and the composer overlay with its web view.
 */
public final class FragmentCommentBinding implements ViewBinding {
  /**
   * The CoordinatorLayout root that getRoot returns; all fields below are descendants found by id.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ConstraintLayout composerView;

  /**
   * A separate web view from webview below; both are required, so the layout needs distinct ids
   * for them.
   */
  @NonNull
  public final WebView freemiumWebview;

  @NonNull
  public final ImageView ivBack;

  /**
   * Found like the other views; the binding never changes its visibility, so showing or hiding
   * progress is up to the caller.
   */
  @NonNull
  public final ProgressBar pbIndicator;

  @NonNull
  public final WebView webview;

  private FragmentCommentBinding(@NonNull CoordinatorLayout rootView, @NonNull ConstraintLayout composerView, @NonNull WebView freemiumWebview, @NonNull ImageView ivBack, @NonNull ProgressBar pbIndicator, @NonNull WebView webview) {
    this.rootView = rootView;
    this.composerView = composerView;
    this.freemiumWebview = freemiumWebview;
    this.ivBack = ivBack;
    this.pbIndicator = pbIndicator;
    this.webview = webview;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root proper layout params; addView then requires parent
    // to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommentBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept, so that a missing one can be named.
    int id;
    // Each break leaves id on the view that was not found, and the code after this block reports
    // it.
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

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.pbIndicator;
      ProgressBar pbIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pbIndicator == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout, or this cast throws ClassCastException.
      return new FragmentCommentBinding((CoordinatorLayout) rootView, composerView, freemiumWebview, ivBack, pbIndicator, webview);
    }
    // Converts the numeric id into its resource name so the exception says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
