/*
 * Inflates or wraps the simple_issue_layout layout, whose root is itself the issue cover
 * ImageView. There are no children to look up, so bind only checks for null and casts the root.
 */
package com.selvivex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selvivex.R;

public final class SimpleIssueLayoutBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView issueCover;

  private SimpleIssueLayoutBinding(@NonNull ImageView rootView, @NonNull ImageView issueCover) {
    this.rootView = rootView;
    this.issueCover = issueCover;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static SimpleIssueLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimpleIssueLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.simple_issue_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimpleIssueLayoutBinding bind(@NonNull View rootView) {
    // With no child lookup to fail, this explicit check is the only way bind reports missing
    // input. A null root throws with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the cover image itself, so issueCover and the private rootView refer to the same
    // ImageView. A root that is not an ImageView throws ClassCastException here.
    ImageView issueCover = (ImageView) rootView;

    return new SimpleIssueLayoutBinding((ImageView) rootView, issueCover);
  }
}
