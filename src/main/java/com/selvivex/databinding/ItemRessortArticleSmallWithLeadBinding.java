/*
 * Binds the item_ressort_article_small_with_lead layout to typed references for its root
 * ConstraintLayout and twelve descendants, among them a Space and two Barriers. The text views
 * come in two classes: kicker, additional info and ad indicator are CustomFontTextView, while
 * label, teaser and title are MaterialTextView, so callers must use the matching type. inflate
 * creates the tree and passes its root to bind. bind checks each required id in turn and throws on
 * the first one absent; otherwise every field is non-null.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.selvivex.R;
import com.selvivex.util.views.CustomFontTextView;

public final class ItemRessortArticleSmallWithLeadBinding implements ViewBinding {
  /**
   * The root of the item; bind sets it from the view it was given, and getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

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

  /**
   * android.widget.Space draws nothing and only takes up room in the layout.
   */
  @NonNull
  public final Space space;

  @NonNull
  public final CustomFontTextView tvAdIndicator;

  @NonNull
  public final CustomFontTextView tvAdditionalInfo;

  @NonNull
  public final CustomFontTextView tvKicker;

  @NonNull
  public final MaterialTextView tvLabel;

  @NonNull
  public final MaterialTextView tvTeaser;

  @NonNull
  public final MaterialTextView tvTitle;

  /**
   * Private; bind is the only caller and has already null-checked each argument.
   */
  private ItemRessortArticleSmallWithLeadBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull Barrier barrierBottom, @NonNull ImageView ivBookmark,
      @NonNull ShapeableImageView ivImage, @NonNull ShapeableImageView ivPodcast,
      @NonNull Space space, @NonNull CustomFontTextView tvAdIndicator,
      @NonNull CustomFontTextView tvAdditionalInfo, @NonNull CustomFontTextView tvKicker,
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
   * Same as passing a null parent and false, which leaves the root detached and without
   * parent-derived layout params.
   */
  @NonNull
  public static ItemRessortArticleSmallWithLeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRessortArticleSmallWithLeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach forced off returns the layout's own root, which bind expects,
    // while still letting parent shape its layout params.
    View root = inflater.inflate(R.layout.item_ressort_article_small_with_lead, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRessortArticleSmallWithLeadBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // A break from any failed lookup skips the constructor and lands at the throw, with id still
    // set to the view just searched. Of the twelve lookups, the first miss in this order is the
    // one reported.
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
      // Each lookup is generic, so the result is cast to the declared type on assignment. A view
      // with this id that is not a Space fails with ClassCastException instead of breaking out.
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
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

      // All twelve views exist at this point. Casting the root throws ClassCastException when its
      // top-level view is not a ConstraintLayout.
      return new ItemRessortArticleSmallWithLeadBinding((ConstraintLayout) rootView, barrier,
          barrierBottom, ivBookmark, ivImage, ivPodcast, space, tvAdIndicator, tvAdditionalInfo,
          tvKicker, tvLabel, tvTeaser, tvTitle);
    }
    // If tv_teaser is absent, for example, id still holds R.id.tv_teaser and the message names
    // that resource in full.
    String missingId = rootView.getResources().getResourceName(id);
    // The error type is NullPointerException whichever view was missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
