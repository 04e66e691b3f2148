/*
 * Binds the item_ressort_article_small layout to typed references for its root ConstraintLayout
 * and eleven descendants, one of them a nested ConstraintLayout. inflate creates the view tree and
 * passes its root to bind; a caller that already has an inflated view calls bind itself. bind
 * stops at the first required id it cannot find, so every field of a returned instance is
 * non-null.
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

public final class ItemRessortArticleSmallBinding implements ViewBinding {
  /**
   * The only reference to the root; bind fills it by casting the view it was given, and getRoot
   * returns it.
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
   * A nested ConstraintLayout found by id, a different object from the root held in rootView.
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
   * Only bind calls this, so each argument has already passed a null check.
   */
  private ItemRessortArticleSmallBinding(@NonNull ConstraintLayout rootView,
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
   * Same as inflate(inflater, null, false): no parent supplies layout params and nothing is
   * attached.
   */
  @NonNull
  public static ItemRessortArticleSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRessortArticleSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than
    // parent. When parent is given, it still supplies layout params for that root.
    View root = inflater.inflate(R.layout.item_ressort_article_small, parent, false);
    // A true flag with a null parent fails at addView, so callers that ask to attach must pass a
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRessortArticleSmallBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Each lookup assigns id first, so a break leaves id on the view that was missing. The order
    // only decides which view is reported when several are absent.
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
      // findChildViewById is generic, so its result is cast to the declared type on assignment. A
      // view with this id but of another class fails with ClassCastException instead of breaking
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

      // Runs only once all eleven views were found. The root cast throws ClassCastException if the
      // layout's root is a different ViewGroup.
      return new ItemRessortArticleSmallBinding((ConstraintLayout) rootView, barrierBottom, icPremium,
          ivBookmark, ivImage, ivPodcast, kickerLayout, tvAdIndicator, tvAdditionalInfo, tvKicker,
          tvLabel, tvTitle);
    }
    // Converts the id left over from the failed lookup into its full resource name; for example,
    // if ic_premium was absent, the message names R.id.ic_premium's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
