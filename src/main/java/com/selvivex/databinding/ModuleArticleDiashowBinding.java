/*
 * Binds R.layout.module_article_diashow, whose ConstraintLayout root holds a divider, three images
 * and three text views, each exposed as a final field. inflate loads the layout, optionally adds
 * it to parent and defers to bind. bind looks up each view by id under the root and builds the
 * binding only when all seven are found. Otherwise it throws a NullPointerException naming the
 * first id that was not found.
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

public final class ModuleArticleDiashowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView icFullscreen;

  @NonNull
  public final ImageView icGallery;

  @NonNull
  public final ImageView image;

  @NonNull
  public final CustomFontTextView tvGallery;

  @NonNull
  public final CustomFontTextView tvPhotos;

  @NonNull
  public final CustomFontTextView tvTitle;

  @NonNull
  public static ModuleArticleDiashowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleArticleDiashowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater uses parent only for layout params. The explicit
    // addView then attaches the view, so attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.module_article_diashow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private ModuleArticleDiashowBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull ImageView icFullscreen, @NonNull ImageView icGallery, @NonNull ImageView image,
      @NonNull CustomFontTextView tvGallery, @NonNull CustomFontTextView tvPhotos,
      @NonNull CustomFontTextView tvTitle) {
    this.rootView = rootView;
    this.divider = divider;
    this.icFullscreen = icFullscreen;
    this.icGallery = icGallery;
    this.image = image;
    this.tvGallery = tvGallery;
    this.tvPhotos = tvPhotos;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ModuleArticleDiashowBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in field order, and the first missing view stops the rest. For example, if
      // image is absent, divider and both icons are found, id is left as R.id.image, and the error
      // names that resource.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.ic_fullscreen;
      ImageView icFullscreen = ViewBindings.findChildViewById(rootView, id);
      if (icFullscreen == null) {
        break missingId;
      }

      id = R.id.ic_gallery;
      ImageView icGallery = ViewBindings.findChildViewById(rootView, id);
      if (icGallery == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.tv_gallery;
      CustomFontTextView tvGallery = ViewBindings.findChildViewById(rootView, id);
      if (tvGallery == null) {
        break missingId;
      }

      id = R.id.tvPhotos;
      CustomFontTextView tvPhotos = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotos == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      CustomFontTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root itself is never looked up. The cast throws ClassCastException if it is not a
      // ConstraintLayout.
      return new ModuleArticleDiashowBinding((ConstraintLayout) rootView, divider, icFullscreen,
          icGallery, image, tvGallery, tvPhotos, tvTitle);
    }
    // getResourceName turns the int id into its full package:type/entry name, so the message shows
    // a readable id instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
