/*
 * Wraps an inflated activity_single_image tree, finding its four views by id and giving typed
 * access to them. inflate creates the tree unattached, attaches it only on request and then calls
 * bind. bind checks caption, close, header_image and share in that order and throws on the first
 * one absent, naming it by resource name.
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

/**
 * View binding for R.layout.activity_single_image: the image, its caption and the close and share
 * buttons.
 */
public final class ActivitySingleImageBinding implements ViewBinding {
  /**
   * Returned by getRoot; this whole tree, not one of the fields below, is what a caller places on
   * screen.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomFontTextView caption;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView headerImage;

  @NonNull
  public final ImageView share;

  private ActivitySingleImageBinding(@NonNull ConstraintLayout rootView, @NonNull CustomFontTextView caption, @NonNull ImageView close, @NonNull ImageView headerImage, @NonNull ImageView share) {
    this.rootView = rootView;
    this.caption = caption;
    this.close = close;
    this.headerImage = headerImage;
    this.share = share;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySingleImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySingleImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching gives correct layout params; addView then needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_single_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySingleImageBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept, so that a missing one can be named.
    int id;
    // The labeled block lets each failed lookup jump straight to the error, with id holding that
    // view's id.
    missingId: {
      id = R.id.caption;
      CustomFontTextView caption = ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.header_image;
      ImageView headerImage = ViewBindings.findChildViewById(rootView, id);
      if (headerImage == null) {
        break missingId;
      }

      id = R.id.share;
      ImageView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the root must be a ConstraintLayout for the
      // cast.
      return new ActivitySingleImageBinding((ConstraintLayout) rootView, caption, close, headerImage, share);
    }
    // For example, if share is absent, id still holds R.id.share and the message ends with that
    // id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
