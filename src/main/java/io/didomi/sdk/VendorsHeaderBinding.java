/*
 * View binding for the vendors list header, a LinearLayout holding a user info button, a
 * description and a title. inflate creates the header unattached, optionally adds it to the
 * parent, and passes the root to bind. bind resolves the button, then the description, then the
 * title. If one is missing it throws NullPointerException with that view's resource name, so a
 * header lacking several views reports only the first in this order.
 */
package io.didomi.sdk;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

public final class VendorsHeaderBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * Typed as AppCompatButton, so the view at its id must be that class or a subclass, otherwise
   * bind throws ClassCastException.
   */
  public final AppCompatButton userInfoButton;

  public final TextView description;

  public final TextView title;

  private VendorsHeaderBinding(LinearLayout rootView,
      AppCompatButton userInfoButton, TextView description,
      TextView title) {
    this.rootView = rootView;
    this.userInfoButton = userInfoButton;
    this.description = description;
    this.title = title;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static VendorsHeaderBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The header is inflated without attaching so that the returned view is the header root rather
    // than the parent. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.didomi_holder_vendors_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static VendorsHeaderBinding bind(View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookup order matters for diagnostics. For example, if the button is present but both text
      // views are absent, id holds the description id at the break, and only that id is reported.
      id = R.id.image_button_vendors_header_user_info;
      AppCompatButton userInfoButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (userInfoButton == null) {
        break missingId;
      }

      id = R.id.text_vendors_header_description;
      TextView description = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.text_vendors_header_title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // This point is reached only when all three lookups succeeded, and the cast requires a
      // LinearLayout root.
      return new VendorsHeaderBinding((LinearLayout) rootView, userInfoButton, description, title);
    }
    // Converts the numeric id held at the break into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
