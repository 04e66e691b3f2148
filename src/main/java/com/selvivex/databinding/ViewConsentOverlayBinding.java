/*
 * Inflates or wraps the view_consent_overlay layout, a ConstraintLayout root with a button, an
 * image and two custom-font text views. bind finds each child by id in a fixed order and throws on
 * the first one missing. The root is exposed twice, as the private rootView and as the public
 * consentOverlay.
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
import com.selvivex.util.views.CustomFontButton;
import com.selvivex.util.views.CustomFontTextView;

public final class ViewConsentOverlayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomFontButton btnConsent;

  /**
   * This holds the same object as rootView: the overlay's own root, not a child view.
   */
  @NonNull
  public final ConstraintLayout consentOverlay;

  @NonNull
  public final ImageView ivSocialMedia;

  @NonNull
  public final CustomFontTextView tvConsentText;

  @NonNull
  public final CustomFontTextView tvTitle;

  private ViewConsentOverlayBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomFontButton btnConsent, @NonNull ConstraintLayout consentOverlay,
      @NonNull ImageView ivSocialMedia, @NonNull CustomFontTextView tvConsentText,
      @NonNull CustomFontTextView tvTitle) {
    this.rootView = rootView;
    this.btnConsent = btnConsent;
    this.consentOverlay = consentOverlay;
    this.ivSocialMedia = ivSocialMedia;
    this.tvConsentText = tvConsentText;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewConsentOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewConsentOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_consent_overlay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewConsentOverlayBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    // Lookups go btnConsent, ivSocialMedia, tvConsentText, then tvTitle, and the first null breaks
    // out with id naming that view.
    missingId: {
      id = R.id.btnConsent;
      CustomFontButton btnConsent = ViewBindings.findChildViewById(rootView, id);
      if (btnConsent == null) {
        break missingId;
      }

      // The overlay is the root itself, so it needs no lookup and cannot be missing. The cast
      // throws ClassCastException if the root is not a ConstraintLayout, before the remaining
      // lookups run.
      ConstraintLayout consentOverlay = (ConstraintLayout) rootView;

      id = R.id.ivSocialMedia;
      ImageView ivSocialMedia = ViewBindings.findChildViewById(rootView, id);
      if (ivSocialMedia == null) {
        break missingId;
      }

      id = R.id.tvConsentText;
      CustomFontTextView tvConsentText = ViewBindings.findChildViewById(rootView, id);
      if (tvConsentText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      CustomFontTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView and consentOverlay receive the same instance here.
      return new ViewConsentOverlayBinding((ConstraintLayout) rootView, btnConsent, consentOverlay,
          ivSocialMedia, tvConsentText, tvTitle);
    }
    // This is reached only after a break, with id set to the first child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
