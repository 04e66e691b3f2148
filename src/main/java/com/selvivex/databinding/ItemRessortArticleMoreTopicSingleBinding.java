/*
 * Binds the item_ressort_article_more_topic_single layout to typed references for its root
 * ConstraintLayout and ten child views. inflate builds the view tree and hands its root to bind; a
 * caller that already has an inflated view can call bind directly. bind stops at the first
 * required id it cannot find, so every field of a returned instance is non-null.
 */
package com.selvivex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.selvivex.R;
import com.selvivex.util.views.CustomFontTextView;

public final class ItemRessortArticleMoreTopicSingleBinding implements ViewBinding {
  /**
   * Holds the same object as layout; getRoot returns it, and bind gets it by casting the view it
   * was given.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final Barrier barrierBottom;

  @NonNull
  public final View dividerBottom;

  @NonNull
  public final ShapeableImageView ivImage;

  @NonNull
  public final ShapeableImageView ivPodcast;

  /**
   * bind fills this from the root view itself, not by an id lookup, so it and getRoot always refer
   * to one object.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final CustomFontTextView tvAdIndicator;

  @NonNull
  public final CustomFontTextView tvAdditionalInfo;

  @NonNull
  public final CustomFontTextView tvKicker;

  @NonNull
  public final MaterialTextView tvLabel;

  @NonNull
  public final CustomFontTextView tvTitle;

  /**
   * Private, so instances come only from bind, after every argument has been checked for null.
   */
  private ItemRessortArticleMoreTopicSingleBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull Barrier barrierBottom, @NonNull View dividerBottom,
      @NonNull ShapeableImageView ivImage, @NonNull ShapeableImageView ivPodcast,
      @NonNull ConstraintLayout layout, @NonNull CustomFontTextView tvAdIndicator,
      @NonNull CustomFontTextView tvAdditionalInfo, @NonNull CustomFontTextView tvKicker,
      @NonNull MaterialTextView tvLabel, @NonNull CustomFontTextView tvTitle) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.barrierBottom = barrierBottom;
    this.dividerBottom = dividerBottom;
    this.ivImage = ivImage;
    this.ivPodcast = ivPodcast;
    this.layout = layout;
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
   * Inflates with no parent and no attach, so no container supplies layout params for the root.
   */
  @NonNull
  public static ItemRessortArticleMoreTopicSingleBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRessortArticleMoreTopicSingleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets parent shape the root's layout params, and
    // the call still returns the layout's own root, which bind needs; attaching is done separately
    // below.
    View root = inflater.inflate(R.layout.item_ressort_article_more_topic_single, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRessortArticleMoreTopicSingleBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Lookups run in a fixed order, and the first absent id breaks out of this block, so later ids
    // are never checked. If iv_image were missing, id would still hold R.id.iv_image at the break
    // and the error would name it.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.barrier_bottom;
      Barrier barrierBottom = ViewBindings.findChildViewById(rootView, id);
      if (barrierBottom == null) {
        break missingId;
      }

      id = R.id.divider_bottom;
      View dividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (dividerBottom == null) {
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

      // The root is cast rather than searched for, so id is not reassigned and this step cannot
      // break out. A root that is some other ViewGroup stops here with ClassCastException.
      ConstraintLayout layout = (ConstraintLayout) rootView;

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

      id = R.id.tv_label;
      MaterialTextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_title;
      CustomFontTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all ten lookups found a view; this second cast gives the same object
      // already held in layout.
      return new ItemRessortArticleMoreTopicSingleBinding((ConstraintLayout) rootView, barrier,
          barrierBottom, dividerBottom, ivImage, ivPodcast, layout, tvAdIndicator,
          tvAdditionalInfo, tvKicker, tvLabel, tvTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry name, which makes the
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
