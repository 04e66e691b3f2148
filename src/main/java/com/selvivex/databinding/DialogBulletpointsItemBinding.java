/*
 * View binding for dialog_bulletpoints_item: a LinearLayout root with a bullet icon and a text
 * view. bind looks up both children by ID in order and breaks out of the labeled block at the
 * first missing one. The ID still held in id is then turned into a resource name for the
 * exception. inflate inflates without attaching, adds the root to the parent on request, and then
 * binds it.
 */
package com.selvivex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.selvivex.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogBulletpointsItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView icBulletpoint;

  @NonNull
  public final MaterialTextView tvText;

  private DialogBulletpointsItemBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView icBulletpoint, @NonNull MaterialTextView tvText) {
    this.rootView = rootView;
    this.icBulletpoint = icBulletpoint;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBulletpointsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBulletpointsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so that inflate returns this layout's root; attaching is done
    // manually below.
    View root = inflater.inflate(R.layout.dialog_bulletpoints_item, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBulletpointsItemBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block by break means one of the two views was not found; normal completion
    // returns from inside it.
    missingId: {
      id = R.id.ic_bulletpoint;
      // If the icon is missing, id still holds R.id.ic_bulletpoint, and that is the name reported.
      ShapeableImageView icBulletpoint = ViewBindings.findChildViewById(rootView, id);
      if (icBulletpoint == null) {
        break missingId;
      }

      id = R.id.tvText;
      MaterialTextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new DialogBulletpointsItemBinding((LinearLayout) rootView, icBulletpoint, tvText);
    }
    // Converts the ID of the first missing view into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
