/*
 * View binding for a single vendor row, whose root is a LinearLayout holding an image, a text
 * label and a DidomiToggle. inflate creates the row unattached, optionally adds it to the parent,
 * and then calls bind. bind looks up the three children in the order image, text, toggle. If any
 * is missing it throws NullPointerException with that child's resource name, so the message names
 * only the first gap.
 */
package io.didomi.sdk;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import io.didomi.sdk.view.mobile.DidomiToggle;

public final class VendorItemBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final AppCompatImageView image;

  public final TextView text;

  public final DidomiToggle toggle;

  private VendorItemBinding(LinearLayout rootView, AppCompatImageView image,
      TextView text, DidomiToggle toggle) {
    this.rootView = rootView;
    this.image = image;
    this.text = text;
    this.toggle = toggle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static VendorItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the row itself as the returned root. parent must
    // not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.didomi_holder_vendors_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static VendorItemBinding bind(View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookup order decides which id is reported. For example, if both image and toggle are
      // missing, only the image id appears in the message.
      id = R.id.image_vendor_item;
      AppCompatImageView image = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.text_vendor_item;
      TextView text = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.toggle_vendor_item;
      // The cast expects the custom DidomiToggle class; an ordinary view at this id would throw
      // ClassCastException.
      DidomiToggle toggle = (DidomiToggle) ViewBindings.findChildViewById(rootView, id);
      if (toggle == null) {
        break missingId;
      }

      // The root must be a LinearLayout, and this point is reached only when all three children
      // were found.
      return new VendorItemBinding((LinearLayout) rootView, image, text, toggle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
