/*
 * Binds the TV QR code layout: an image and two text views under a ConstraintLayout root. bind
 * looks up each child by id in order and throws, naming the first one absent. inflate creates the
 * tree detached, attaches it on request and reuses bind.
 */
package io.didomi.sdk;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentTvQrCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageCtvQrCode;

  /**
   * Same object as rootView: bind assigns it from the root rather than by lookup.
   */
  @NonNull
  public final ConstraintLayout layoutCtvQrCode;

  @NonNull
  public final TextView textCtvQrCodeSubtitle;

  @NonNull
  public final TextView textCtvQrCodeTitle;

  private FragmentTvQrCodeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageCtvQrCode,
      @NonNull ConstraintLayout layoutCtvQrCode, @NonNull TextView textCtvQrCodeSubtitle,
      @NonNull TextView textCtvQrCodeTitle) {
    this.rootView = rootView;
    this.imageCtvQrCode = imageCtvQrCode;
    this.layoutCtvQrCode = layoutCtvQrCode;
    this.textCtvQrCodeSubtitle = textCtvQrCodeSubtitle;
    this.textCtvQrCodeTitle = textCtvQrCodeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTvQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null because the view is added by hand.
    View root = inflater.inflate(R.layout.didomi_fragment_tv_qr_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTvQrCodeBinding bind(@NonNull View rootView) {
    // id is updated before each lookup so the failure path reports the view that was missing.
    int id;
    missingId: {
      id = R.id.image_ctv_qr_code;
      ImageView imageCtvQrCode = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageCtvQrCode == null) {
        break missingId;
      }

      // The root is cast before the text lookups, so a root of another type throws
      // ClassCastException before the title or subtitle is checked.
      ConstraintLayout layoutCtvQrCode = (ConstraintLayout) rootView;

      id = R.id.text_ctv_qr_code_subtitle;
      TextView textCtvQrCodeSubtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textCtvQrCodeSubtitle == null) {
        break missingId;
      }

      id = R.id.text_ctv_qr_code_title;
      TextView textCtvQrCodeTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textCtvQrCodeTitle == null) {
        break missingId;
      }

      return new FragmentTvQrCodeBinding((ConstraintLayout) rootView, imageCtvQrCode, layoutCtvQrCode,
          textCtvQrCodeSubtitle, textCtvQrCodeTitle);
    }
    // For example, with the image present and the subtitle missing, the message names
    // text_ctv_qr_code_subtitle and the title is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
