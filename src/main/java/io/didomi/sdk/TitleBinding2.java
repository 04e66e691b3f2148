/*
 * Typed references to a title row layout with a title, a tag and a description TextView. inflate
 * creates the layout and passes its root to bind, which looks the views up by id. bind builds the
 * binding only when all three are present; otherwise it throws NullPointerException with the
 * resource name of the first id not found, checking description, tag, then title.
 */
package io.didomi.sdk;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Title row of a vendor's additional information: title, IAB TCF tag and description.
 */
public final class TitleBinding2 implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView textCtvVendorAdditionalInfoIabtcfTag;

  @NonNull
  public final TextView title;

  /**
   * Private, so bind is the only way in, after every lookup has succeeded.
   */
  private TitleBinding2(@NonNull LinearLayout rootView, @NonNull TextView description, @NonNull TextView textCtvVendorAdditionalInfoIabtcfTag, @NonNull TextView title) {
    this.rootView = rootView;
    this.description = description;
    this.textCtvVendorAdditionalInfoIabtcfTag = textCtvVendorAdditionalInfoIabtcfTag;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded, so the inflater returns the layout root. Attaching happens
    // below and needs a non-null parent.
    View root = inflater.inflate(R.layout.didomi_holder_vendor_additional_info_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleBinding2 bind(@NonNull View rootView) {
    // The id of the view being looked up is kept, so that a missing one can be named.
    int id;
    // id is overwritten before each lookup, so after a break it holds the one that failed.
    missingId: {
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.text_ctv_vendor_additional_info_iabtcf_tag;
      TextView textCtvVendorAdditionalInfoIabtcfTag = ViewBindings.findChildViewById(rootView, id);
      if (textCtvVendorAdditionalInfoIabtcfTag == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new TitleBinding2((LinearLayout) rootView, description, textCtvVendorAdditionalInfoIabtcfTag, title);
    }
    // getResourceName gives the package-qualified name of the id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
