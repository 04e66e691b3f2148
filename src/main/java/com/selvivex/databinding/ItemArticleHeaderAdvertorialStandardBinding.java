/*
 * Gives typed access to the views of the item_article_header_advertorial_standard layout so
 * callers never look them up by id themselves. Both inflate methods build the view tree and pass
 * its root to bind. bind is the only caller of the private constructor. It resolves thirteen child
 * views in a fixed order and either returns a binding whose fields are all filled or throws,
 * naming the first id it could not find. getRoot returns the root typed as ConstraintLayout, which
 * matches the cast bind applies to it.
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

public final class ItemArticleHeaderAdvertorialStandardBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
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
  public final ImageView headerImage;

  @NonNull
  public final CustomFontTextView imageSubtitle;

  @NonNull
  public final CustomFontTextView imageTitle;

  @NonNull
  public final ShapeableImageView ivAuthorImage;

  @NonNull
  public final ImageView ivPremium;

  @NonNull
  public final LinearLayout kickerLayout;

  @NonNull
  public final LinearLayout layoutArticleHead;

  @NonNull
  public final CustomFontTextView tvAuthorDate;

  private ItemArticleHeaderAdvertorialStandardBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomFontTextView articleKicker, @NonNull CustomFontTextView articleLead,
      @NonNull CustomFontTextView articleTitle, @NonNull ConstraintLayout authorLayout,
      @NonNull View divider, @NonNull ImageView headerImage,
      @NonNull CustomFontTextView imageSubtitle, @NonNull CustomFontTextView imageTitle,
      @NonNull ShapeableImageView ivAuthorImage, @NonNull ImageView ivPremium,
      @NonNull LinearLayout kickerLayout, @NonNull LinearLayout layoutArticleHead,
      @NonNull CustomFontTextView tvAuthorDate) {
    this.rootView = rootView;
    this.articleKicker = articleKicker;
    this.articleLead = articleLead;
    this.articleTitle = articleTitle;
    this.authorLayout = authorLayout;
    this.divider = divider;
    this.headerImage = headerImage;
    this.imageSubtitle = imageSubtitle;
    this.imageTitle = imageTitle;
    this.ivAuthorImage = ivAuthorImage;
    this.ivPremium = ivPremium;
    this.kickerLayout = kickerLayout;
    this.layoutArticleHead = layoutArticleHead;
    this.tvAuthorDate = tvAuthorDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemArticleHeaderAdvertorialStandardBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container from which to build layout params, so the
    // root's layout_ attributes are dropped until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemArticleHeaderAdvertorialStandardBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching layout params. attachToRoot
    // stays false so the call returns the layout's own root rather than the parent, which is what
    // bind needs to search. Attaching is done separately below.
    View root = inflater.inflate(R.layout.item_article_header_advertorial_standard, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree contains all thirteen ids, not only roots produced by inflate.
   * If the root is not a ConstraintLayout, the cast below fails after every lookup has passed.
   */
  @NonNull
  public static ItemArticleHeaderAdvertorialStandardBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      // Ids are checked in the same order as the fields. When several views are absent only the
      // first is reported: with article_lead and divider both missing, the message names
      // article_lead.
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

      id = R.id.header_image;
      ImageView headerImage = ViewBindings.findChildViewById(rootView, id);
      if (headerImage == null) {
        break missingId;
      }

      id = R.id.image_subtitle;
      CustomFontTextView imageSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (imageSubtitle == null) {
        break missingId;
      }

      id = R.id.image_title;
      CustomFontTextView imageTitle = ViewBindings.findChildViewById(rootView, id);
      if (imageTitle == null) {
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

      id = R.id.layout_article_head;
      LinearLayout layoutArticleHead = ViewBindings.findChildViewById(rootView, id);
      if (layoutArticleHead == null) {
        break missingId;
      }

      id = R.id.tv_author_date;
      CustomFontTextView tvAuthorDate = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthorDate == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups found a view. The cast throws ClassCastException
      // if the root is of another type.
      return new ItemArticleHeaderAdvertorialStandardBinding((ConstraintLayout) rootView,
          articleKicker, articleLead, articleTitle, authorLayout, divider, headerImage,
          imageSubtitle, imageTitle, ivAuthorImage, ivPremium, kickerLayout, layoutArticleHead,
          tvAuthorDate);
    }
    // getResourceName turns the numeric id into its package-qualified name, so the message
    // identifies the missing view instead of printing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller never receives a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
