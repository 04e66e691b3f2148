/*
 * Wraps one TV purpose row, a ConstraintLayout root holding a DidomiTVSwitch and title and
 * subtitle texts. inflate inflates the row and optionally attaches it. bind checks the root type,
 * finds the three children and exposes them, plus the root a second time as rootAlias, through
 * public fields.
 */
package io.didomi.sdk;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import io.didomi.sdk.view.ctv.DidomiTVSwitch;

public final class TvPurposeItemBinding implements ViewBinding {
  private final ConstraintLayout rootView;
  public final ConstraintLayout rootAlias;
  public final DidomiTVSwitch switchView;
  public final TextView subtitleView;
  public final TextView titleView;
  private TvPurposeItemBinding(ConstraintLayout rootView,
      ConstraintLayout rootAlias, DidomiTVSwitch switchView,
      TextView subtitleView, TextView titleView) {
    this.rootView = rootView;
    this.rootAlias = rootAlias;
    this.switchView = switchView;
    this.subtitleView = subtitleView;
    this.titleView = titleView;
  }
  @Override
  public ConstraintLayout getRoot() { return this.rootView; }
  public static TvPurposeItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.didomi_holder_tv_purpose_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
  public static TvPurposeItemBinding bind(View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout fails with a
      // ClassCastException before missing children are checked; rootAlias and rootView end up as
      // the same object.
      ConstraintLayout rootAlias = (ConstraintLayout) rootView;
      // Lookups run switch, subtitle, then title, and the first missing one is the id reported;
      // for example, a layout lacking both texts reports the subtitle.
      id = R.id.switch_ctv_purpose_item;
      DidomiTVSwitch switchView = (DidomiTVSwitch) ViewBindings.findChildViewById(rootView, id);
      if (switchView == null) {
        break missingId;
      }
      id = R.id.text_ctv_purpose_item_subtitle;
      TextView subtitleView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }
      id = R.id.text_ctv_purpose_item_title;
      TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }
      return new TvPurposeItemBinding(rootAlias, rootAlias, switchView,
          subtitleView, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
