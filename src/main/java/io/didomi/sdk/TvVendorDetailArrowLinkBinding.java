/*
 * Binds the TV vendor detail arrow link item layout, a LinearLayout root holding one TextView.
 * inflate builds it, optionally attaches it to a parent, and calls bind, which finds the text view
 * or throws naming its ID.
 */
package io.didomi.sdk;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class TvVendorDetailArrowLinkBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView textCtvVendorDetailArrowLink;

  private TvVendorDetailArrowLinkBinding(LinearLayout rootView,
      TextView textCtvVendorDetailArrowLink) {
    this.rootView = rootView;
    this.textCtvVendorDetailArrowLink = textCtvVendorDetailArrowLink;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static TvVendorDetailArrowLinkBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the new item root instead of the parent.
    View root = inflater.inflate(R.layout.didomi_holder_tv_vendor_detail_arrow_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TvVendorDetailArrowLinkBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.text_ctv_vendor_detail_arrow_link;
      TextView textCtvVendorDetailArrowLink = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textCtvVendorDetailArrowLink == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException.
      return new TvVendorDetailArrowLinkBinding((LinearLayout) rootView,
          textCtvVendorDetailArrowLink);
    }
    // Only one lookup exists, so this always reports text_ctv_vendor_detail_arrow_link as the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
