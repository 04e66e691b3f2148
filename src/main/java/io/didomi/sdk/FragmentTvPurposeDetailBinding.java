/*
 * Binds the views of the TV purpose detail layout into typed fields. inflate builds the view tree
 * without attaching it, adds it to the parent if asked, and hands it to bind. bind looks up each
 * required child by id in a fixed order. It then builds the binding or throws, naming the first id
 * it could not find. Each binding holds references into the single view tree it was built from.
 */
package io.didomi.sdk;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentTvPurposeDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonCtvPurposeDetailReadMore;

  @NonNull
  public final View divider;

  @NonNull
  public final IncludeBinding includeCtvPurposeDetailConsent;

  @NonNull
  public final IncludeBinding includeCtvPurposeDetailLegitimateInterest;

  /**
   * Same object as rootView: bind takes it from the root rather than looking it up.
   */
  @NonNull
  public final ConstraintLayout layoutCtvPurposeDetail;

  @NonNull
  public final TextView textCtvPurposeDetailDescription;

  @NonNull
  public final TextView textCtvPurposeDetailSettingsTitle;

  @NonNull
  public final TextView textCtvPurposeDetailTitle;

  /**
   * Parameter order differs from field order, with divider last, so callers must pass arguments by
   * position exactly as bind does.
   */
  private FragmentTvPurposeDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonCtvPurposeDetailReadMore, @NonNull IncludeBinding includeCtvPurposeDetailConsent,
      @NonNull IncludeBinding includeCtvPurposeDetailLegitimateInterest,
      @NonNull ConstraintLayout layoutCtvPurposeDetail,
      @NonNull TextView textCtvPurposeDetailDescription,
      @NonNull TextView textCtvPurposeDetailSettingsTitle, @NonNull TextView textCtvPurposeDetailTitle,
      @NonNull View divider) {
    this.rootView = rootView;
    this.buttonCtvPurposeDetailReadMore = buttonCtvPurposeDetailReadMore;
    this.includeCtvPurposeDetailConsent = includeCtvPurposeDetailConsent;
    this.includeCtvPurposeDetailLegitimateInterest = includeCtvPurposeDetailLegitimateInterest;
    this.layoutCtvPurposeDetail = layoutCtvPurposeDetail;
    this.textCtvPurposeDetailDescription = textCtvPurposeDetailDescription;
    this.textCtvPurposeDetailSettingsTitle = textCtvPurposeDetailSettingsTitle;
    this.textCtvPurposeDetailTitle = textCtvPurposeDetailTitle;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTvPurposeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the view afterwards gives one path into bind
    // either way. When attachToParent is true, parent must be non-null because addView is called
    // on it.
    View root = inflater.inflate(R.layout.didomi_fragment_tv_purpose_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTvPurposeDetailBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup in progress, so after a break it names the view that
    // was missing.
    int id;
    missingId: {
      id = R.id.button_ctv_purpose_detail_read_more;
      // Lookups run in this order and the first null ends the block. For example, if the button is
      // present but the consent include is absent, the exception names
      // include_ctv_purpose_detail_consent and later ids are never checked.
      Button buttonCtvPurposeDetailReadMore = (Button) ViewBindings.findChildViewById(rootView, id);
      if (buttonCtvPurposeDetailReadMore == null) {
        break missingId;
      }

      id = R.id.include_ctv_purpose_detail_consent;
      View includeCtvPurposeDetailConsent = ViewBindings.findChildViewById(rootView, id);
      if (includeCtvPurposeDetailConsent == null) {
        break missingId;
      }
      // The include view is wrapped by IncludeBinding.bind right away, and the field stores that
      // binding rather than the raw view.
      IncludeBinding includeCtvPurposeDetailConsentB = IncludeBinding.bind(includeCtvPurposeDetailConsent);

      id = R.id.include_ctv_purpose_detail_legitimate_interest;
      View includeCtvPurposeDetailLegitimateInterest = ViewBindings.findChildViewById(rootView, id);
      if (includeCtvPurposeDetailLegitimateInterest == null) {
        break missingId;
      }
      IncludeBinding includeCtvPurposeDetailLegitimateInterestB = IncludeBinding.bind(includeCtvPurposeDetailLegitimateInterest);

      // The root doubles as layoutCtvPurposeDetail without a lookup. If the root is not a
      // ConstraintLayout, this cast throws ClassCastException.
      ConstraintLayout layoutCtvPurposeDetail = (ConstraintLayout) rootView;

      id = R.id.text_ctv_purpose_detail_description;
      TextView textCtvPurposeDetailDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textCtvPurposeDetailDescription == null) {
        break missingId;
      }

      id = R.id.text_ctv_purpose_detail_settings_title;
      TextView textCtvPurposeDetailSettingsTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textCtvPurposeDetailSettingsTitle == null) {
        break missingId;
      }

      id = R.id.text_ctv_purpose_detail_title;
      TextView textCtvPurposeDetailTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textCtvPurposeDetailTitle == null) {
        break missingId;
      }

      id = R.id.view_ctv_purpose_detail_divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      return new FragmentTvPurposeDetailBinding((ConstraintLayout) rootView, buttonCtvPurposeDetailReadMore,
          includeCtvPurposeDetailConsentB, includeCtvPurposeDetailLegitimateInterestB, layoutCtvPurposeDetail,
          textCtvPurposeDetailDescription, textCtvPurposeDetailSettingsTitle, textCtvPurposeDetailTitle, divider);
    }
    // Reached only through a break. getResourceName gives the full resource name
    // (package:type/entry) for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
