/*
 * Wraps the inflated TV preferences layout, which has a ConstraintLayout root holding a secondary
 * FrameLayout container, a background view and an included menu wrapped in its own
 * TvPrimaryBinding. Both inflate overloads inflate the layout and pass the root to bind. bind
 * looks up every required child and then builds a binding whose public fields give direct access
 * to those views.
 */
package io.didomi.sdk;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ConsentNoticeBinding implements ViewBinding {
  private final ConstraintLayout rootView;
  public final FrameLayout containerSecondary;
  public final TvPrimaryBinding menuBinding;
  public final View background;
  private ConsentNoticeBinding(ConstraintLayout rootView,
      FrameLayout containerSecondary, TvPrimaryBinding menuBinding,
      View background) {
    this.rootView = rootView;
    this.containerSecondary = containerSecondary;
    this.menuBinding = menuBinding;
    this.background = background;
  }
  @Override
  public ConstraintLayout getRoot() { return this.rootView; }
  public static ConsentNoticeBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and receives no layout parameters from
    // a parent.
    return inflate(inflater, null, false);
  }
  public static ConsentNoticeBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflating with false, so bind always gets the layout's own
    // root; parent must be non-null when attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.didomi_activity_tv_preferences_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
  public static ConsentNoticeBinding bind(View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name
    int id;
    // Lookups run in a fixed order and stop at the first missing view; for example, with the
    // container present but the include absent, id is left at the include's id and that name goes
    // into the exception.
    missingId: {
      id = R.id.container_ctv_preferences_secondary;
      FrameLayout containerSecondary = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (containerSecondary == null) {
        break missingId;
      }
      id = R.id.include_ctv_preferences_menu;
      View menuBinding = ViewBindings.findChildViewById(rootView, id);
      if (menuBinding == null) {
        break missingId;
      }
      TvPrimaryBinding binding_menuBinding = TvPrimaryBinding.bind(menuBinding);
      id = R.id.view_ctv_preferences_background;
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }
      return new ConsentNoticeBinding((ConstraintLayout) rootView, containerSecondary,
          binding_menuBinding, background);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
