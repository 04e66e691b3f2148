/*
 * Binds the TV purpose vendors layout, whose FrameLayout root holds one required RecyclerView.
 * inflate creates the tree detached, adds it to the parent only when asked, and passes it to bind.
 * bind throws if the list is missing.
 */
package io.didomi.sdk;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentTvPurposeVendorsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView listCtvPurposeVendors;

  private FragmentTvPurposeVendorsBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView listCtvPurposeVendors) {
    this.rootView = rootView;
    this.listCtvPurposeVendors = listCtvPurposeVendors;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTvPurposeVendorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because the view is attached by hand after inflating, a true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.didomi_fragment_tv_purpose_vendors, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTvPurposeVendorsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.list_ctv_purpose_vendors;
      RecyclerView listCtvPurposeVendors = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (listCtvPurposeVendors == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so a layout with another root type throws
      // ClassCastException.
      return new FragmentTvPurposeVendorsBinding((FrameLayout) rootView, listCtvPurposeVendors);
    }
    // Only reached when the list lookup returned null, so the message carries the full resource
    // name of list_ctv_purpose_vendors.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
