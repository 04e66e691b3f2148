/*
 * Binds the TV vendor detail disclaimer item layout, three TextViews under a ConstraintLayout
 * root. inflate builds the layout, optionally attaches it to a parent, and calls bind. bind looks
 * up the description, title and tag views in that order, returning a binding with all three or
 * throwing a NullPointerException that names the first missing ID.
 */
package io.didomi.sdk;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class TvVendorDetailDisclaimerBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView textCtvVendorDetailDisclaimerDescription;

  public final TextView textCtvVendorDetailDisclaimerTitle;

  public final TextView textCtvVendorDetailIabtcfTag;

  private TvVendorDetailDisclaimerBinding(ConstraintLayout rootView,
      TextView textCtvVendorDetailDisclaimerDescription,
      TextView textCtvVendorDetailDisclaimerTitle,
      TextView textCtvVendorDetailIabtcfTag) {
    this.rootView = rootView;
    this.textCtvVendorDetailDisclaimerDescription = textCtvVendorDetailDisclaimerDescription;
    this.textCtvVendorDetailDisclaimerTitle = textCtvVendorDetailDisclaimerTitle;
    this.textCtvVendorDetailIabtcfTag = textCtvVendorDetailIabtcfTag;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static TvVendorDetailDisclaimerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the new root, not the parent; addView below needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.didomi_holder_tv_vendor_detail_disclaimer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TvVendorDetailDisclaimerBinding bind(View rootView) {
    int id;
    missingId: {
      // Lookups run in a fixed order and stop at the first miss, so only the earliest missing ID
      // is reported.
      id = R.id.text_ctv_vendor_detail_disclaimer_description;
      TextView textCtvVendorDetailDisclaimerDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textCtvVendorDetailDisclaimerDescription == null) {
        break missingId;
      }

      id = R.id.text_ctv_vendor_detail_disclaimer_title;
      TextView textCtvVendorDetailDisclaimerTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textCtvVendorDetailDisclaimerTitle == null) {
        break missingId;
      }

      id = R.id.text_ctv_vendor_detail_iabtcf_tag;
      TextView textCtvVendorDetailIabtcfTag = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textCtvVendorDetailIabtcfTag == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; another root type throws ClassCastException here.
      return new TvVendorDetailDisclaimerBinding((ConstraintLayout) rootView,
          textCtvVendorDetailDisclaimerDescription, textCtvVendorDetailDisclaimerTitle,
          textCtvVendorDetailIabtcfTag);
    }
    // The message uses the resolved resource name; for example, a missing tag view gives a message
    // ending in id/text_ctv_vendor_detail_iabtcf_tag.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
