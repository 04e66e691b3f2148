/*
 * Binds a section title row for the TV vendor detail list: a LinearLayout root with a title text
 * and a divider view. bind finds both by id, title first, and throws, naming the first absent one.
 * inflate creates the row detached, attaches it if asked and calls bind.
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

public final class HolderTvVendorDetailSectionTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View viewCtvVendorDetailSectionTitleDivider;

  @NonNull
  public final TextView textCtvVendorDetailSectionTitle;

  /**
   * Parameters come title first and divider second, the reverse of the field order; bind passes
   * them in that order.
   */
  private HolderTvVendorDetailSectionTitleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textCtvVendorDetailSectionTitle,
      @NonNull View viewCtvVendorDetailSectionTitleDivider) {
    this.rootView = rootView;
    this.viewCtvVendorDetailSectionTitleDivider = viewCtvVendorDetailSectionTitleDivider;
    this.textCtvVendorDetailSectionTitle = textCtvVendorDetailSectionTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderTvVendorDetailSectionTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.didomi_holder_tv_vendor_detail_section_title, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderTvVendorDetailSectionTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.text_ctv_vendor_detail_section_title;
      TextView textCtvVendorDetailSectionTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textCtvVendorDetailSectionTitle == null) {
        break missingId;
      }

      // Checked only after the title was found, so a missing title means the divider is never
      // looked up.
      id = R.id.view_ctv_vendor_detail_section_title_divider;
      View viewCtvVendorDetailSectionTitleDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewCtvVendorDetailSectionTitleDivider == null) {
        break missingId;
      }

      return new HolderTvVendorDetailSectionTitleBinding((LinearLayout) rootView, textCtvVendorDetailSectionTitle,
          viewCtvVendorDetailSectionTitleDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message uses the full resource name of whichever id failed, for example
    // text_ctv_vendor_detail_section_title when the title is missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
