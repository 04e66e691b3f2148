/*
 * Wraps an inflated item_special_article layout in an object holding typed references to fourteen
 * child views, among them a nested ConstraintLayout and a RecyclerView. The inflate methods
 * inflate the layout and then call bind, and bind can also take a root that was inflated
 * elsewhere. Every reference is resolved once in bind and kept in final fields, so the object
 * stays tied to that one view tree for its whole life.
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
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.selvivex.R;
import com.selvivex.util.views.CustomFontTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemSpecialArticleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final Barrier barrierInfo;

  @NonNull
  public final ImageView icPremium;

  @NonNull
  public final ShapeableImageView ivBookmark;

  @NonNull
  public final ImageView ivGalleryIndicator;

  @NonNull
  public final ShapeableImageView ivImage;

  @NonNull
  public final ImageView ivVideoIndicator;

  /**
   * premiumIconLayout is itself a container, and icPremium is found by its own id no matter how
   * deeply it sits. bind does not check that one lies inside the other.
   */
  @NonNull
  public final ConstraintLayout premiumIconLayout;

  /**
   * Only the RecyclerView reference is held here. Its adapter and layout manager are not set
   * anywhere in this class.
   */
  @NonNull
  public final RecyclerView rvSlider;

  @NonNull
  public final CustomFontTextView tvAdIndicator;

  @NonNull
  public final CustomFontTextView tvAdditionalInfo;

  @NonNull
  public final CustomFontTextView tvKicker;

  @NonNull
  public final CustomFontTextView tvTeaser;

  @NonNull
  public final CustomFontTextView tvTitle;

  private ItemSpecialArticleBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull Barrier barrierInfo, @NonNull ImageView icPremium,
      @NonNull ShapeableImageView ivBookmark, @NonNull ImageView ivGalleryIndicator,
      @NonNull ShapeableImageView ivImage, @NonNull ImageView ivVideoIndicator,
      @NonNull ConstraintLayout premiumIconLayout, @NonNull RecyclerView rvSlider,
      @NonNull CustomFontTextView tvAdIndicator, @NonNull CustomFontTextView tvAdditionalInfo,
      @NonNull CustomFontTextView tvKicker, @NonNull CustomFontTextView tvTeaser,
      @NonNull CustomFontTextView tvTitle) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.barrierInfo = barrierInfo;
    this.icPremium = icPremium;
    this.ivBookmark = ivBookmark;
    this.ivGalleryIndicator = ivGalleryIndicator;
    this.ivImage = ivImage;
    this.ivVideoIndicator = ivVideoIndicator;
    this.premiumIconLayout = premiumIconLayout;
    this.rvSlider = rvSlider;
    this.tvAdIndicator = tvAdIndicator;
    this.tvAdditionalInfo = tvAdditionalInfo;
    this.tvKicker = tvKicker;
    this.tvTeaser = tvTeaser;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpecialArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpecialArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that attaching is decided only by the attachToParent check that
    // follows.
    View root = inflater.inflate(R.layout.item_special_article, parent, false);
    // Passing true with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each declared local type must match the view class in the layout. The value findChildViewById
   * returns is cast to that type on assignment, so a mismatch such as a plain ImageView under
   * iv_bookmark throws ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public static ItemSpecialArticleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      // Ids in this layout mix styles, such as barrierInfo and rvSlider beside snake_case ones,
      // and each constant must match the layout's id exactly or the lookup returns null.
      id = R.id.barrierInfo;
      Barrier barrierInfo = ViewBindings.findChildViewById(rootView, id);
      if (barrierInfo == null) {
        break missingId;
      }

      id = R.id.ic_premium;
      ImageView icPremium = ViewBindings.findChildViewById(rootView, id);
      if (icPremium == null) {
        break missingId;
      }

      id = R.id.iv_bookmark;
      ShapeableImageView ivBookmark = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.iv_video_indicator;
      ImageView ivVideoIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoIndicator == null) {
        break missingId;
      }

      id = R.id.premium_icon_layout;
      ConstraintLayout premiumIconLayout = ViewBindings.findChildViewById(rootView, id);
      if (premiumIconLayout == null) {
        break missingId;
      }

      id = R.id.rvSlider;
      RecyclerView rvSlider = ViewBindings.findChildViewById(rootView, id);
      if (rvSlider == null) {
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

      // The root is cast to ConstraintLayout only here, so a root of another class still passes
      // all fourteen lookups before it fails with ClassCastException.
      return new ItemSpecialArticleBinding((ConstraintLayout) rootView, barrier, barrierInfo,
          icPremium, ivBookmark, ivGalleryIndicator, ivImage, ivVideoIndicator, premiumIconLayout,
          rvSlider, tvAdIndicator, tvAdditionalInfo, tvKicker, tvTeaser, tvTitle);
    }
    // When this line runs, id holds the constant of the lookup that failed, because each lookup
    // assigns id just before it searches.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
