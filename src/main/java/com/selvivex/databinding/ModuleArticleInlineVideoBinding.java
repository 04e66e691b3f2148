/*
 * Binds R.layout.module_article_inline_video: a LinearLayout root holding a video image, the
 * FrameLayout around it and a subtext view. inflate loads and optionally attaches the tree. bind
 * then looks up the three views in that order and returns the binding only when all are found. The
 * first missing view ends the search and becomes a NullPointerException naming its resource.
 */
package com.selvivex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selvivex.R;
import com.selvivex.util.views.CustomFontTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ModuleArticleInlineVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView videoImage;

  @NonNull
  public final FrameLayout videoImageContainer;

  @NonNull
  public final CustomFontTextView videoSubtext;

  @NonNull
  public static ModuleArticleInlineVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleArticleInlineVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent. The explicit addView needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.module_article_inline_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  private ModuleArticleInlineVideoBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView videoImage, @NonNull FrameLayout videoImageContainer,
      @NonNull CustomFontTextView videoSubtext) {
    this.rootView = rootView;
    this.videoImage = videoImage;
    this.videoImageContainer = videoImageContainer;
    this.videoSubtext = videoSubtext;
  }

  @NonNull
  public static ModuleArticleInlineVideoBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      // For example, if the container is missing, videoImage is found, id holds
      // R.id.video_image_container, and the message reports that name rather than the subtext's.
      id = R.id.video_image;
      ImageView videoImage = ViewBindings.findChildViewById(rootView, id);
      if (videoImage == null) {
        break missingId;
      }

      id = R.id.video_image_container;
      FrameLayout videoImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoImageContainer == null) {
        break missingId;
      }

      id = R.id.video_subtext;
      CustomFontTextView videoSubtext = ViewBindings.findChildViewById(rootView, id);
      if (videoSubtext == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ModuleArticleInlineVideoBinding((LinearLayout) rootView, videoImage,
          videoImageContainer, videoSubtext);
    }
    // getResourceName resolves the int id to its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
