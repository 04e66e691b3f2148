/*
 * Binds the device storage disclosure screen and exposes six views under its LinearLayout root:
 * the close button, the HeaderView, the next and previous buttons, the FrameLayout holding the
 * selected disclosure, and the bottom divider. The entry points are the three-argument inflate and
 * bind. inflate creates the layout without attaching it and passes it to bind. bind searches for
 * the views in the order close, header, next, previous, container, divider and stops at the first
 * one missing, so every field of a returned binding is non-null.
 */
package io.didomi.sdk;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.didomi.sdk.view.mobile.HeaderView;

/**
 * A vendor's device storage disclosures, one at a time: header, close button, the container of the
 * selected disclosure and the previous / next buttons.
 */
public final class FragmentDeviceStorageDisclosureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageButton closeButton;

  @NonNull
  public final HeaderView disclosureHeader;

  @NonNull
  public final AppCompatButton disclosureNext;

  @NonNull
  public final AppCompatButton disclosurePrevious;

  @NonNull
  public final FrameLayout selectedDisclosureContainer;

  @NonNull
  public final View viewDisclosuresBottomDivider;

  private FragmentDeviceStorageDisclosureBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageButton closeButton, @NonNull HeaderView disclosureHeader, @NonNull AppCompatButton disclosureNext, @NonNull AppCompatButton disclosurePrevious, @NonNull FrameLayout selectedDisclosureContainer, @NonNull View viewDisclosuresBottomDivider) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.disclosureHeader = disclosureHeader;
    this.disclosureNext = disclosureNext;
    this.disclosurePrevious = disclosurePrevious;
    this.selectedDisclosureContainer = selectedDisclosureContainer;
    this.viewDisclosuresBottomDivider = viewDisclosuresBottomDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeviceStorageDisclosureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. When attachToParent is true the root is added below
    // by hand, so the parent must then be non-null; with a false flag the caller does the
    // attaching.
    View root = inflater.inflate(R.layout.didomi_fragment_device_storage_disclosure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeviceStorageDisclosureBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept, so that a missing one can be named.
    int id;
    // Example: if close_button and disclosure_header exist but disclosure_next does not, id holds
    // R.id.disclosure_next when the block is left. The previous, container and divider lookups are
    // skipped, and the exception names disclosure_next.
    missingId: {
      id = R.id.close_button;
      AppCompatImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.disclosure_header;
      HeaderView disclosureHeader = ViewBindings.findChildViewById(rootView, id);
      if (disclosureHeader == null) {
        break missingId;
      }

      id = R.id.disclosure_next;
      AppCompatButton disclosureNext = ViewBindings.findChildViewById(rootView, id);
      if (disclosureNext == null) {
        break missingId;
      }

      id = R.id.disclosure_previous;
      AppCompatButton disclosurePrevious = ViewBindings.findChildViewById(rootView, id);
      if (disclosurePrevious == null) {
        break missingId;
      }

      id = R.id.selected_disclosure_container;
      FrameLayout selectedDisclosureContainer = ViewBindings.findChildViewById(rootView, id);
      if (selectedDisclosureContainer == null) {
        break missingId;
      }

      id = R.id.view_disclosures_bottom_divider;
      // The divider is taken as a plain View, so a view of any type with this id satisfies the
      // lookup.
      View viewDisclosuresBottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDisclosuresBottomDivider == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException when the layout's root is not a LinearLayout.
      return new FragmentDeviceStorageDisclosureBinding((LinearLayout) rootView, closeButton, disclosureHeader, disclosureNext, disclosurePrevious, selectedDisclosureContainer, viewDisclosuresBottomDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
