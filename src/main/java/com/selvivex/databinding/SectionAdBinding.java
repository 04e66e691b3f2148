/*
 * Wraps the section_ad layout: a LinearLayout root holding an SASBannerView and a
 * CustomFontTextView, both found by app ids. The root is exposed twice, through getRoot and
 * through the adContainer field, so both refer to the same view. bind checks the banner first and
 * the text view second, and it throws naming the first one that is missing.
 */
package com.selvivex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.smartadserver.android.library.ui.SASBannerView;
import com.selvivex.R;
import com.selvivex.util.views.CustomFontTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SectionAdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SASBannerView adBannerView;

  @NonNull
  public final LinearLayout adContainer;

  @NonNull
  public final CustomFontTextView adTextView;

  private SectionAdBinding(@NonNull LinearLayout rootView, @NonNull SASBannerView adBannerView,
      @NonNull LinearLayout adContainer, @NonNull CustomFontTextView adTextView) {
    this.rootView = rootView;
    this.adBannerView = adBannerView;
    this.adContainer = adContainer;
    this.adTextView = adTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SectionAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SectionAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; parent only contributes layout params, and addView below attaches it
    // when requested.
    View root = inflater.inflate(R.layout.section_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SectionAdBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // ad_banner_view is checked before ad_text_view, so it is the one named when both are
      // missing.
      id = R.id.ad_banner_view;
      SASBannerView adBannerView = ViewBindings.findChildViewById(rootView, id);
      if (adBannerView == null) {
        break missingId;
      }

      // adContainer is not looked up: it is the root itself cast to LinearLayout, so it can never
      // be missing and a non-LinearLayout root throws ClassCastException here.
      LinearLayout adContainer = (LinearLayout) rootView;

      id = R.id.ad_text_view;
      CustomFontTextView adTextView = ViewBindings.findChildViewById(rootView, id);
      if (adTextView == null) {
        break missingId;
      }

      // rootView and adContainer are passed as the same object, so getRoot() and adContainer
      // always return one view.
      return new SectionAdBinding((LinearLayout) rootView, adBannerView, adContainer, adTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
