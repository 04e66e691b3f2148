/*
 * Wraps the section_free_html layout: a ConstraintLayout root holding a WebView with a
 * ProgressBar, a title TextView, a divider, an ImageView, and two nested ConstraintLayout
 * overlays, one of which contains a consent TextView and Button. bind resolves all nine children
 * by app ids in a fixed order and throws on the first one it cannot find. So a binding that bind
 * returns always has every field set. inflate creates the tree and then delegates to bind, and the
 * fields are assigned once in the private constructor.
 */
package com.selvivex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.selvivex.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SectionFreeHtmlBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnConsent;

  @NonNull
  public final ConstraintLayout consentOverlay;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivSocialMedia;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView tvConsentText;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final WebView webview;

  @NonNull
  public final ConstraintLayout webviewOverlay;

  private SectionFreeHtmlBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnConsent,
      @NonNull ConstraintLayout consentOverlay, @NonNull View divider,
      @NonNull ImageView ivSocialMedia, @NonNull ProgressBar progress,
      @NonNull TextView tvConsentText, @NonNull TextView tvTitle, @NonNull WebView webview,
      @NonNull ConstraintLayout webviewOverlay) {
    this.rootView = rootView;
    this.btnConsent = btnConsent;
    this.consentOverlay = consentOverlay;
    this.divider = divider;
    this.ivSocialMedia = ivSocialMedia;
    this.progress = progress;
    this.tvConsentText = tvConsentText;
    this.tvTitle = tvTitle;
    this.webview = webview;
    this.webviewOverlay = webviewOverlay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SectionFreeHtmlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SectionFreeHtmlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached with parent supplying layout params, so bind always sees the section's
    // own root and not parent.
    View root = inflater.inflate(R.layout.section_free_html, parent, false);
    // A true attachToParent requires a non-null parent; otherwise addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SectionFreeHtmlBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run btnConsent, consentOverlay, divider, ivSocialMedia, progress, tvConsentText,
    // tvTitle, webview, webviewOverlay; for example, with tvConsentText and webview both absent,
    // the message names tvConsentText because it is checked sixth and webview eighth.
    missingId: {
      id = R.id.btnConsent;
      Button btnConsent = ViewBindings.findChildViewById(rootView, id);
      if (btnConsent == null) {
        break missingId;
      }

      // consentOverlay and webviewOverlay are both ConstraintLayouts below the root; each lookup
      // must find a ConstraintLayout, or the typed assignment fails with ClassCastException.
      id = R.id.consentOverlay;
      ConstraintLayout consentOverlay = ViewBindings.findChildViewById(rootView, id);
      if (consentOverlay == null) {
        break missingId;
      }

      id = R.id.divider;
      // divider is typed as a plain View, so any view class with this id satisfies the lookup.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.ivSocialMedia;
      ImageView ivSocialMedia = ViewBindings.findChildViewById(rootView, id);
      if (ivSocialMedia == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tvConsentText;
      TextView tvConsentText = ViewBindings.findChildViewById(rootView, id);
      if (tvConsentText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // webview and progress use the same ids as in SectionFreeHtmlTeaserBinding; each lookup
      // searches only under this rootView, so the shared ids do not collide.
      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      id = R.id.webviewOverlay;
      ConstraintLayout webviewOverlay = ViewBindings.findChildViewById(rootView, id);
      if (webviewOverlay == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new SectionFreeHtmlBinding((ConstraintLayout) rootView, btnConsent, consentOverlay,
          divider, ivSocialMedia, progress, tvConsentText, tvTitle, webview, webviewOverlay);
    }
    // id still holds the last id assigned, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
