/*
 * Binds didomi_view_header to typed fields: a FrameLayout root with a logo ImageView and a title
 * TextView. inflate inflates detached, attaches only on request and calls bind. bind requires both
 * children and otherwise throws a NullPointerException naming the missing id.
 */
package io.didomi.sdk;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class HeaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imageHeaderLogo;

  @NonNull
  public final TextView textHeaderTitle;

  private HeaderBinding(@NonNull FrameLayout rootView, @NonNull ImageView imageHeaderLogo,
      @NonNull TextView textHeaderTitle) {
    this.rootView = rootView;
    this.imageHeaderLogo = imageHeaderLogo;
    this.textHeaderTitle = textHeaderTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.didomi_view_header, parent, false);
    // A non-null parent is required when attachToParent is true; the view is added here after
    // inflation, not by the inflater.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderBinding bind(@NonNull View rootView) {
    int id;
    // The logo is checked before the title, so when both are absent the message reports
    // image_header_logo.
    missingId: {
      id = R.id.image_header_logo;
      ImageView imageHeaderLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageHeaderLogo == null) {
        break missingId;
      }

      id = R.id.text_header_title;
      TextView textHeaderTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textHeaderTitle == null) {
        break missingId;
      }

      // The cast requires the header root to be a FrameLayout, or it throws ClassCastException.
      return new HeaderBinding((FrameLayout) rootView, imageHeaderLogo, textHeaderTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
