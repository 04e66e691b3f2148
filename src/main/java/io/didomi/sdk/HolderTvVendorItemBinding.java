/*
 * Binds one TV vendor list row: an image, a DidomiTVSwitch, a tag text, a status text and a title
 * text under a ConstraintLayout root. bind looks up each child by id in declared order and throws,
 * naming the first missing one. inflate builds the row detached, adds it to the parent on request,
 * then delegates to bind.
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

public final class HolderTvVendorItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageCtvVendorItem;

  /**
   * Refers to the same ConstraintLayout as rootView.
   */
  @NonNull
  public final ConstraintLayout layoutCtvVendorItem;

  @NonNull
  public final DidomiTVSwitch switchCtvVendorItem;

  @NonNull
  public final TextView textCtvVendorItemIabTcfTag;

  @NonNull
  public final TextView textCtvVendorItemStatus;

  @NonNull
  public final TextView textCtvVendorItemTitle;

  /**
   * Stores references only. bind checks that each one is non-null before calling.
   */
  private HolderTvVendorItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageCtvVendorItem,
      @NonNull ConstraintLayout layoutCtvVendorItem, @NonNull DidomiTVSwitch switchCtvVendorItem,
      @NonNull TextView textCtvVendorItemIabTcfTag, @NonNull TextView textCtvVendorItemStatus,
      @NonNull TextView textCtvVendorItemTitle) {
    this.rootView = rootView;
    this.imageCtvVendorItem = imageCtvVendorItem;
    this.layoutCtvVendorItem = layoutCtvVendorItem;
    this.switchCtvVendorItem = switchCtvVendorItem;
    this.textCtvVendorItemIabTcfTag = textCtvVendorItemIabTcfTag;
    this.textCtvVendorItemStatus = textCtvVendorItemStatus;
    this.textCtvVendorItemTitle = textCtvVendorItemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderTvVendorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Adding the row by hand after inflating keeps a single path into bind. A true attachToParent
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.didomi_holder_tv_vendor_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderTvVendorItemBinding bind(@NonNull View rootView) {
    // Always set to the id being looked up, so the failure path reports exactly the missing view.
    int id;
    missingId: {
      id = R.id.image_ctv_vendor_item;
      ImageView imageCtvVendorItem = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageCtvVendorItem == null) {
        break missingId;
      }

      // The root is cast here, before the remaining lookups. A root that is not a ConstraintLayout
      // throws ClassCastException rather than the missing-view exception.
      ConstraintLayout layoutCtvVendorItem = (ConstraintLayout) rootView;

      id = R.id.switch_ctv_vendor_item;
      // A view of another class under this id throws ClassCastException.
      DidomiTVSwitch switchCtvVendorItem = (DidomiTVSwitch) ViewBindings.findChildViewById(rootView, id);
      if (switchCtvVendorItem == null) {
        break missingId;
      }

      id = R.id.text_ctv_vendor_item_iabtcf_tag;
      TextView textCtvVendorItemIabTcfTag = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textCtvVendorItemIabTcfTag == null) {
        break missingId;
      }

      id = R.id.text_ctv_vendor_item_status;
      TextView textCtvVendorItemStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textCtvVendorItemStatus == null) {
        break missingId;
      }

      id = R.id.text_ctv_vendor_item_title;
      TextView textCtvVendorItemTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textCtvVendorItemTitle == null) {
        break missingId;
      }

      return new HolderTvVendorItemBinding((ConstraintLayout) rootView, imageCtvVendorItem, layoutCtvVendorItem,
          switchCtvVendorItem, textCtvVendorItemIabTcfTag, textCtvVendorItemStatus, textCtvVendorItemTitle);
    }
    // For example, if the status and title are both missing, only text_ctv_vendor_item_status is
    // reported, because the title lookup never runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
