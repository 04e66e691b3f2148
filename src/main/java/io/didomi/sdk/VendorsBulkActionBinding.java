/*
 * View binding for the vendors bulk action row, a LinearLayout holding a text label and a
 * DidomiToggle. inflate creates the row unattached, adds it to the parent if asked, and then calls
 * bind. bind finds the text first and the toggle second. When either is missing it throws
 * NullPointerException naming the resource id of the first one absent.
 */
package io.didomi.sdk;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.didomi.sdk.view.mobile.DidomiToggle;

public final class VendorsBulkActionBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView text;

  public final DidomiToggle toggle;

  private VendorsBulkActionBinding(LinearLayout rootView, TextView text,
      DidomiToggle toggle) {
    this.rootView = rootView;
    this.text = text;
    this.toggle = toggle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static VendorsBulkActionBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the row as the returned root. A non-null parent is needed only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.didomi_holder_vendors_bulk_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static VendorsBulkActionBinding bind(View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.text_vendors_bulk_action;
      TextView text = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // This lookup is reached only when the text view was found, so a message naming the toggle
      // means the text exists.
      id = R.id.toggle_vendors_bulk_action;
      DidomiToggle toggle = (DidomiToggle) ViewBindings.findChildViewById(rootView, id);
      if (toggle == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException, and both children
      // are non-null here.
      return new VendorsBulkActionBinding((LinearLayout) rootView, text, toggle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
