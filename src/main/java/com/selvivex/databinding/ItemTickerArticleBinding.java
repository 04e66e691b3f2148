/*
 * Wraps an inflated item_ticker_article layout in an object holding typed references to its
 * divider, two nested ConstraintLayouts, two icons and three CustomFontTextViews. The inflate
 * methods inflate the layout and delegate to bind, which finds each child by id in a fixed order.
 * The resulting final fields point into that one view tree for the life of the object.
 */
package com.selvivex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.selvivex.R;
import com.selvivex.util.views.CustomFontTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemTickerArticleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so it carries no widget-specific API, and any view class under that id
   * satisfies bind.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final ImageView ivBookmark;

  @NonNull
  public final ImageView ivPremium;

  @NonNull
  public final ConstraintLayout timeLayout;

  @NonNull
  public final CustomFontTextView tvKicker;

  @NonNull
  public final CustomFontTextView tvTime;

  @NonNull
  public final CustomFontTextView tvTitle;

  /**
   * Stores the references without checking them, so only bind, which checks for null first, may
   * call it.
   */
  private ItemTickerArticleBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull ConstraintLayout headerLayout, @NonNull ImageView ivBookmark,
      @NonNull ImageView ivPremium, @NonNull ConstraintLayout timeLayout,
      @NonNull CustomFontTextView tvKicker, @NonNull CustomFontTextView tvTime,
      @NonNull CustomFontTextView tvTitle) {
    this.rootView = rootView;
    this.divider = divider;
    this.headerLayout = headerLayout;
    this.ivBookmark = ivBookmark;
    this.ivPremium = ivPremium;
    this.timeLayout = timeLayout;
    this.tvKicker = tvKicker;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTickerArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTickerArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that parent only supplies layout params, and attaching is left to
    // the explicit check below.
    View root = inflater.inflate(R.layout.item_ticker_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * For example, if timeLayout is absent, the exception names timeLayout even when tvKicker,
   * tvTime or tvTitle are missing as well, because the search stops at the first null.
   */
  @NonNull
  public static ItemTickerArticleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // headerLayout and timeLayout are each found by their own id, and bind does not check
      // whether the icons or text views sit inside them.
      id = R.id.headerLayout;
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.iv_bookmark;
      ImageView ivBookmark = ViewBindings.findChildViewById(rootView, id);
      if (ivBookmark == null) {
        break missingId;
      }

      id = R.id.ivPremium;
      ImageView ivPremium = ViewBindings.findChildViewById(rootView, id);
      if (ivPremium == null) {
        break missingId;
      }

      id = R.id.timeLayout;
      ConstraintLayout timeLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeLayout == null) {
        break missingId;
      }

      id = R.id.tvKicker;
      CustomFontTextView tvKicker = ViewBindings.findChildViewById(rootView, id);
      if (tvKicker == null) {
        break missingId;
      }

      id = R.id.tvTime;
      CustomFontTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      CustomFontTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting to ConstraintLayout throws ClassCastException for any other root class, and that
      // happens only after all eight lookups pass.
      return new ItemTickerArticleBinding((ConstraintLayout) rootView, divider, headerLayout,
          ivBookmark, ivPremium, timeLayout, tvKicker, tvTime, tvTitle);
    }
    // getResourceName turns the failing id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
