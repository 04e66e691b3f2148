/*
 * Gives typed access to the purpose vendors layout. inflate loads didomi_fragment_purpose_vendors
 * and hands the root to bind, adding it to a parent only when asked. bind looks up six views in a
 * fixed order: the IAB count button, the non-IAB count button, the close button, the header, the
 * title and the vendor list. It returns a binding only when all six are found and the root is a
 * ConstraintLayout; otherwise it throws.
 */
package io.didomi.sdk;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.didomi.sdk.view.mobile.HeaderView;

/**
 * Vendors of a purpose: header, title, the IAB and non-IAB vendor counts and the vendor list.
 */
public final class PurposeVendorsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton buttonPurposeVendorsIabCount;

  @NonNull
  public final AppCompatButton buttonPurposeVendorsNonIabCount;

  @NonNull
  public final AppCompatImageButton closeButton;

  @NonNull
  public final HeaderView headerPurposeVendorsList;

  @NonNull
  public final TextView title;

  @NonNull
  public final RecyclerView vendorsList;

  private PurposeVendorsBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton buttonPurposeVendorsIabCount, @NonNull AppCompatButton buttonPurposeVendorsNonIabCount, @NonNull AppCompatImageButton closeButton, @NonNull HeaderView headerPurposeVendorsList, @NonNull TextView title, @NonNull RecyclerView vendorsList) {
    this.rootView = rootView;
    this.buttonPurposeVendorsIabCount = buttonPurposeVendorsIabCount;
    this.buttonPurposeVendorsNonIabCount = buttonPurposeVendorsNonIabCount;
    this.closeButton = closeButton;
    this.headerPurposeVendorsList = headerPurposeVendorsList;
    this.title = title;
    this.vendorsList = vendorsList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PurposeVendorsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PurposeVendorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the returned root the inflated view; with attachToParent true,
    // parent must not be null.
    View root = inflater.inflate(R.layout.didomi_fragment_purpose_vendors, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PurposeVendorsBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept, so that a missing one can be named.
    int id;
    // The lookup stops at the first absent view and leaves its id in id, so the exception names
    // that view and none after it; if both count buttons are absent, only the IAB one is reported.
    missingId: {
      id = R.id.button_purpose_vendors_iab_count;
      AppCompatButton buttonPurposeVendorsIabCount = ViewBindings.findChildViewById(rootView, id);
      if (buttonPurposeVendorsIabCount == null) {
        break missingId;
      }

      id = R.id.button_purpose_vendors_non_iab_count;
      AppCompatButton buttonPurposeVendorsNonIabCount = ViewBindings.findChildViewById(rootView, id);
      if (buttonPurposeVendorsNonIabCount == null) {
        break missingId;
      }

      id = R.id.close_button;
      AppCompatImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.header_purpose_vendors_list;
      // The header must be the HeaderView custom view; a view of another type with this id is not
      // accepted by the typed field.
      HeaderView headerPurposeVendorsList = ViewBindings.findChildViewById(rootView, id);
      if (headerPurposeVendorsList == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.vendors_list;
      // The vendor list is only bound here; its layout manager and adapter have to be set by the
      // code that uses this binding.
      RecyclerView vendorsList = ViewBindings.findChildViewById(rootView, id);
      if (vendorsList == null) {
        break missingId;
      }

      // Reached only when all six views were found; the cast still throws ClassCastException if
      // the layout's root is not a ConstraintLayout.
      return new PurposeVendorsBinding((ConstraintLayout) rootView, buttonPurposeVendorsIabCount, buttonPurposeVendorsNonIabCount, closeButton, headerPurposeVendorsList, title, vendorsList);
    }
    // getResourceName turns the numeric id into its resource name, so the message shows a readable
    // name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
