/*
 * Gives typed access to the section_item_fullimage layout: a CardView root with four image views,
 * five MaterialTextViews and two constraint helpers, a Barrier and a Guideline. inflate creates
 * the tree and hands the root to bind, which looks up each child by ID in a fixed order and stops
 * at the first one missing. Because container is the root itself, container and getRoot refer to
 * the same CardView and can be used interchangeably.
 */
package com.selvivex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.selvivex.R;

public final class SectionItemFullimageBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Barrier barrierAdditionals;

  /**
   * Holds the same CardView as rootView; bind takes it from the root rather than looking up a
   * child.
   */
  @NonNull
  public final CardView container;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final ImageView ivBookmark;

  @NonNull
  public final AppCompatImageView ivGalleryIndicator;

  @NonNull
  public final ShapeableImageView ivImage;

  @NonNull
  public final AppCompatImageView ivVideoIndicator;

  @NonNull
  public final MaterialTextView tvAdIndicator;

  @NonNull
  public final MaterialTextView tvAdditionalInfo;

  @NonNull
  public final MaterialTextView tvKicker;

  @NonNull
  public final MaterialTextView tvLabel;

  @NonNull
  public final MaterialTextView tvTitle;

  private SectionItemFullimageBinding(@NonNull CardView rootView,
      @NonNull Barrier barrierAdditionals, @NonNull CardView container,
      @NonNull Guideline guideline3, @NonNull ImageView ivBookmark,
      @NonNull AppCompatImageView ivGalleryIndicator, @NonNull ShapeableImageView ivImage,
      @NonNull AppCompatImageView ivVideoIndicator, @NonNull MaterialTextView tvAdIndicator,
      @NonNull MaterialTextView tvAdditionalInfo, @NonNull MaterialTextView tvKicker,
      @NonNull MaterialTextView tvLabel, @NonNull MaterialTextView tvTitle) {
    this.rootView = rootView;
    this.barrierAdditionals = barrierAdditionals;
    this.container = container;
    this.guideline3 = guideline3;
    this.ivBookmark = ivBookmark;
    this.ivGalleryIndicator = ivGalleryIndicator;
    this.ivImage = ivImage;
    this.ivVideoIndicator = ivVideoIndicator;
    this.tvAdIndicator = tvAdIndicator;
    this.tvAdditionalInfo = tvAdditionalInfo;
    this.tvKicker = tvKicker;
    this.tvLabel = tvLabel;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SectionItemFullimageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SectionItemFullimageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so inflate returns the card itself; a requested attach
    // happens on the next lines, which then need a non-null parent.
    View root = inflater.inflate(R.layout.section_item_fullimage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SectionItemFullimageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The Barrier and Guideline are required too: although they draw nothing, a layout that
      // drops either one makes bind throw.
      id = R.id.barrierAdditionals;
      Barrier barrierAdditionals = ViewBindings.findChildViewById(rootView, id);
      if (barrierAdditionals == null) {
        break missingId;
      }

      // No lookup happens here: the root is cast to CardView and reused as container. This step
      // cannot fail on a missing ID, only with ClassCastException if the root is another type.
      CardView container = (CardView) rootView;

      id = R.id.guideline3;
      Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      // The order of these lookups decides which ID the error names when several are missing. With
      // both iv_bookmark and tv_title absent, bind stops at iv_bookmark and never reaches
      // tv_title.
      id = R.id.iv_bookmark;
      ImageView ivBookmark = ViewBindings.findChildViewById(rootView, id);
      if (ivBookmark == null) {
        break missingId;
      }

      id = R.id.iv_gallery_indicator;
      AppCompatImageView ivGalleryIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ivGalleryIndicator == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ShapeableImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_video_indicator;
      AppCompatImageView ivVideoIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoIndicator == null) {
        break missingId;
      }

      id = R.id.tv_ad_indicator;
      MaterialTextView tvAdIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tvAdIndicator == null) {
        break missingId;
      }

      id = R.id.tv_additional_info;
      MaterialTextView tvAdditionalInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvAdditionalInfo == null) {
        break missingId;
      }

      id = R.id.tv_kicker;
      MaterialTextView tvKicker = ViewBindings.findChildViewById(rootView, id);
      if (tvKicker == null) {
        break missingId;
      }

      id = R.id.tv_label;
      MaterialTextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_title;
      MaterialTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView is cast again for the first argument; it is the same object already held in
      // container.
      return new SectionItemFullimageBinding((CardView) rootView, barrierAdditionals, container,
          guideline3, ivBookmark, ivGalleryIndicator, ivImage, ivVideoIndicator, tvAdIndicator,
          tvAdditionalInfo, tvKicker, tvLabel, tvTitle);
    }
    // Reached only through break, with id set to the failed lookup, for example R.id.tv_kicker if
    // that view is absent; getResourceName expands it to the full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
