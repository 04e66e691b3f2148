/*
 * Wraps the inflated picture layout, whose root is a LinearLayout, and exposes an image view plus
 * title and description text views as final fields. inflate builds the tree, attaches it only when
 * asked, and passes it to bind. bind looks up the three children in order and either builds the
 * binding or throws with the first missing view's resource name.
 */
package com.selvivex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.selvivex.R;
import com.selvivex.util.views.CustomFontTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ModuleArticlePictureBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView image;

  public final CustomFontTextView tvDescription;

  public final CustomFontTextView tvTitle;

  private ModuleArticlePictureBinding(LinearLayout rootView, ImageView image,
      CustomFontTextView tvDescription, CustomFontTextView tvTitle) {
    this.rootView = rootView;
    this.image = image;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ModuleArticlePictureBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent supplies layout parameters during inflation; the root joins it only through the
   * explicit addView.
   */
  public static ModuleArticlePictureBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.module_article_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ModuleArticlePictureBinding bind(View rootView) {
    // Tracks the last ID tried, so the exception after the labeled block names the view whose
    // lookup returned null.
    int id;
    missingId: {
      id = R.id.image;
      ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.tv_description;
      CustomFontTextView tvDescription = (CustomFontTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_title;
      CustomFontTextView tvTitle = (CustomFontTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast fails if the view passed in is not a LinearLayout.
      return new ModuleArticlePictureBinding((LinearLayout) rootView, image, tvDescription, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
