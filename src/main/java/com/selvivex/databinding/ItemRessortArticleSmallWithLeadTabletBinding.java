/*
 * Wraps one inflated item_ressort_article_small_with_lead_tablet layout in an object that holds
 * typed references to its twelve child views, so callers read fields instead of searching by id.
 * Both inflate methods end in bind, and bind can also be given a root that was inflated elsewhere.
 * bind looks each child up once, and the object keeps the root and the children in final fields
 * that never change after construction.
 */
package com.selvivex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;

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

/**
 * Instances come only from bind, because the constructor is private, so every public field is
 * already non-null when a caller sees it.
 */
public final class ItemRessortArticleSmallWithLeadTabletBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The two Barrier fields are ConstraintLayout helpers that position other children without
   * drawing anything, yet bind still fails if either is absent.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final Barrier barrierBottom;

  @NonNull
  public final ImageView ivBookmark;

  @NonNull
  public final ShapeableImageView ivImage;

  @NonNull
  public final ShapeableImageView ivPodcast;

  @NonNull
  public final Space space;

  @NonNull
  public final MaterialTextView tvAdIndicator;

  @NonNull
  public final MaterialTextView tvAdditionalInfo;

  @NonNull
  public final CustomFontTextView tvKicker;

  @NonNull
  public final MaterialTextView tvLabel;

  @NonNull
  public final MaterialTextView tvTeaser;

  @NonNull
  public final MaterialTextView tvTitle;

  private ItemRessortArticleSmallWithLeadTabletBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull Barrier barrierBottom, @NonNull ImageView ivBookmark,
      @NonNull ShapeableImageView ivImage, @NonNull ShapeableImageView ivPodcast,
      @NonNull Space space, @NonNull MaterialTextView tvAdIndicator,
      @NonNull MaterialTextView tvAdditionalInfo, @NonNull CustomFontTextView tvKicker,
      @NonNull MaterialTextView tvLabel, @NonNull MaterialTextView tvTeaser,
      @NonNull MaterialTextView tvTitle) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.barrierBottom = barrierBottom;
    this.ivBookmark = ivBookmark;
    this.ivImage = ivImage;
    this.ivPodcast = ivPodcast;
    this.space = space;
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

  /**
   * Inflates with no parent, so the root gets no LayoutParams built from a parent and is attached
   * nowhere.
   */
  @NonNull
  public static ItemRessortArticleSmallWithLeadTabletBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRessortArticleSmallWithLeadTabletBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: parent is passed only so the root gets matching layout
    // params, and attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.item_ressort_article_small_with_lead_tablet, parent, false);
    // With attachToParent true, parent must not be null, or addView throws a NullPointerException
    // before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in a fixed order and stop at the first absent child. For example, a layout missing
   * both tv_kicker and tv_title reports only the name for R.id.tv_kicker.
   */
  @NonNull
  public static ItemRessortArticleSmallWithLeadTabletBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.barrier;
      // findChildViewById searches only the views below rootView, so an id set on the root itself
      // is not matched here.
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.barrier_bottom;
      Barrier barrierBottom = ViewBindings.findChildViewById(rootView, id);
      if (barrierBottom == null) {
        break missingId;
      }

      id = R.id.iv_bookmark;
      ImageView ivBookmark = ViewBindings.findChildViewById(rootView, id);
      if (ivBookmark == null) {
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

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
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
      CustomFontTextView tvKicker = ViewBindings.findChildViewById(rootView, id);
      if (tvKicker == null) {
        break missingId;
      }

      id = R.id.tv_label;
      MaterialTextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_teaser;
      MaterialTextView tvTeaser = ViewBindings.findChildViewById(rootView, id);
      if (tvTeaser == null) {
        break missingId;
      }

      id = R.id.tv_title;
      MaterialTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the root element is a ConstraintLayout. Any other root type throws
      // ClassCastException, but only after all twelve lookups have succeeded.
      return new ItemRessortArticleSmallWithLeadTabletBinding((ConstraintLayout) rootView, barrier,
          barrierBottom, ivBookmark, ivImage, ivPodcast, space, tvAdIndicator, tvAdditionalInfo,
          tvKicker, tvLabel, tvTeaser, tvTitle);
    }
    // getResourceName turns the int id into its package:type/entry name, which makes the exception
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
