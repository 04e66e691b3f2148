/*
 * Gives typed access to the activity_freehtml views through plain view binding, with no variables
 * or observers. inflate inflates the layout without attaching, then adds the root to the parent
 * itself when asked. bind looks up each child by id and either builds the binding or throws an
 * exception naming the first id it could not find. The root view is also exposed as
 * coordinatorLayout, because bind casts the root itself to that type.
 */
package com.selvivex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.selvivex.R;
import com.selvivex.util.views.CustomFontTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityFreehtmlBinding implements ViewBinding {
  /**
   * This is the same object as coordinatorLayout, and getRoot returns it.
   */
  private final CoordinatorLayout rootView;

  public final CoordinatorLayout coordinatorLayout;

  public final ImageView ivBack;

  public final ProgressBar pbIndicator;

  public final Toolbar toolbar;

  public final CustomFontTextView tvTitle;

  public final WebView webview;

  private ActivityFreehtmlBinding(CoordinatorLayout rootView,
      CoordinatorLayout coordinatorLayout, ImageView ivBack,
      ProgressBar pbIndicator, Toolbar toolbar,
      CustomFontTextView tvTitle, WebView webview) {
    this.rootView = rootView;
    this.coordinatorLayout = coordinatorLayout;
    this.ivBack = ivBack;
    this.pbIndicator = pbIndicator;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
    this.webview = webview;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  public static ActivityFreehtmlBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  public static ActivityFreehtmlBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToRoot false, so the parent supplies layout parameters only and
    // addView below does the attaching. When attachToParent is true, parent must not be null,
    // since addView is called on it.
    View root = inflater.inflate(R.layout.activity_freehtml, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityFreehtmlBinding bind(View rootView) {
    int id;
    missingId: {
      // Casts the root itself rather than looking up a child. The cast throws if the layout's root
      // is not a CoordinatorLayout.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      // id is set before each lookup so that, when break leaves the block, it still holds the id
      // of the view that was not found.
      id = R.id.iv_back;
      ImageView ivBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.pbIndicator;
      ProgressBar pbIndicator = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (pbIndicator == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      CustomFontTextView tvTitle = (CustomFontTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = (WebView) ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      return new ActivityFreehtmlBinding((CoordinatorLayout) rootView, coordinatorLayout, ivBack,
          pbIndicator, toolbar, tvTitle, webview);
    }
    // getResourceName turns the id into its resource name for the message. The error thrown is a
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
