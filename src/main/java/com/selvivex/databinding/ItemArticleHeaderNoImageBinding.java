/*
 * Gives typed access to the views of the item_article_header_no_image layout, whose root is a
 * LinearLayout; it has no header image or divider. inflate builds the tree and hands the root to
 * bind. bind looks up nine child views by id in a fixed order and takes headerContainer from the
 * root itself. It throws, naming the first missing id, and is the only caller of the private
 * constructor, so a returned binding has every field set.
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

public final class ItemArticleHeaderNoImageBinding implements ViewBinding {
  /**
   * Exposed only via getRoot, which returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomFontTextView articleKicker;

  @NonNull
  public final CustomFontTextView articleLead;

  @NonNull
  public final CustomFontTextView articleTitle;

  @NonNull
  public final ConstraintLayout authorLayout;

  /**
   * Holds the same object as rootView: bind assigns it from the root instead of searching for it.
   */
  @NonNull
  public final LinearLayout headerContainer;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final ShapeableImageView ivAuthorImage;

  @NonNull
  public final ImageView ivPremium;

  @NonNull
  public final LinearLayout kickerLayout;

  @NonNull
  public final CustomFontTextView tvAuthorDate;

  /**
   * Only bind calls this, after checking every looked-up view against null.
   */
  private ItemArticleHeaderNoImageBinding(@NonNull LinearLayout rootView,
      @NonNull CustomFontTextView articleKicker, @NonNull CustomFontTextView articleLead,
      @NonNull CustomFontTextView articleTitle, @NonNull ConstraintLayout authorLayout,
      @NonNull LinearLayout headerContainer, @NonNull LinearLayout headerLayout,
      @NonNull ShapeableImageView ivAuthorImage, @NonNull ImageView ivPremium,
      @NonNull LinearLayout kickerLayout, @NonNull CustomFontTextView tvAuthorDate) {
    this.rootView = rootView;
    this.articleKicker = articleKicker;
    this.articleLead = articleLead;
    this.articleTitle = articleTitle;
    this.authorLayout = authorLayout;
    this.headerContainer = headerContainer;
    this.headerLayout = headerLayout;
    this.ivAuthorImage = ivAuthorImage;
    this.ivPremium = ivPremium;
    this.kickerLayout = kickerLayout;
    this.tvAuthorDate = tvAuthorDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemArticleHeaderNoImageBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout params are built for the root, so its layout_ attributes are
    // dropped until it is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemArticleHeaderNoImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout's root, which bind needs, while
    // the parent still supplies layout params.
    View root = inflater.inflate(R.layout.item_article_header_no_image, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemArticleHeaderNoImageBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      // Checked in field order, and only the first id with no view is reported: if article_lead
      // and kicker_layout are both absent, the message names article_lead.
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

      // findChildViewById searches only below the root and never matches the root itself, so the
      // view carrying this id is taken from the root directly. If the root is not a LinearLayout,
      // the cast throws ClassCastException here, before the remaining lookups run.
      LinearLayout headerContainer = (LinearLayout) rootView;

      id = R.id.header_layout;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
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

      // The root is passed twice, as rootView and as headerContainer, so getRoot() and
      // headerContainer return one object.
      return new ItemArticleHeaderNoImageBinding((LinearLayout) rootView, articleKicker,
          articleLead, articleTitle, authorLayout, headerContainer, headerLayout, ivAuthorImage,
          ivPremium, kickerLayout, tvAuthorDate);
    }
    // The numeric id is turned into its package-qualified resource name so the message identifies
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
