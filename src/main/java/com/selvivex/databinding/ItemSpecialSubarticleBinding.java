/*
 * Wraps an inflated item_special_subarticle layout, whose root is a CardView, in an object holding
 * typed references to its title, kicker, indicator and image views. Callers inflate through one of
 * the inflate methods or pass an existing root to bind, and bind resolves each child once. Unlike
 * a lookup-only binding, the root itself is also exposed as a public field, next to getRoot.
 */
package com.selvivex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.selvivex.R;
import com.selvivex.util.views.CustomFontTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemSpecialSubarticleBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * This refers to the same CardView object that getRoot returns, because bind fills it by casting
   * the root rather than by searching for a child.
   */
  @NonNull
  public final CardView cardViewSepcialSubArticle;

  @NonNull
  public final ShapeableImageView ivBookmark;

  @NonNull
  public final ShapeableImageView ivPremium;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final CustomFontTextView tvAdIndicator;

  @NonNull
  public final CustomFontTextView tvAdditionalInfo;

  @NonNull
  public final CustomFontTextView tvKicker;

  @NonNull
  public final CustomFontTextView tvTitle;

  /**
   * Only stores references. It receives the root twice, once as rootView and once as
   * cardViewSepcialSubArticle.
   */
  private ItemSpecialSubarticleBinding(@NonNull CardView rootView,
      @NonNull CardView cardViewSepcialSubArticle, @NonNull ShapeableImageView ivBookmark,
      @NonNull ShapeableImageView ivPremium, @NonNull ConstraintLayout layout,
      @NonNull CustomFontTextView tvAdIndicator, @NonNull CustomFontTextView tvAdditionalInfo,
      @NonNull CustomFontTextView tvKicker, @NonNull CustomFontTextView tvTitle) {
    this.rootView = rootView;
    this.cardViewSepcialSubArticle = cardViewSepcialSubArticle;
    this.ivBookmark = ivBookmark;
    this.ivPremium = ivPremium;
    this.layout = layout;
    this.tvAdIndicator = tvAdIndicator;
    this.tvAdditionalInfo = tvAdditionalInfo;
    this.tvKicker = tvKicker;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpecialSubarticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpecialSubarticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params, and attaching happens afterwards when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_special_subarticle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails on the first absent child in the order iv_bookmark, ivPremium, layout, tv_ad_indicator,
   * tv_additional_info, tv_kicker, tv_title.
   */
  @NonNull
  public static ItemSpecialSubarticleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a CardView throws
      // ClassCastException at once instead of the missing-view exception.
      CardView cardViewSepcialSubArticle = (CardView) rootView;

      id = R.id.iv_bookmark;
      ShapeableImageView ivBookmark = ViewBindings.findChildViewById(rootView, id);
      if (ivBookmark == null) {
        break missingId;
      }

      id = R.id.ivPremium;
      ShapeableImageView ivPremium = ViewBindings.findChildViewById(rootView, id);
      if (ivPremium == null) {
        break missingId;
      }

      // layout is a ConstraintLayout inside the card, found by id like the other children.
      id = R.id.layout;
      ConstraintLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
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

      id = R.id.tv_title;
      CustomFontTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting rootView a second time gives the same object as cardViewSepcialSubArticle.
      return new ItemSpecialSubarticleBinding((CardView) rootView, cardViewSepcialSubArticle,
          ivBookmark, ivPremium, layout, tvAdIndicator, tvAdditionalInfo, tvKicker, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
