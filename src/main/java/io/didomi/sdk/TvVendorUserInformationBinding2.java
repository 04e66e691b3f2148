/*
 * View binding for the TV vendor user information layout, whose root is a ConstraintLayout. It
 * holds eight TextViews for the title, the description, and the SDK version, token and user id
 * labels and values, plus two plain divider Views. inflate builds the layout, optionally adds it
 * to the parent and passes it to bind. bind resolves every child in a fixed order and stops at the
 * first one that is missing.
 */
package io.didomi.sdk;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class TvVendorUserInformationBinding2 implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as the root view, because bind casts rootView for both.
   */
  public final ConstraintLayout container;

  public final TextView description;

  public final TextView sdkVersion;

  public final TextView sdkVersionTitle;

  public final TextView title;

  public final TextView token;

  public final TextView tokenTitle;

  public final TextView userId;

  public final TextView userIdTitle;

  /**
   * Held as a plain View, so callers can use only View members on it without casting.
   */
  public final View divider;

  public final View tokenDivider;

  private TvVendorUserInformationBinding2(ConstraintLayout rootView,
      ConstraintLayout container, TextView description,
      TextView sdkVersion, TextView sdkVersionTitle, TextView title,
      TextView token, TextView tokenTitle, TextView userId,
      TextView userIdTitle, View divider, View tokenDivider) {
    this.rootView = rootView;
    this.container = container;
    this.description = description;
    this.sdkVersion = sdkVersion;
    this.sdkVersionTitle = sdkVersionTitle;
    this.title = title;
    this.token = token;
    this.tokenTitle = tokenTitle;
    this.userId = userId;
    this.userIdTitle = userIdTitle;
    this.divider = divider;
    this.tokenDivider = tokenDivider;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static TvVendorUserInformationBinding2 inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so the returned root is the layout itself. When
    // attachToParent is true it is added afterwards, which requires a non-null parent.
    View root = inflater.inflate(R.layout.didomi_fragment_tv_vendor_user_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TvVendorUserInformationBinding2 bind(View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException before any missing child can be reported.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // Each step writes its id before the lookup. For example, if description is found but
      // sdkVersion is not, id still holds the sdk_version id at the break, and the exception
      // message names that view.
      id = R.id.text_ctv_vendor_user_information_description;
      TextView description = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.text_ctv_vendor_user_information_sdk_version;
      TextView sdkVersion = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (sdkVersion == null) {
        break missingId;
      }

      id = R.id.text_ctv_vendor_user_information_sdk_version_title;
      TextView sdkVersionTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (sdkVersionTitle == null) {
        break missingId;
      }

      id = R.id.text_ctv_vendor_user_information_title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.text_ctv_vendor_user_information_token;
      TextView token = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (token == null) {
        break missingId;
      }

      id = R.id.text_ctv_vendor_user_information_token_title;
      TextView tokenTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tokenTitle == null) {
        break missingId;
      }

      id = R.id.text_ctv_vendor_user_information_user_id;
      TextView userId = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (userId == null) {
        break missingId;
      }

      id = R.id.text_ctv_vendor_user_information_user_id_title;
      TextView userIdTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (userIdTitle == null) {
        break missingId;
      }

      // The divider is taken as a plain View, so any view type at this id is accepted.
      id = R.id.view_ctv_vendor_user_information_divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.view_ctv_vendor_user_information_token_divider;
      View tokenDivider = ViewBindings.findChildViewById(rootView, id);
      if (tokenDivider == null) {
        break missingId;
      }

      // This point is reached only when all ten lookups succeed, so every field of the binding is
      // non-null.
      return new TvVendorUserInformationBinding2((ConstraintLayout) rootView, container, description,
          sdkVersion, sdkVersionTitle, title, token, tokenTitle, userId, userIdTitle, divider,
          tokenDivider);
    }
    // getResourceName turns the numeric id into its full resource name so the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
