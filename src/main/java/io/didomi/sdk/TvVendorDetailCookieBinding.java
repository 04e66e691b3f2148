/*
 * Binds the TV vendor detail cookie item layout, a LinearLayout root holding one TextView. inflate
 * builds it, optionally attaches it to a parent, and calls bind, which finds the text view or
 * throws naming its ID.
 */
package io.didomi.sdk;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class TvVendorDetailCookieBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView textCtvVendorDetailCookie;

  private TvVendorDetailCookieBinding(LinearLayout rootView,
      TextView textCtvVendorDetailCookie) {
    this.rootView = rootView;
    this.textCtvVendorDetailCookie = textCtvVendorDetailCookie;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static TvVendorDetailCookieBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the return value is the item root; a non-null parent only supplies
    // layout params here.
    View root = inflater.inflate(R.layout.didomi_holder_tv_vendor_detail_cookie, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TvVendorDetailCookieBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.text_ctv_vendor_detail_cookie;
      TextView textCtvVendorDetailCookie = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textCtvVendorDetailCookie == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException.
      return new TvVendorDetailCookieBinding((LinearLayout) rootView, textCtvVendorDetailCookie);
    }
    // With a single lookup, this always reports text_ctv_vendor_detail_cookie as the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
