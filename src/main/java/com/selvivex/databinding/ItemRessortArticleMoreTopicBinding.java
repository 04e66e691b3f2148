/*
 * Wraps the item_ressort_article_more_topic layout, exposing its root ConstraintLayout, two
 * barriers, two divider views, two shapeable images and five text views. The inflate overloads
 * build the tree and pass it to bind. bind resolves the children by id in a fixed order and
 * constructs the holder, throwing on the first missing id. It also sets the layout field from the
 * root instead of searching for it.
 */
package com.selvivex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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

public final class ItemRessortArticleMoreTopicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final Barrier barrierBottom;

  /**
   * Both divider fields are typed as plain View, so only View methods are reachable on them
   * without a cast.
   */
  @NonNull
  public final View dividerBottom;

  @NonNull
  public final View dividerVertical;

  @NonNull
  public final ShapeableImageView ivImage;

  @NonNull
  public final ShapeableImageView ivPodcast;

  /**
   * Points to the same object as rootView and getRoot(), because bind fills it by casting the root
   * rather than by an id lookup.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final CustomFontTextView tvAdIndicator;

  @NonNull
  public final CustomFontTextView tvAdditionalInfo;

  @NonNull
  public final CustomFontTextView tvKicker;

  /**
   * Typed as MaterialTextView, unlike the four CustomFontTextView fields, so custom-font handling
   * must not be assumed for it.
   */
  @NonNull
  public final MaterialTextView tvLabel;

  @NonNull
  public final CustomFontTextView tvTitle;

  @NonNull
  public static ItemRessortArticleMoreTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRessortArticleMoreTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent gives the root proper layout parameters while false keeps the root as the
    // return value; the next line attaches it and needs parent to be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.item_ressort_article_more_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRessortArticleMoreTopicBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The lookup order is barrier, barrier_bottom, divider_bottom, divider_vertical, iv_image,
    // iv_podcast, tv_ad_indicator, tv_additional_info, tv_kicker, tv_label, tv_title. The first
    // null breaks out, so if divider_vertical and tv_title are both missing, only divider_vertical
    // is reported.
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

      id = R.id.divider_vertical;
      View dividerVertical = ViewBindings.findChildViewById(rootView, id);
      if (dividerVertical == null) {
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

      // This step sets no id, so a root that is not a ConstraintLayout throws ClassCastException
      // here rather than the missing-view error.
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

      // If the view with id tv_label is not a MaterialTextView, this assignment throws
      // ClassCastException instead of taking the break.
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

      // The root is cast again for rootView, which leaves rootView and layout referring to one
      // object.
      return new ItemRessortArticleMoreTopicBinding((ConstraintLayout) rootView, barrier,
          barrierBottom, dividerBottom, dividerVertical, ivImage, ivPodcast, layout, tvAdIndicator,
          tvAdditionalInfo, tvKicker, tvLabel, tvTitle);
    }
    // getResourceName yields the full package:id/entry form, so a missing iv_podcast produces a
    // message ending in id/iv_podcast.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private ItemRessortArticleMoreTopicBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull Barrier barrierBottom, @NonNull View dividerBottom,
      @NonNull View dividerVertical, @NonNull ShapeableImageView ivImage,
      @NonNull ShapeableImageView ivPodcast, @NonNull ConstraintLayout layout,
      @NonNull CustomFontTextView tvAdIndicator, @NonNull CustomFontTextView tvAdditionalInfo,
      @NonNull CustomFontTextView tvKicker, @NonNull MaterialTextView tvLabel,
      @NonNull CustomFontTextView tvTitle) {
    // Every field is final and assigned only here, so the holder reflects the tree passed to bind
    // and never changes afterwards.
    this.rootView = rootView;
    this.barrier = barrier;
    this.barrierBottom = barrierBottom;
    this.dividerBottom = dividerBottom;
    this.dividerVertical = dividerVertical;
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
}
