/*
 * Wraps the item_ressort_article layout, giving typed access to its root ConstraintLayout and
 * fifteen child views: a barrier, several images and indicators, a nested premium-icon container
 * and six text views. Both inflate overloads build the view tree and delegate to bind. bind
 * resolves each child by id in a fixed order and constructs the immutable holder. If any one is
 * missing it throws, and the message names the first id that failed.
 */
package com.selvivex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.selvivex.R;
import com.selvivex.util.views.CustomFontTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemRessortArticleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A constraint helper held like the other children; lookup requires it to exist even if callers
   * never touch it.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ImageView icPremium;

  /**
   * Three fields here (ivAuthorImage, ivImage, ivPodcast) are ShapeableImageView, while the other
   * image fields are plain ImageView, so only these three offer the shapeable API without a cast.
   */
  @NonNull
  public final ShapeableImageView ivAuthorImage;

  @NonNull
  public final ImageView ivBookmark;

  @NonNull
  public final ImageView ivGalleryIndicator;

  @NonNull
  public final ShapeableImageView ivImage;

  @NonNull
  public final ShapeableImageView ivPodcast;

  @NonNull
  public final ImageView ivVideoIndicator;

  /**
   * A nested ConstraintLayout found by id, which makes it a different object from the root that
   * getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout premiumIconLayout;

  @NonNull
  public final CustomFontTextView tvAdIndicator;

  @NonNull
  public final CustomFontTextView tvAdditionalInfo;

  @NonNull
  public final CustomFontTextView tvKicker;

  /**
   * Unlike the other text fields, this one is a MaterialTextView rather than a CustomFontTextView,
   * so code written against CustomFontTextView does not apply to it.
   */
  @NonNull
  public final MaterialTextView tvLabel;

  @NonNull
  public final CustomFontTextView tvTeaser;

  @NonNull
  public final CustomFontTextView tvTitle;

  @NonNull
  public static ItemRessortArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRessortArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent provides layout parameters only; false keeps inflate returning this root, and the
    // following addView needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_ressort_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRessortArticleBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is reassigned before each of the fifteen lookups, so when a search returns null the break
    // carries that exact id to the message after the block.
    missingId: {
      // The order is barrier, ic_premium, iv_author_image, iv_bookmark, iv_gallery_indicator,
      // iv_image, iv_podcast, iv_video_indicator, premium_icon_layout, tv_ad_indicator,
      // tv_additional_info, tv_kicker, tv_label, tv_teaser, tv_title. A layout missing both
      // iv_bookmark and tv_title reports only iv_bookmark.
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.ic_premium;
      ImageView icPremium = ViewBindings.findChildViewById(rootView, id);
      if (icPremium == null) {
        break missingId;
      }

      id = R.id.iv_author_image;
      ShapeableImageView ivAuthorImage = ViewBindings.findChildViewById(rootView, id);
      if (ivAuthorImage == null) {
        break missingId;
      }

      id = R.id.iv_bookmark;
      ImageView ivBookmark = ViewBindings.findChildViewById(rootView, id);
      if (ivBookmark == null) {
        break missingId;
      }

      id = R.id.iv_gallery_indicator;
      ImageView ivGalleryIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ivGalleryIndicator == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ShapeableImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_podcast;
      ShapeableImageView ivPodcast = ViewBindings.findChildViewById(rootView, id);
      if (ivPodcast == null) {
        break missingId;
      }

      id = R.id.iv_video_indicator;
      ImageView ivVideoIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoIndicator == null) {
        break missingId;
      }

      // Found by id like any leaf view; if it is absent, bind fails here even when every text view
      // would resolve.
      id = R.id.premium_icon_layout;
      ConstraintLayout premiumIconLayout = ViewBindings.findChildViewById(rootView, id);
      if (premiumIconLayout == null) {
        break missingId;
      }

      id = R.id.tv_ad_indicator;
      CustomFontTextView tvAdIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tvAdIndicator == null) {
        break missingId;
      }

      id = R.id.tv_additional_info;
      CustomFontTextView tvAdditionalInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvAdditionalInfo == null) {
        break missingId;
      }

      id = R.id.tv_kicker;
      CustomFontTextView tvKicker = ViewBindings.findChildViewById(rootView, id);
      if (tvKicker == null) {
        break missingId;
      }

      // tv_label is fetched as a MaterialTextView; if the view under that id is another type, the
      // assignment fails with ClassCastException instead of breaking out.
      id = R.id.tv_label;
      MaterialTextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_teaser;
      CustomFontTextView tvTeaser = ViewBindings.findChildViewById(rootView, id);
      if (tvTeaser == null) {
        break missingId;
      }

      id = R.id.tv_title;
      CustomFontTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only once every child has been found, so a missing
      // child is reported before any root-type problem.
      return new ItemRessortArticleBinding((ConstraintLayout) rootView, barrier, icPremium,
          ivAuthorImage, ivBookmark, ivGalleryIndicator, ivImage, ivPodcast, ivVideoIndicator,
          premiumIconLayout, tvAdIndicator, tvAdditionalInfo, tvKicker, tvLabel, tvTeaser, tvTitle);
    }
    // The message uses the qualified resource name, for example ending in id/tv_teaser when only
    // that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private ItemRessortArticleBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull ImageView icPremium, @NonNull ShapeableImageView ivAuthorImage,
      @NonNull ImageView ivBookmark, @NonNull ImageView ivGalleryIndicator,
      @NonNull ShapeableImageView ivImage, @NonNull ShapeableImageView ivPodcast,
      @NonNull ImageView ivVideoIndicator, @NonNull ConstraintLayout premiumIconLayout,
      @NonNull CustomFontTextView tvAdIndicator, @NonNull CustomFontTextView tvAdditionalInfo,
      @NonNull CustomFontTextView tvKicker, @NonNull MaterialTextView tvLabel,
      @NonNull CustomFontTextView tvTeaser, @NonNull CustomFontTextView tvTitle) {
    // All fields are final and assigned once here, so a binding stays tied to one inflated tree;
    // re-binding a recycled view means calling bind again.
    this.rootView = rootView;
    this.barrier = barrier;
    this.icPremium = icPremium;
    this.ivAuthorImage = ivAuthorImage;
    this.ivBookmark = ivBookmark;
    this.ivGalleryIndicator = ivGalleryIndicator;
    this.ivImage = ivImage;
    this.ivPodcast = ivPodcast;
    this.ivVideoIndicator = ivVideoIndicator;
    this.premiumIconLayout = premiumIconLayout;
    this.tvAdIndicator = tvAdIndicator;
    this.tvAdditionalInfo = tvAdditionalInfo;
    this.tvKicker = tvKicker;
    this.tvLabel = tvLabel;
    this.tvTeaser = tvTeaser;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
