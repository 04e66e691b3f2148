/*
 * Binds the purpose detail layout under its ConstraintLayout root. Text views, HeaderViews, image
 * buttons, the ScrollView, the PurposesFooterView and a divider are kept as views. Six included
 * layouts are wrapped in their own bindings: two ItemButtonBinding links, two
 * PurposeIllustrationsBinding sections, and PurposeChoiceBinding rows for consent and for
 * legitimate interest. inflate builds the layout and calls bind. bind looks up nineteen ids in
 * alphabetical order, wraps each included layout as soon as it is found, and throws on the first
 * id missing.
 */
package io.didomi.sdk;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.didomi.sdk.purpose.mobile.PurposesFooterView;
import io.didomi.sdk.view.mobile.HeaderView;

/**
 * Details of a purpose or a data processing: header, title, descriptions, examples of its uses,
 * the consent and legitimate interest choices, links and the footer with the save button.
 */
public final class FragmentPurposeDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton closeButton;

  @NonNull
  public final TextView description;

  @NonNull
  public final HeaderView header;

  @NonNull
  public final AppCompatImageButton headerButton;

  @NonNull
  public final HeaderView headerPurposeDetail;

  @NonNull
  public final TextView legalDescription;

  /**
   * The included link layout is exposed through its own binding rather than as a View, so its
   * inner views are reached through this object.
   */
  @NonNull
  public final ItemButtonBinding legalLink;

  @NonNull
  public final ItemButtonBinding policyLink;

  /**
   * Two illustration bindings exist, bound from the ids purpose_illustrations and
   * view_purpose_illustrations, and the layout must contain both.
   */
  @NonNull
  public final PurposeIllustrationsBinding purposeIllustrations;

  @NonNull
  public final PurposesFooterView savePurposeDetail;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView textPurposeDescription;

  @NonNull
  public final TextView textPurposeNote;

  @NonNull
  public final TextView textPurposeTitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final View viewPurposeDetailBottomDivider;

  /**
   * The consent and legitimate interest rows share the PurposeChoiceBinding type and are told
   * apart only by the id each was found under.
   */
  @NonNull
  public final PurposeChoiceBinding viewPurposeDetailConsent;

  @NonNull
  public final PurposeChoiceBinding viewPurposeDetailLegitimateInterest;

  @NonNull
  public final PurposeIllustrationsBinding viewPurposeIllustrations;

  private FragmentPurposeDetailBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageButton closeButton, @NonNull TextView description, @NonNull HeaderView header, @NonNull AppCompatImageButton headerButton, @NonNull HeaderView headerPurposeDetail, @NonNull TextView legalDescription, @NonNull ItemButtonBinding legalLink, @NonNull ItemButtonBinding policyLink, @NonNull PurposeIllustrationsBinding purposeIllustrations, @NonNull PurposesFooterView savePurposeDetail, @NonNull ScrollView scrollView, @NonNull TextView textPurposeDescription, @NonNull TextView textPurposeNote, @NonNull TextView textPurposeTitle, @NonNull TextView title, @NonNull View viewPurposeDetailBottomDivider, @NonNull PurposeChoiceBinding viewPurposeDetailConsent, @NonNull PurposeChoiceBinding viewPurposeDetailLegitimateInterest, @NonNull PurposeIllustrationsBinding viewPurposeIllustrations) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.description = description;
    this.header = header;
    this.headerButton = headerButton;
    this.headerPurposeDetail = headerPurposeDetail;
    this.legalDescription = legalDescription;
    this.legalLink = legalLink;
    this.policyLink = policyLink;
    this.purposeIllustrations = purposeIllustrations;
    this.savePurposeDetail = savePurposeDetail;
    this.scrollView = scrollView;
    this.textPurposeDescription = textPurposeDescription;
    this.textPurposeNote = textPurposeNote;
    this.textPurposeTitle = textPurposeTitle;
    this.title = title;
    this.viewPurposeDetailBottomDivider = viewPurposeDetailBottomDivider;
    this.viewPurposeDetailConsent = viewPurposeDetailConsent;
    this.viewPurposeDetailLegitimateInterest = viewPurposeDetailLegitimateInterest;
    this.viewPurposeIllustrations = viewPurposeIllustrations;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPurposeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from the inflater and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPurposeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lets the inflater build layout params. Attaching happens by hand below, so a
    // true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.didomi_fragment_purpose_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPurposeDetailBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept, so that a missing one can be named.
    int id;
    // Example: if every id up to legal_description is found but legal_link is missing, the block
    // exits with id = R.id.legal_link and policy_link and the rest are never searched. If
    // legal_link exists, its nested binding is built before policy_link is looked up.
    missingId: {
      id = R.id.close_button;
      AppCompatImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.header;
      HeaderView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.header_button;
      AppCompatImageButton headerButton = ViewBindings.findChildViewById(rootView, id);
      if (headerButton == null) {
        break missingId;
      }

      id = R.id.header_purpose_detail;
      HeaderView headerPurposeDetail = ViewBindings.findChildViewById(rootView, id);
      if (headerPurposeDetail == null) {
        break missingId;
      }

      id = R.id.legal_description;
      TextView legalDescription = ViewBindings.findChildViewById(rootView, id);
      if (legalDescription == null) {
        break missingId;
      }

      id = R.id.legal_link;
      // Taken as a plain View because only the nested binding built from it is stored.
      View legalLink = ViewBindings.findChildViewById(rootView, id);
      if (legalLink == null) {
        break missingId;
      }
      // The nested bind runs before the next lookup and its exceptions are not caught here. Any
      // exception it throws leaves this method at once, bypassing the missing-id message below,
      // even when later ids are also absent.
      ItemButtonBinding binding_legalLink = ItemButtonBinding.bind(legalLink);

      id = R.id.policy_link;
      View policyLink = ViewBindings.findChildViewById(rootView, id);
      if (policyLink == null) {
        break missingId;
      }
      ItemButtonBinding binding_policyLink = ItemButtonBinding.bind(policyLink);

      id = R.id.purpose_illustrations;
      View purposeIllustrations = ViewBindings.findChildViewById(rootView, id);
      if (purposeIllustrations == null) {
        break missingId;
      }
      PurposeIllustrationsBinding binding_purposeIllustrations = PurposeIllustrationsBinding.bind(purposeIllustrations);

      id = R.id.save_purpose_detail;
      // The generic lookup result is cast to PurposesFooterView on assignment, so a view of
      // another class under this id throws ClassCastException.
      PurposesFooterView savePurposeDetail = ViewBindings.findChildViewById(rootView, id);
      if (savePurposeDetail == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.text_purpose_description;
      TextView textPurposeDescription = ViewBindings.findChildViewById(rootView, id);
      if (textPurposeDescription == null) {
        break missingId;
      }

      id = R.id.text_purpose_note;
      TextView textPurposeNote = ViewBindings.findChildViewById(rootView, id);
      if (textPurposeNote == null) {
        break missingId;
      }

      id = R.id.text_purpose_title;
      TextView textPurposeTitle = ViewBindings.findChildViewById(rootView, id);
      if (textPurposeTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.view_purpose_detail_bottom_divider;
      // Any view type with this id satisfies the lookup, since it is taken as a plain View.
      View viewPurposeDetailBottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewPurposeDetailBottomDivider == null) {
        break missingId;
      }

      id = R.id.view_purpose_detail_consent;
      View viewPurposeDetailConsent = ViewBindings.findChildViewById(rootView, id);
      if (viewPurposeDetailConsent == null) {
        break missingId;
      }
      PurposeChoiceBinding binding_viewPurposeDetailConsent = PurposeChoiceBinding.bind(viewPurposeDetailConsent);

      id = R.id.view_purpose_detail_legitimate_interest;
      View viewPurposeDetailLegitimateInterest = ViewBindings.findChildViewById(rootView, id);
      if (viewPurposeDetailLegitimateInterest == null) {
        break missingId;
      }
      PurposeChoiceBinding binding_viewPurposeDetailLegitimateInterest = PurposeChoiceBinding.bind(viewPurposeDetailLegitimateInterest);

      id = R.id.view_purpose_illustrations;
      View viewPurposeIllustrations = ViewBindings.findChildViewById(rootView, id);
      if (viewPurposeIllustrations == null) {
        break missingId;
      }
      PurposeIllustrationsBinding binding_viewPurposeIllustrations = PurposeIllustrationsBinding.bind(viewPurposeIllustrations);

      // Reached only after all nineteen lookups and six nested binds succeed. The nested bindings,
      // not their root views, go to the constructor, and the root cast requires a
      // ConstraintLayout.
      return new FragmentPurposeDetailBinding((ConstraintLayout) rootView, closeButton, description, header, headerButton, headerPurposeDetail, legalDescription, binding_legalLink, binding_policyLink, binding_purposeIllustrations, savePurposeDetail, scrollView, textPurposeDescription, textPurposeNote, textPurposeTitle, title, viewPurposeDetailBottomDivider, binding_viewPurposeDetailConsent, binding_viewPurposeDetailLegitimateInterest, binding_viewPurposeIllustrations);
    }
    // id holds the last value assigned in the block, which is the failed lookup, because the
    // nested binds never change it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
