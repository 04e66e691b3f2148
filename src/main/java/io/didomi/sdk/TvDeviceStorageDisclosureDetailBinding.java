/*
 * Gives typed references to the views of the TV device storage disclosure detail layout. inflate
 * builds the layout from its resource, optionally adds it to a parent, then hands the root to
 * bind. bind resolves seven child views in declaration order: two arrow images, the container, the
 * scroll view, two text switchers and the title. It either returns a binding holding them all or
 * throws a NullPointerException naming the first missing ID, so a returned binding never has a
 * null field.
 */
package io.didomi.sdk;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class TvDeviceStorageDisclosureDetailBinding implements ViewBinding {
  /**
   * The inflated root, held as a ConstraintLayout and returned by getRoot; it is not itself one of
   * the seven looked-up views.
   */
  private final ConstraintLayout rootView;

  public final ImageView imageCtvDeviceStorageDisclosureDetailLeftArrowImage;

  public final ImageView imageCtvDeviceStorageDisclosureDetailRightArrowImage;

  public final LinearLayout layoutCtvDeviceStorageDisclosureDetailContainer;

  public final ScrollView scrollCtvDeviceStorageDisclosureDetail;

  public final TextSwitcher switcherCtvDeviceStorageDisclosureDetailDescriptionLegal;

  public final TextSwitcher switcherCtvDeviceStorageDisclosureDetailSubtitle;

  public final TextView textCtvDeviceStorageDisclosureDetailTitle;

  private TvDeviceStorageDisclosureDetailBinding(ConstraintLayout rootView,
      ImageView imageCtvDeviceStorageDisclosureDetailLeftArrowImage,
      ImageView imageCtvDeviceStorageDisclosureDetailRightArrowImage,
      LinearLayout layoutCtvDeviceStorageDisclosureDetailContainer,
      ScrollView scrollCtvDeviceStorageDisclosureDetail,
      TextSwitcher switcherCtvDeviceStorageDisclosureDetailDescriptionLegal,
      TextSwitcher switcherCtvDeviceStorageDisclosureDetailSubtitle,
      TextView textCtvDeviceStorageDisclosureDetailTitle) {
    this.rootView = rootView;
    this.imageCtvDeviceStorageDisclosureDetailLeftArrowImage = imageCtvDeviceStorageDisclosureDetailLeftArrowImage;
    this.imageCtvDeviceStorageDisclosureDetailRightArrowImage = imageCtvDeviceStorageDisclosureDetailRightArrowImage;
    this.layoutCtvDeviceStorageDisclosureDetailContainer = layoutCtvDeviceStorageDisclosureDetailContainer;
    this.scrollCtvDeviceStorageDisclosureDetail = scrollCtvDeviceStorageDisclosureDetail;
    this.switcherCtvDeviceStorageDisclosureDetailDescriptionLegal = switcherCtvDeviceStorageDisclosureDetailDescriptionLegal;
    this.switcherCtvDeviceStorageDisclosureDetailSubtitle = switcherCtvDeviceStorageDisclosureDetailSubtitle;
    this.textCtvDeviceStorageDisclosureDetailTitle = textCtvDeviceStorageDisclosureDetailTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static TvDeviceStorageDisclosureDetailBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so inflate returns the new view rather than the parent, while the
    // parent still supplies layout params when it is non-null.
    View root = inflater.inflate(R.layout.didomi_fragment_tv_device_storage_disclosure_detail, parent, false);
    // A null parent is fine only when attachToParent is false; otherwise addView throws. The view
    // is attached before bind runs, so a bind failure leaves it in the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TvDeviceStorageDisclosureDetailBinding bind(View rootView) {
    // Set before each lookup so that the error path after the block knows which ID failed.
    int id;
    // Breaking out of this block skips the return and lands on the throw below; completing the
    // block always returns.
    missingId: {
      id = R.id.image_ctv_device_storage_disclosure_detail_left_arrow_image;
      // Only descendants of rootView are searched; a view with this ID but a different class fails
      // the cast with ClassCastException rather than reaching the null check.
      ImageView imageCtvDeviceStorageDisclosureDetailLeftArrowImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageCtvDeviceStorageDisclosureDetailLeftArrowImage == null) {
        break missingId;
      }

      id = R.id.image_ctv_device_storage_disclosure_detail_right_arrow_image;
      ImageView imageCtvDeviceStorageDisclosureDetailRightArrowImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageCtvDeviceStorageDisclosureDetailRightArrowImage == null) {
        break missingId;
      }

      id = R.id.layout_ctv_device_storage_disclosure_detail_container;
      LinearLayout layoutCtvDeviceStorageDisclosureDetailContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutCtvDeviceStorageDisclosureDetailContainer == null) {
        break missingId;
      }

      id = R.id.scroll_ctv_device_storage_disclosure_detail;
      ScrollView scrollCtvDeviceStorageDisclosureDetail = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollCtvDeviceStorageDisclosureDetail == null) {
        break missingId;
      }

      id = R.id.switcher_ctv_device_storage_disclosure_detail_description_legal;
      TextSwitcher switcherCtvDeviceStorageDisclosureDetailDescriptionLegal = (TextSwitcher) ViewBindings.findChildViewById(rootView, id);
      if (switcherCtvDeviceStorageDisclosureDetailDescriptionLegal == null) {
        break missingId;
      }

      id = R.id.switcher_ctv_device_storage_disclosure_detail_subtitle;
      TextSwitcher switcherCtvDeviceStorageDisclosureDetailSubtitle = (TextSwitcher) ViewBindings.findChildViewById(rootView, id);
      if (switcherCtvDeviceStorageDisclosureDetailSubtitle == null) {
        break missingId;
      }

      id = R.id.text_ctv_device_storage_disclosure_detail_title;
      TextView textCtvDeviceStorageDisclosureDetailTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textCtvDeviceStorageDisclosureDetailTitle == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout at the top of the layout; another root type throws
      // ClassCastException even after all seven lookups succeeded.
      return new TvDeviceStorageDisclosureDetailBinding((ConstraintLayout) rootView,
          imageCtvDeviceStorageDisclosureDetailLeftArrowImage,
          imageCtvDeviceStorageDisclosureDetailRightArrowImage,
          layoutCtvDeviceStorageDisclosureDetailContainer, scrollCtvDeviceStorageDisclosureDetail,
          switcherCtvDeviceStorageDisclosureDetailDescriptionLegal,
          switcherCtvDeviceStorageDisclosureDetailSubtitle,
          textCtvDeviceStorageDisclosureDetailTitle);
    }
    // Converts the failing numeric ID into its package:type/name string; for example, a missing
    // legal description switcher gives a message ending in
    // id/switcher_ctv_device_storage_disclosure_detail_description_legal.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
