/*
 * Binds the TV row layout for a vendor's legitimate interest: an image, a DidomiTVSwitch, and
 * status and title texts under a ConstraintLayout root. bind finds each child by id in a fixed
 * order and throws, naming the first absent one. inflate builds the row detached, attaches it to
 * the parent only on request, then calls bind.
 */
package io.didomi.sdk;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.didomi.sdk.view.ctv.DidomiTVSwitch;

public final class HolderTvVendorDetailLegitimateInterestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageCtvVendorDetailLegitimateInterest;

  @NonNull
  public final DidomiTVSwitch switchCtvVendorDetailLegitimateInterest;

  @NonNull
  public final TextView textCtvVendorDetailLegitimateInterestStatus;

  @NonNull
  public final TextView textCtvVendorDetailLegitimateInterestTitle;

  /**
   * Only stores references. bind, the caller shown, has already checked that each view is
   * non-null.
   */
  private HolderTvVendorDetailLegitimateInterestBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageCtvVendorDetailLegitimateInterest,
      @NonNull DidomiTVSwitch switchCtvVendorDetailLegitimateInterest,
      @NonNull TextView textCtvVendorDetailLegitimateInterestStatus,
      @NonNull TextView textCtvVendorDetailLegitimateInterestTitle) {
    this.rootView = rootView;
    this.imageCtvVendorDetailLegitimateInterest = imageCtvVendorDetailLegitimateInterest;
    this.switchCtvVendorDetailLegitimateInterest = switchCtvVendorDetailLegitimateInterest;
    this.textCtvVendorDetailLegitimateInterestStatus = textCtvVendorDetailLegitimateInterestStatus;
    this.textCtvVendorDetailLegitimateInterestTitle = textCtvVendorDetailLegitimateInterestTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderTvVendorDetailLegitimateInterestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding by hand keeps one path into bind. Passing true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.didomi_holder_tv_vendor_detail_legitimate_interest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderTvVendorDetailLegitimateInterestBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it identifies the missing view.
    int id;
    missingId: {
      id = R.id.image_ctv_vendor_detail_legitimate_interest;
      ImageView imageCtvVendorDetailLegitimateInterest = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageCtvVendorDetailLegitimateInterest == null) {
        break missingId;
      }

      id = R.id.switch_ctv_vendor_detail_legitimate_interest;
      // The found view is cast to DidomiTVSwitch. A view of another class under this id throws
      // ClassCastException instead of reaching the missing-view path.
      DidomiTVSwitch switchCtvVendorDetailLegitimateInterest = (DidomiTVSwitch) ViewBindings.findChildViewById(rootView, id);
      if (switchCtvVendorDetailLegitimateInterest == null) {
        break missingId;
      }

      id = R.id.text_ctv_vendor_detail_legitimate_interest_status;
      TextView textCtvVendorDetailLegitimateInterestStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textCtvVendorDetailLegitimateInterestStatus == null) {
        break missingId;
      }

      id = R.id.text_ctv_vendor_detail_legitimate_interest_title;
      TextView textCtvVendorDetailLegitimateInterestTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textCtvVendorDetailLegitimateInterestTitle == null) {
        break missingId;
      }

      // All four children were found at this point. The root cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new HolderTvVendorDetailLegitimateInterestBinding((ConstraintLayout) rootView,
          imageCtvVendorDetailLegitimateInterest, switchCtvVendorDetailLegitimateInterest,
          textCtvVendorDetailLegitimateInterestStatus, textCtvVendorDetailLegitimateInterestTitle);
    }
    // Lookup order is image, switch, status, title. So if both status and title are missing, the
    // message names only text_ctv_vendor_detail_legitimate_interest_status.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
