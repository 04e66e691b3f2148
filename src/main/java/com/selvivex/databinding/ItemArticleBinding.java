/*
 * Holds typed references to the views of the item_article layout: a header-and-body container, a
 * thumbnail image and title, content and footer texts inside a LinearLayout root. inflate creates
 * the layout without attaching and then calls bind. bind looks up the five child views in turn and
 * throws on the first one missing, naming its id.
 */
package com.selvivex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.textview.MaterialTextView;
import com.selvivex.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemArticleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout combineHeaderBody;

  @NonNull
  public final ImageView ivThumb;

  @NonNull
  public final MaterialTextView tvContent;

  @NonNull
  public final MaterialTextView tvFooter;

  @NonNull
  public final MaterialTextView tvTitle;

  private ItemArticleBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout combineHeaderBody, @NonNull ImageView ivThumb,
      @NonNull MaterialTextView tvContent, @NonNull MaterialTextView tvFooter,
      @NonNull MaterialTextView tvTitle) {
    this.rootView = rootView;
    this.combineHeaderBody = combineHeaderBody;
    this.ivThumb = ivThumb;
    this.tvContent = tvContent;
    this.tvFooter = tvFooter;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout the layout was inflated with; combineHeaderBody is a separate view
    // found by id under it.
    return rootView;
  }

  @NonNull
  public static ItemArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the item root comes back; attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemArticleBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves the missing view's id for the message below.
    missingId:
    {
      id = R.id.combine_header_body;
      // Searches the views under rootView for this id and returns null when there is none.
      LinearLayout combineHeaderBody = ViewBindings.findChildViewById(rootView, id);
      if (combineHeaderBody == null) {
        break missingId;
      }

      id = R.id.iv_thumb;
      ImageView ivThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivThumb == null) {
        break missingId;
      }

      id = R.id.tv_content;
      MaterialTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_footer;
      MaterialTextView tvFooter = ViewBindings.findChildViewById(rootView, id);
      if (tvFooter == null) {
        break missingId;
      }

      id = R.id.tv_title;
      MaterialTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all five lookups found a view; the root is cast to LinearLayout, and a
      // root of another type fails here.
      return new ItemArticleBinding((LinearLayout) rootView, combineHeaderBody, ivThumb, tvContent,
          tvFooter, tvTitle);
    }
    // getResourceName gives the package:type/entry name of the missing id for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
