/*
 * View binding for dialog_summary: a ConstraintLayout root with a close icon and three text views.
 * bind looks up the four children by ID in a fixed order and stops at the first missing one. The
 * ID left in id is turned into a resource name for the NullPointerException. inflate inflates
 * without attaching, adds the root to the parent when asked, and then calls bind, so every public
 * field is non-null once a binding exists.
 */
package com.selvivex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.selvivex.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogSummaryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView icClose;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final MaterialTextView tvTitle;

  private DialogSummaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView icClose, @NonNull TextView tvContent, @NonNull TextView tvInfo,
      @NonNull MaterialTextView tvTitle) {
    this.rootView = rootView;
    this.icClose = icClose;
    this.tvContent = tvContent;
    this.tvInfo = tvInfo;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the inflated root itself; any attaching happens below.
    View root = inflater.inflate(R.layout.dialog_summary, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSummaryBinding bind(@NonNull View rootView) {
    // The ID of the view being searched, kept for the error message after the block.
    int id;
    // A break from any failed lookup skips the return and falls through to the throw below.
    missingId: {
      id = R.id.ic_close;
      ShapeableImageView icClose = ViewBindings.findChildViewById(rootView, id);
      if (icClose == null) {
        break missingId;
      }

      id = R.id.tvContent;
      // Looked up after the close icon, so if both are missing, the icon's ID is the one reported.
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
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

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new DialogSummaryBinding((ConstraintLayout) rootView, icClose, tvContent, tvInfo,
          tvTitle);
    }
    // Turns the numeric ID of the first missing view into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
