/*
 * Gives typed access to the eleven child views of the item_article_header_fullscreen layout, whose
 * root is a ConstraintLayout. It has the same inflate and bind path as the other header bindings.
 * The image is found under header_image_fullscreen, and there is no image_title view. bind checks
 * each id in order and throws on the first one absent. Because bind is the only caller of the
 * private constructor, every field of a binding it returns is non-null.
 */
package com.selvivex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.selvivex.R;
import com.selvivex.util.views.CustomFontTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemArticleHeaderFullscreenBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, which returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomFontTextView articleKicker;

  @NonNull
  public final CustomFontTextView articleLead;

  @NonNull
  public final CustomFontTextView articleTitle;

  @NonNull
  public final ConstraintLayout authorLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView headerImageFullscreen;

  @NonNull
  public final CustomFontTextView imageSubtitle;

  @NonNull
  public final ShapeableImageView ivAuthorImage;

  @NonNull
  public final ImageView ivPremium;

  @NonNull
  public final LinearLayout kickerLayout;

  @NonNull
  public final CustomFontTextView tvAuthorDate;

  private ItemArticleHeaderFullscreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomFontTextView articleKicker, @NonNull CustomFontTextView articleLead,
      @NonNull CustomFontTextView articleTitle, @NonNull ConstraintLayout authorLayout,
      @NonNull View divider, @NonNull ImageView headerImageFullscreen,
      @NonNull CustomFontTextView imageSubtitle, @NonNull ShapeableImageView ivAuthorImage,
      @NonNull ImageView ivPremium, @NonNull LinearLayout kickerLayout,
      @NonNull CustomFontTextView tvAuthorDate) {
    this.rootView = rootView;
    this.articleKicker = articleKicker;
    this.articleLead = articleLead;
    this.articleTitle = articleTitle;
    this.authorLayout = authorLayout;
    this.divider = divider;
    this.headerImageFullscreen = headerImageFullscreen;
    this.imageSubtitle = imageSubtitle;
    this.ivAuthorImage = ivAuthorImage;
    this.ivPremium = ivPremium;
    this.kickerLayout = kickerLayout;
    this.tvAuthorDate = tvAuthorDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemArticleHeaderFullscreenBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the inflater no container to build layout params from, so the root's
    // layout_ attributes are dropped until the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemArticleHeaderFullscreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false yields layout params from the parent while still
    // returning the layout's own root, which bind must search.
    View root = inflater.inflate(R.layout.item_article_header_fullscreen, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemArticleHeaderFullscreenBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      // The first id in this order that has no matching view is the one reported: with
      // article_title and kicker_layout both missing, only article_title is named.
      id = R.id.article_kicker;
      CustomFontTextView articleKicker = ViewBindings.findChildViewById(rootView, id);
      if (articleKicker == null) {
        break missingId;
      }

      id = R.id.article_lead;
      CustomFontTextView articleLead = ViewBindings.findChildViewById(rootView, id);
      if (articleLead == null) {
        break missingId;
      }

      id = R.id.article_title;
      CustomFontTextView articleTitle = ViewBindings.findChildViewById(rootView, id);
      if (articleTitle == null) {
        break missingId;
      }

      id = R.id.author_layout;
      ConstraintLayout authorLayout = ViewBindings.findChildViewById(rootView, id);
      if (authorLayout == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The image is resolved under header_image_fullscreen, not header_image. A layout that
      // provides only header_image therefore fails at this step, and the message names
      // header_image_fullscreen.
      id = R.id.header_image_fullscreen;
      ImageView headerImageFullscreen = ViewBindings.findChildViewById(rootView, id);
      if (headerImageFullscreen == null) {
        break missingId;
      }

      id = R.id.image_subtitle;
      CustomFontTextView imageSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (imageSubtitle == null) {
        break missingId;
      }

      id = R.id.iv_author_image;
      ShapeableImageView ivAuthorImage = ViewBindings.findChildViewById(rootView, id);
      if (ivAuthorImage == null) {
        break missingId;
      }

      id = R.id.ivPremium;
      ImageView ivPremium = ViewBindings.findChildViewById(rootView, id);
      if (ivPremium == null) {
        break missingId;
      }

      id = R.id.kicker_layout;
      LinearLayout kickerLayout = ViewBindings.findChildViewById(rootView, id);
      if (kickerLayout == null) {
        break missingId;
      }

      id = R.id.tv_author_date;
      CustomFontTextView tvAuthorDate = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthorDate == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded. The cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ItemArticleHeaderFullscreenBinding((ConstraintLayout) rootView, articleKicker,
          articleLead, articleTitle, authorLayout, divider, headerImageFullscreen, imageSubtitle,
          ivAuthorImage, ivPremium, kickerLayout, tvAuthorDate);
    }
    // getResourceName turns the numeric id into its package-qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
