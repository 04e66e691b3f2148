/*
 * Wraps the TV purpose title row, a ConstraintLayout root with one TextView. bind finds the title
 * and throws a NullPointerException carrying its resource name if the title is absent, then casts
 * the root and builds the binding.
 */
package io.didomi.sdk;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class TvPurposeTitleBinding implements ViewBinding {
  private final ConstraintLayout rootView;
  public final TextView titleView;
  private TvPurposeTitleBinding(ConstraintLayout rootView, TextView titleView) {
    this.rootView = rootView;
    this.titleView = titleView;
  }
  @Override
  public ConstraintLayout getRoot() { return this.rootView; }
  public static TvPurposeTitleBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.didomi_holder_tv_purpose_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
  public static TvPurposeTitleBinding bind(View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name
    int id;
    missingId: {
      id = R.id.text_ctv_purpose_title;
      TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }
      // The cast follows the lookup, so a wrong root type is only detected once the title has been
      // found.
      return new TvPurposeTitleBinding((ConstraintLayout) rootView, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
