/*
 * Wraps the item_recommendation layout, exposing its root ConstraintLayout plus two barriers, a
 * divider, a premium icon, an image and three text views. The inflate overloads create the tree
 * and hand it to bind. bind resolves each child by id in a fixed order and builds the holder. If
 * any child is absent, it throws a NullPointerException naming the first missing id. The layout
 * field is not looked up; bind sets it from the root.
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
import com.selvivex.R;
import com.selvivex.util.views.CustomFontTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemRecommendationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A constraint helper view, found by id like the visible children and held so callers can reach
   * it.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final Barrier barrierBottom;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View dividerBottom;

  @NonNull
  public final ImageView icPremium;

  @NonNull
  public final ShapeableImageView ivImage;

  /**
   * Refers to the same object as rootView and getRoot(), because bind casts the root for it rather
   * than searching for a child.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final CustomFontTextView tvAdditionalInfo;

  @NonNull
  public final CustomFontTextView tvKicker;

  @NonNull
  public final CustomFontTextView tvTitle;

  @NonNull
  public static ItemRecommendationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommendationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters; false keeps the root as the return value, and the next
    // line needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_recommendation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendationBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups follow the order barrier, barrier_bottom, divider_bottom, ic_premium, iv_image,
    // tv_additional_info, tv_kicker, tv_title, and the first null breaks out. For example, if both
    // tv_kicker and tv_title are absent, only tv_kicker is named.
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

      id = R.id.ic_premium;
      ImageView icPremium = ViewBindings.findChildViewById(rootView, id);
      if (icPremium == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ShapeableImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      // No id check happens here; the root is reused for layout, so a layout with a wrong root
      // type fails with ClassCastException, not with the missing-view message.
      ConstraintLayout layout = (ConstraintLayout) rootView;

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

      // The root is cast a second time for the rootView field, so rootView and layout end up
      // pointing at the same object.
      return new ItemRecommendationBinding((ConstraintLayout) rootView, barrier, barrierBottom,
          dividerBottom, icPremium, ivImage, layout, tvAdditionalInfo, tvKicker, tvTitle);
    }
    // getResourceName gives the qualified package:id/entry name, so a missing ic_premium produces
    // a message ending in id/ic_premium.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private ItemRecommendationBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull Barrier barrierBottom, @NonNull View dividerBottom, @NonNull ImageView icPremium,
      @NonNull ShapeableImageView ivImage, @NonNull ConstraintLayout layout,
      @NonNull CustomFontTextView tvAdditionalInfo, @NonNull CustomFontTextView tvKicker,
      @NonNull CustomFontTextView tvTitle) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.barrierBottom = barrierBottom;
    this.dividerBottom = dividerBottom;
    this.icPremium = icPremium;
    this.ivImage = ivImage;
    this.layout = layout;
    this.tvAdditionalInfo = tvAdditionalInfo;
    this.tvKicker = tvKicker;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
