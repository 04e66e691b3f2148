/*
 * Binds the device-storage disclosure holder layout to typed fields: a ConstraintLayout root with
 * a title, a description and a detail-indicator image. inflate produces the view detached, adds it
 * to the parent on request and calls bind. bind finds the three children in order and returns them
 * together. Otherwise it throws a NullPointerException naming the first absent resource.
 */
package io.didomi.sdk;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class DeviceStorageDisclosureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView disclosureItemDescription;

  /**
   * Typed as AppCompatImageView, so the layout element under this id must be that class or a
   * subclass, or the cast in bind fails.
   */
  @NonNull
  public final AppCompatImageView disclosureItemDetailIndicator;

  @NonNull
  public final TextView disclosureItemTitle;

  private DeviceStorageDisclosureBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView disclosureItemDescription,
      @NonNull AppCompatImageView disclosureItemDetailIndicator,
      @NonNull TextView disclosureItemTitle) {
    this.rootView = rootView;
    this.disclosureItemDescription = disclosureItemDescription;
    this.disclosureItemDetailIndicator = disclosureItemDetailIndicator;
    this.disclosureItemTitle = disclosureItemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceStorageDisclosureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation makes root the layout's own root view, which bind then casts to
    // ConstraintLayout.
    View root = inflater.inflate(R.layout.didomi_holder_device_storage_disclosure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceStorageDisclosureBinding bind(@NonNull View rootView) {
    int id;
    // Description, indicator and title are checked in that order. id is updated before each
    // lookup, so a break leaves the correct id behind for the error message.
    missingId: {
      id = R.id.disclosure_item_description;
      TextView disclosureItemDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (disclosureItemDescription == null) {
        break missingId;
      }

      id = R.id.disclosure_item_detail_indicator;
      AppCompatImageView disclosureItemDetailIndicator = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (disclosureItemDetailIndicator == null) {
        break missingId;
      }

      id = R.id.disclosure_item_title;
      TextView disclosureItemTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (disclosureItemTitle == null) {
        break missingId;
      }

      return new DeviceStorageDisclosureBinding((ConstraintLayout) rootView,
          disclosureItemDescription, disclosureItemDetailIndicator, disclosureItemTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry form, giving a readable
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
