/*
 * Binds the TV purpose additional info layout, whose FrameLayout root holds one RecyclerView.
 * inflate builds the layout, optionally attaches it to a parent, and calls bind, which finds the
 * list by ID or throws naming it.
 */
package io.didomi.sdk;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

public final class TvPurposeAdditionalInfoBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final RecyclerView listCtvPurposeAdditionalInfo;

  private TvPurposeAdditionalInfoBinding(FrameLayout rootView,
      RecyclerView listCtvPurposeAdditionalInfo) {
    this.rootView = rootView;
    this.listCtvPurposeAdditionalInfo = listCtvPurposeAdditionalInfo;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static TvPurposeAdditionalInfoBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the return value is the new root; attaching, if asked, happens
    // just below.
    View root = inflater.inflate(R.layout.didomi_fragment_tv_purpose_additional_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TvPurposeAdditionalInfoBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.list_ctv_purpose_additional_info;
      RecyclerView listCtvPurposeAdditionalInfo = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (listCtvPurposeAdditionalInfo == null) {
        break missingId;
      }

      // The cast assumes a FrameLayout root; any other root type throws ClassCastException.
      return new TvPurposeAdditionalInfoBinding((FrameLayout) rootView,
          listCtvPurposeAdditionalInfo);
    }
    // Only one lookup exists, so reaching here always means the list_ctv_purpose_additional_info
    // view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
