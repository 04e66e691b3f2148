/*
 * Holds direct references to the views of the opinion-article ticker row, so callers avoid
 * repeated lookups. A binding comes from inflate, which builds the layout and hands its root to
 * bind, or from bind called directly on a view that is already inflated. bind resolves every child
 * by ID under the root and constructs the object only when all eleven are present. Otherwise it
 * throws with the resource name of the first child it could not find. The references are final, so
 * the binding reflects the view tree as it stood when bound.
 */
package com.selvivex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvivex.R;
import com.selvivex.util.views.CustomFontTextView;

public final class ItemTickerOpinionArticleBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind casts the supplied view to
   * ConstraintLayout, so a root of another type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout authorLayout;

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
  public final CustomFontTextView tvAuthor;

  @NonNull
  public final CustomFontTextView tvFrom;

  @NonNull
  public final CustomFontTextView tvKicker;

  @NonNull
  public final CustomFontTextView tvTime;

  @NonNull
  public final CustomFontTextView tvTitle;

  /**
   * Private so that instances come only from bind, which has already checked every argument
   * against null.
   */
  private ItemTickerOpinionArticleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout authorLayout, @NonNull View divider,
      @NonNull ConstraintLayout headerLayout, @NonNull ImageView ivBookmark,
      @NonNull ImageView ivPremium, @NonNull ConstraintLayout timeLayout,
      @NonNull CustomFontTextView tvAuthor, @NonNull CustomFontTextView tvFrom,
      @NonNull CustomFontTextView tvKicker, @NonNull CustomFontTextView tvTime,
      @NonNull CustomFontTextView tvTitle) {
    this.rootView = rootView;
    this.authorLayout = authorLayout;
    this.divider = divider;
    this.headerLayout = headerLayout;
    this.ivBookmark = ivBookmark;
    this.ivPremium = ivPremium;
    this.timeLayout = timeLayout;
    this.tvAuthor = tvAuthor;
    this.tvFrom = tvFrom;
    this.tvKicker = tvKicker;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ItemTickerOpinionArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTickerOpinionArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so the parent only supplies layout parameters during
    // inflation and the explicit addView below does the attaching; with attachToParent true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.item_ticker_opinion_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the inflated root whether or not it was attached, so a layout lacking any
    // required child fails here at inflation time.
    return bind(root);
  }

  @NonNull
  public static ItemTickerOpinionArticleBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out with its ID.
    int id;
    // id is assigned before each lookup so that after a break it names the view that failed; the
    // block ends in a return, so reaching the code after it always means a break.
    missingId: {
      id = R.id.authorLayout;
      ConstraintLayout authorLayout = ViewBindings.findChildViewById(rootView, id);
      if (authorLayout == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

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

      id = R.id.tvAuthor;
      CustomFontTextView tvAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.tvFrom;
      CustomFontTextView tvFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvFrom == null) {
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

      // Reached only when all eleven lookups succeeded; the root cast comes last, so a missing
      // child is reported before a wrong root type.
      return new ItemTickerOpinionArticleBinding((ConstraintLayout) rootView, authorLayout, divider,
          headerLayout, ivBookmark, ivPremium, timeLayout, tvAuthor, tvFrom, tvKicker, tvTime,
          tvTitle);
    }
    // Turns the numeric ID into its resource name in package:type/entry form, so the exception
    // message identifies which layout child was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
