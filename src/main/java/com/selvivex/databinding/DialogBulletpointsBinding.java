/*
 * View binding for dialog_bulletpoints: a ConstraintLayout root holding a close icon, a
 * LinearLayout and two text views. bind looks up each required child by ID in a fixed order. At
 * the first one not found it breaks out of the labeled block, and the ID left in id then names
 * that view in the thrown exception. inflate inflates without attaching, optionally adds the root
 * to the parent, and then calls bind. A built binding therefore always has all four children
 * non-null.
 */
package com.selvivex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.selvivex.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogBulletpointsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView icClose;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final MaterialTextView tvTitle;

  private DialogBulletpointsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView icClose, @NonNull LinearLayout llContent, @NonNull TextView tvInfo,
      @NonNull MaterialTextView tvTitle) {
    this.rootView = rootView;
    this.icClose = icClose;
    this.llContent = llContent;
    this.tvInfo = tvInfo;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBulletpointsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBulletpointsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that the root itself is returned; the parent only provides
    // layout params here.
    View root = inflater.inflate(R.layout.dialog_bulletpoints, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true throws a NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBulletpointsBinding bind(@NonNull View rootView) {
    // Holds the ID currently being searched, so the code after the block can report exactly which
    // one was missing.
    int id;
    // Each failed lookup breaks out of this block. The return inside it runs only after all four
    // views are found.
    missingId: {
      id = R.id.ic_close;
      // findChildViewById searches the children of rootView, not rootView itself.
      ShapeableImageView icClose = ViewBindings.findChildViewById(rootView, id);
      if (icClose == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      MaterialTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogBulletpointsBinding((ConstraintLayout) rootView, icClose, llContent, tvInfo,
          tvTitle);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its resource name;
    // for example, if tvInfo is absent, the message names R.id.tvInfo's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
