/*
 * Gives typed references to the views of the TV data processing detail layout instead of ID
 * lookups at each use. inflate builds the layout, optionally attaches it to a parent, then calls
 * bind. bind looks up seven child views in a fixed order and returns a binding holding all of
 * them, or throws naming the first ID it cannot find. getRoot exposes the layout root as a
 * ConstraintLayout.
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

public final class TvDataProcessingDetailBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView imageCtvDataProcessingDetailLeftArrowImage;

  public final ImageView imageCtvDataProcessingDetailRightArrowImage;

  public final LinearLayout layoutCtvDataProcessingDetailContainer;

  public final ScrollView scrollCtvDataProcessingDetail;

  public final TextSwitcher switcherCtvDataProcessingDetailDescription;

  public final TextSwitcher switcherCtvDataProcessingDetailSubtitle;

  public final TextView textCtvDataProcessingDetailTitle;

  private TvDataProcessingDetailBinding(ConstraintLayout rootView,
      ImageView imageCtvDataProcessingDetailLeftArrowImage,
      ImageView imageCtvDataProcessingDetailRightArrowImage,
      LinearLayout layoutCtvDataProcessingDetailContainer,
      ScrollView scrollCtvDataProcessingDetail,
      TextSwitcher switcherCtvDataProcessingDetailDescription,
      TextSwitcher switcherCtvDataProcessingDetailSubtitle,
      TextView textCtvDataProcessingDetailTitle) {
    this.rootView = rootView;
    this.imageCtvDataProcessingDetailLeftArrowImage = imageCtvDataProcessingDetailLeftArrowImage;
    this.imageCtvDataProcessingDetailRightArrowImage = imageCtvDataProcessingDetailRightArrowImage;
    this.layoutCtvDataProcessingDetailContainer = layoutCtvDataProcessingDetailContainer;
    this.scrollCtvDataProcessingDetail = scrollCtvDataProcessingDetail;
    this.switcherCtvDataProcessingDetailDescription = switcherCtvDataProcessingDetailDescription;
    this.switcherCtvDataProcessingDetailSubtitle = switcherCtvDataProcessingDetailSubtitle;
    this.textCtvDataProcessingDetailTitle = textCtvDataProcessingDetailTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static TvDataProcessingDetailBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding to the parent afterwards still applies the
    // parent's layout params, while giving bind the inflated root; passing true would make inflate
    // return the parent instead.
    View root = inflater.inflate(R.layout.didomi_fragment_tv_data_processing_detail, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws; when false, parent
    // may be null. addView runs before bind, so if bind throws the view stays attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TvDataProcessingDetailBinding bind(View rootView) {
    // Holds the ID currently being looked up, so after a break it names the view that was missing.
    int id;
    // The labeled block lets every failed lookup jump to the shared error path below with one
    // break instead of repeating the throw.
    missingId: {
      id = R.id.image_ctv_data_processing_detail_left_arrow_image;
      // findChildViewById searches only the root's descendants, not the root itself, and the cast
      // throws ClassCastException if the layout gives this ID another view type.
      ImageView imageCtvDataProcessingDetailLeftArrowImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageCtvDataProcessingDetailLeftArrowImage == null) {
        break missingId;
      }

      id = R.id.image_ctv_data_processing_detail_right_arrow_image;
      ImageView imageCtvDataProcessingDetailRightArrowImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageCtvDataProcessingDetailRightArrowImage == null) {
        break missingId;
      }

      id = R.id.layout_ctv_data_processing_detail_container;
      LinearLayout layoutCtvDataProcessingDetailContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutCtvDataProcessingDetailContainer == null) {
        break missingId;
      }

      id = R.id.scroll_ctv_data_processing_detail;
      ScrollView scrollCtvDataProcessingDetail = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollCtvDataProcessingDetail == null) {
        break missingId;
      }

      id = R.id.switcher_ctv_data_processing_detail_description;
      TextSwitcher switcherCtvDataProcessingDetailDescription = (TextSwitcher) ViewBindings.findChildViewById(rootView, id);
      if (switcherCtvDataProcessingDetailDescription == null) {
        break missingId;
      }

      id = R.id.switcher_ctv_data_processing_detail_subtitle;
      TextSwitcher switcherCtvDataProcessingDetailSubtitle = (TextSwitcher) ViewBindings.findChildViewById(rootView, id);
      if (switcherCtvDataProcessingDetailSubtitle == null) {
        break missingId;
      }

      id = R.id.text_ctv_data_processing_detail_title;
      TextView textCtvDataProcessingDetailTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textCtvDataProcessingDetailTitle == null) {
        break missingId;
      }

      // Assumes the layout's top element is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new TvDataProcessingDetailBinding((ConstraintLayout) rootView,
          imageCtvDataProcessingDetailLeftArrowImage, imageCtvDataProcessingDetailRightArrowImage,
          layoutCtvDataProcessingDetailContainer, scrollCtvDataProcessingDetail,
          switcherCtvDataProcessingDetailDescription, switcherCtvDataProcessingDetailSubtitle,
          textCtvDataProcessingDetailTitle);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message; for
    // example, a missing title view gives a message ending in
    // id/text_ctv_data_processing_detail_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
