/*
 * Wraps one TV storage disclosure row, a LinearLayout root with an ImageView and a TextView.
 * inflate inflates the row without attaching it, optionally adds it to the parent and hands the
 * root to bind. bind finds the two children and exposes them as public fields.
 */
package io.didomi.sdk;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class SdkStorageDisclosureItemBinding implements ViewBinding {
  private final LinearLayout rootView;
  public final ImageView imageView;
  public final LinearLayout rootLayout;
  public final TextView textView;
  private SdkStorageDisclosureItemBinding(LinearLayout rootView,
      ImageView imageView, LinearLayout rootLayout, TextView textView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.rootLayout = rootLayout;
    this.textView = textView;
  }
  @Override
  public LinearLayout getRoot() { return this.rootView; }
  public static SdkStorageDisclosureItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching is done by hand below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.didomi_holder_tv_purpose_sdk_storage_disclosure_item,
        parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
  public static SdkStorageDisclosureItemBinding bind(View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name
    int id;
    missingId: {
      id = R.id.image_ctv_purpose_sdk_storage_disclosure_item;
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }
      // rootLayout is the root itself after a cast, so rootView and rootLayout in the binding are
      // the same object. The cast runs only after the image is found, so a missing image is
      // reported before a wrong root type.
      LinearLayout rootLayout = (LinearLayout) rootView;
      id = R.id.text_ctv_purpose_sdk_storage_disclosure_item;
      TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }
      return new SdkStorageDisclosureItemBinding(rootLayout, imageView, rootLayout,
          textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
