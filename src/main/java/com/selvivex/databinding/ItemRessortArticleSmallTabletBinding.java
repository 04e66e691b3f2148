/*
 * Binds the item_ressort_article_small_tablet layout to typed references for its root
 * ConstraintLayout and eleven descendants. Its fields, their types and its lookup order match
 * ItemRessortArticleSmallBinding; only the layout resource that inflate loads differs. inflate
 * builds the tree and hands the root to bind, which either returns an instance with every field
 * non-null or throws, naming the first view it could not find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.selvivex.R;

public final class ItemRessortArticleSmallTabletBinding implements ViewBinding {
  /**
   * bind sets this to the incoming view cast to ConstraintLayout, and getRoot hands it back
   * unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrierBottom;

  @NonNull
  public final ShapeableImageView icPremium;

  @NonNull
  public final ImageView ivBookmark;

  @NonNull
  public final ShapeableImageView ivImage;

  @NonNull
  public final ShapeableImageView ivPodcast;

  /**
   * A nested ConstraintLayout located by id inside the root, so it is a different object from
   * rootView.
   */
  @NonNull
  public final ConstraintLayout kickerLayout;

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

  /**
   * Reachable only through bind, which rejects a null for any argument before getting here.
   */
  private ItemRessortArticleSmallTabletBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierBottom, @NonNull ShapeableImageView icPremium,
      @NonNull ImageView ivBookmark, @NonNull ShapeableImageView ivImage,
      @NonNull ShapeableImageView ivPodcast, @NonNull ConstraintLayout kickerLayout,
      @NonNull MaterialTextView tvAdIndicator, @NonNull MaterialTextView tvAdditionalInfo,
      @NonNull MaterialTextView tvKicker, @NonNull MaterialTextView tvLabel,
      @NonNull MaterialTextView tvTitle) {
    this.rootView = rootView;
    this.barrierBottom = barrierBottom;
    this.icPremium = icPremium;
    this.ivBookmark = ivBookmark;
    this.ivImage = ivImage;
    this.ivPodcast = ivPodcast;
    this.kickerLayout = kickerLayout;
    this.tvAdIndicator = tvAdIndicator;
    this.tvAdditionalInfo = tvAdditionalInfo;
    this.tvKicker = tvKicker;
    this.tvLabel = tvLabel;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the inflated root gets no parent-derived layout params and stays
   * detached.
   */
  @NonNull
  public static ItemRessortArticleSmallTabletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRessortArticleSmallTabletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the call returns the new root, not parent. If parent is present, it is
    // still used to build the root's layout params.
    View root = inflater.inflate(R.layout.item_ressort_article_small_tablet, parent, false);
    // Attaching is done by hand after inflation; a null parent with attachToParent set fails with
    // NullPointerException at this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRessortArticleSmallTabletBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // The labelled block lets any failed lookup jump straight to the throw below. Because id is
    // set before each search, it names that view, and the lookups after it never run.
    missingId: {
      id = R.id.barrier_bottom;
      Barrier barrierBottom = ViewBindings.findChildViewById(rootView, id);
      if (barrierBottom == null) {
        break missingId;
      }

      id = R.id.ic_premium;
      ShapeableImageView icPremium = ViewBindings.findChildViewById(rootView, id);
      if (icPremium == null) {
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

      id = R.id.kicker_layout;
      // The generic lookup's result is cast to the declared type on assignment, so a view that
      // carries this id but is of another class fails with ClassCastException rather than breaking
      // out.
      ConstraintLayout kickerLayout = ViewBindings.findChildViewById(rootView, id);
      if (kickerLayout == null) {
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

      // Every lookup succeeded. Casting the root to ConstraintLayout fails with ClassCastException
      // if the layout's top-level view has a different type.
      return new ItemRessortArticleSmallTabletBinding((ConstraintLayout) rootView, barrierBottom,
          icPremium, ivBookmark, ivImage, ivPodcast, kickerLayout, tvAdIndicator, tvAdditionalInfo,
          tvKicker, tvLabel, tvTitle);
    }
    // If tv_label is absent, for example, id still holds R.id.tv_label, and this gives that
    // resource's full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
