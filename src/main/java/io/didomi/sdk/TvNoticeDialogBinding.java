/*
 * Wraps the TV notice dialog layout, a FrameLayout root with primary and secondary FrameLayout
 * containers and a background view. inflate produces the root. bind looks up the three children in
 * that order and throws on the first one missing, then builds the binding with them as public
 * fields.
 */
package io.didomi.sdk;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public final class TvNoticeDialogBinding implements ViewBinding {
  private final FrameLayout rootView;
  public final FrameLayout containerPrimary;
  public final FrameLayout containerSecondary;
  public final View background;
  private TvNoticeDialogBinding(FrameLayout rootView,
      FrameLayout containerPrimary, FrameLayout containerSecondary,
      View background) {
    this.rootView = rootView;
    this.containerPrimary = containerPrimary;
    this.containerSecondary = containerSecondary;
    this.background = background;
  }
  @Override
  public FrameLayout getRoot() { return this.rootView; }
  public static TvNoticeDialogBinding inflate(LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout parameters from a parent.
    return inflate(inflater, null, false);
  }
  public static TvNoticeDialogBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflating, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.didomi_activity_tv_notice_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
  public static TvNoticeDialogBinding bind(View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name
    int id;
    missingId: {
      id = R.id.container_ctv_notice_primary;
      FrameLayout containerPrimary = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (containerPrimary == null) {
        break missingId;
      }
      id = R.id.container_ctv_notice_secondary;
      FrameLayout containerSecondary = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (containerSecondary == null) {
        break missingId;
      }
      id = R.id.view_ctv_notice_background;
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }
      // The root is cast only after all three children are found, so a root that is not a
      // FrameLayout surfaces as a ClassCastException rather than as the missing-view message.
      return new TvNoticeDialogBinding((FrameLayout) rootView, containerPrimary,
          containerSecondary, background);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
