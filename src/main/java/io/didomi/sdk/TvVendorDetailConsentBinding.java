/*
 * Gives typed references to the TV vendor detail consent item layout: an image, a DidomiTVSwitch
 * and two text views under a ConstraintLayout root. inflate builds the layout, optionally adds it
 * to a parent, then calls bind. bind looks up the four children in declaration order and either
 * returns a binding with all of them or throws a NullPointerException naming the first missing ID.
 */
package io.didomi.sdk;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import io.didomi.sdk.view.ctv.DidomiTVSwitch;

public final class TvVendorDetailConsentBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView imageCtvVendorDetailConsent;

  /**
   * The library's own TV switch view, so the layout must use that class for this ID or the cast in
   * bind fails.
   */
  public final DidomiTVSwitch switchCtvVendorDetailConsent;

  public final TextView textCtvVendorDetailConsentStatus;

  public final TextView textCtvVendorDetailConsentTitle;

  private TvVendorDetailConsentBinding(ConstraintLayout rootView,
      ImageView imageCtvVendorDetailConsent,
      DidomiTVSwitch switchCtvVendorDetailConsent,
      TextView textCtvVendorDetailConsentStatus,
      TextView textCtvVendorDetailConsentTitle) {
    this.rootView = rootView;
    this.imageCtvVendorDetailConsent = imageCtvVendorDetailConsent;
    this.switchCtvVendorDetailConsent = switchCtvVendorDetailConsent;
    this.textCtvVendorDetailConsentStatus = textCtvVendorDetailConsentStatus;
    this.textCtvVendorDetailConsentTitle = textCtvVendorDetailConsentTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static TvVendorDetailConsentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the returned view is the item root; attaching, if asked, happens next
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.didomi_holder_tv_vendor_detail_consent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TvVendorDetailConsentBinding bind(View rootView) {
    // Tracks the ID being looked up, so after a break it names the view that was not found.
    int id;
    missingId: {
      id = R.id.image_ctv_vendor_detail_consent;
      ImageView imageCtvVendorDetailConsent = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageCtvVendorDetailConsent == null) {
        break missingId;
      }

      id = R.id.switch_ctv_vendor_detail_consent;
      // A plain Android switch under this ID would fail this cast with ClassCastException instead
      // of reaching the null check.
      DidomiTVSwitch switchCtvVendorDetailConsent = (DidomiTVSwitch) ViewBindings.findChildViewById(rootView, id);
      if (switchCtvVendorDetailConsent == null) {
        break missingId;
      }

      id = R.id.text_ctv_vendor_detail_consent_status;
      TextView textCtvVendorDetailConsentStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textCtvVendorDetailConsentStatus == null) {
        break missingId;
      }

      id = R.id.text_ctv_vendor_detail_consent_title;
      TextView textCtvVendorDetailConsentTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textCtvVendorDetailConsentTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; the cast throws ClassCastException otherwise, even
      // after all four lookups succeeded.
      return new TvVendorDetailConsentBinding((ConstraintLayout) rootView,
          imageCtvVendorDetailConsent, switchCtvVendorDetailConsent,
          textCtvVendorDetailConsentStatus, textCtvVendorDetailConsentTitle);
    }
    // getResourceName gives the package:type/name form; for example, a missing status text gives a
    // message ending in id/text_ctv_vendor_detail_consent_status.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
