/*
 * Binds R.layout.module_article_download: a ConstraintLayout root with a file-size text, an image
 * and a title text. inflate builds the view tree and passes it to bind. bind finds the three
 * children by id in that order and throws a NullPointerException naming the first one that is
 * missing.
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

public final class ModuleArticleDownloadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomFontTextView fileSize;

  @NonNull
  public final ImageView image;

  @NonNull
  public final CustomFontTextView title;

  @NonNull
  public static ModuleArticleDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleArticleDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching happens below and requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.module_article_download, parent, false);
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

  private ModuleArticleDownloadBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomFontTextView fileSize, @NonNull ImageView image,
      @NonNull CustomFontTextView title) {
    this.rootView = rootView;
    this.fileSize = fileSize;
    this.image = image;
    this.title = title;
  }

  @NonNull
  public static ModuleArticleDownloadBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      // For example, if only title is missing, fileSize and image are found, id ends as
      // R.id.title, and the message names that id.
      id = R.id.fileSize;
      CustomFontTextView fileSize = ViewBindings.findChildViewById(rootView, id);
      if (fileSize == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.title;
      CustomFontTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ModuleArticleDownloadBinding((ConstraintLayout) rootView, fileSize, image, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
