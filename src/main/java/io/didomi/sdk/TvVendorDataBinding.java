/*
 * Binds the TV vendor data layout to typed fields: a read-more Button, a divider, a ViewStub, four
 * TextViews, a title LinearLayout and the ConstraintLayout root, which also serves as container.
 * inflate creates the tree without attaching, optionally adds it to parent and passes it to bind.
 * bind resolves the children one at a time in a fixed order, updating id before each lookup. It
 * stops at the first absent child, throwing a NullPointerException that names that child's
 * resource.
 */
package io.didomi.sdk;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class TvVendorDataBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button readMoreButton;

  /**
   * Typed as plain View, so any view class with the divider id is accepted without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ConstraintLayout container;

  /**
   * Holds the ViewStub object found at bind time. After ViewStub.inflate swaps it out of the
   * hierarchy, this field still refers to the stub, not to the inflated view.
   */
  @NonNull
  public final ViewStub stub;

  @NonNull
  public final TextView iabtcfTagText;

  @NonNull
  public final TextView purposesText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout titleContainer;

  private TvVendorDataBinding(@NonNull ConstraintLayout rootView, @NonNull Button readMoreButton,
      @NonNull View divider, @NonNull ConstraintLayout container, @NonNull ViewStub stub,
      @NonNull TextView iabtcfTagText, @NonNull TextView purposesText,
      @NonNull TextView subtitleText, @NonNull TextView titleText,
      @NonNull LinearLayout titleContainer) {
    this.rootView = rootView;
    this.readMoreButton = readMoreButton;
    this.divider = divider;
    this.container = container;
    this.stub = stub;
    this.iabtcfTagText = iabtcfTagText;
    this.purposesText = purposesText;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.titleContainer = titleContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TvVendorDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation returns the layout root rather than parent; parent must be non-null if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.didomi_fragment_tv_vendor_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TvVendorDataBinding bind(@NonNull View rootView) {
    // Leaving the block keeps the id of the first missing view.
    int id;
    missingId: {
      id = R.id.button_ctv_vendor_data_read_more;
      Button readMoreButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (readMoreButton == null) {
        break missingId;
      }

      id = R.id.divider_ctv_vendor_data;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // No lookup: container is the root itself, so it cannot be the missing view and leaves id
      // unchanged.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.stub_ctv_vendor_data;
      ViewStub stub = (ViewStub) ViewBindings.findChildViewById(rootView, id);
      if (stub == null) {
        break missingId;
      }

      id = R.id.text_ctv_vendor_data_iabtcf_tag;
      TextView iabtcfTagText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (iabtcfTagText == null) {
        break missingId;
      }

      id = R.id.text_ctv_vendor_data_purposes;
      TextView purposesText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (purposesText == null) {
        break missingId;
      }

      id = R.id.text_ctv_vendor_data_subtitle;
      TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.text_ctv_vendor_data_title;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.text_ctv_vendor_data_title_container;
      LinearLayout titleContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null; a root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new TvVendorDataBinding((ConstraintLayout) rootView, readMoreButton, divider, container,
          stub, iabtcfTagText, purposesText, subtitleText, titleText, titleContainer);
    }
    // Example: if readMoreButton and divider are found but stub is absent, id is left at the stub
    // id, so the message names the stub; later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
