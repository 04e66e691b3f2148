/*
 * Binds the vendor detail layout to typed fields. inflate builds the view tree from
 * didomi_fragment_vendor_detail and hands its root to bind. bind looks up thirty-four views by id
 * in a fixed order, stops at the first one that is missing and reports its resource name;
 * otherwise it passes them all to the private constructor. Callers reach each view through a
 * public final field and the root through getRoot. The footer field holds a
 * VendorsBottomBarBinding built over the vendors_footer view rather than the view itself.
 */
package io.didomi.sdk;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import io.didomi.sdk.view.mobile.DidomiToggle;
import io.didomi.sdk.view.mobile.HeaderView;

public final class FragmentVendorDetailBinding implements ViewBinding {
  /**
   * bind casts the view it receives to ConstraintLayout. The layout's top element must therefore
   * be one, or bind throws ClassCastException, and only after every child lookup has passed.
   */
  private final ConstraintLayout rootView;

  /**
   * Looked up under button_vendor_detail_header_close. Field names and ids often differ, so find a
   * field's id in bind before editing the layout.
   */
  public final AppCompatImageButton closeButton;

  public final LinearLayout additionalDataprocessingList;

  public final View additionalDataprocessingSeparator;

  public final TextView additionalDataprocessingTitle;

  /**
   * A ConstraintLayout Group is a helper that is not drawn itself. It is still required, so
   * removing vendor_consent_dataprocessing_header from the layout makes bind throw.
   */
  public final Group consentDataprocessingHeader;

  public final LinearLayout consentDataprocessingList;

  /**
   * The layout must declare a DidomiToggle, or a subclass, under
   * vendor_consent_dataprocessing_switch; any other class fails the cast in bind. The same rule
   * holds for liDataprocessingSwitch.
   */
  public final DidomiToggle consentDataprocessingSwitch;

  public final TextView consentDataprocessingTitle;

  public final View consentSeparator;

  public final TextView cookiesSectionDisclaimer;

  public final TextView cookiesSectionTitle;

  public final LinearLayout dataCategoriesList;

  public final View dataCategoriesSeparator;

  public final TextView dataCategoriesTitle;

  /**
   * Found under vendor_detail_header. FragmentVendorsBinding looks up its header under a different
   * id, vendors_header.
   */
  public final HeaderView header;

  public final TextView deviceStorageDisclosuresLink;

  /**
   * A RecyclerView is required under vendor_device_storage_disclosures_list. The loader below it
   * must likewise be a ProgressBar under vendor_device_storage_disclosures_loader.
   */
  public final RecyclerView deviceStorageDisclosuresList;

  public final ProgressBar deviceStorageDisclosuresLoader;

  public final LinearLayout essentialPurposesList;

  public final View essentialPurposesSeparator;

  public final TextView essentialPurposesTitle;

  public final AppCompatButton iabTcfLink;

  public final AppCompatButton legIntClaimLink;

  public final Group liDataprocessingHeader;

  public final LinearLayout liDataprocessingList;

  public final DidomiToggle liDataprocessingSwitch;

  public final TextView liDataprocessingTitle;

  public final View liSeparator;

  public final AppCompatButton privacyLink;

  public final TextView privacyPolicyDisclaimer;

  public final NestedScrollView scrollView;

  public final TextView title;

  /**
   * Holds the binding of the vendors_footer subtree, not a view. The footer's own child views are
   * reached through this object.
   */
  public final VendorsBottomBarBinding footer;

  /**
   * Found under view_vendors_bottom_divider, the same id FragmentVendorsBinding uses, so both
   * layouts must contain a view with that id.
   */
  public final View bottomDivider;

  /**
   * The constructor is private, so bind is the only way to build an instance. It stores its
   * arguments without checks, and bind has already rejected every null, so each field is non-null.
   * Arguments are matched by position. Adding a view means adding a parameter, an assignment and
   * an argument in the same slot of the call at the end of bind.
   */
  private FragmentVendorDetailBinding(ConstraintLayout rootView,
      AppCompatImageButton closeButton, LinearLayout additionalDataprocessingList,
      View additionalDataprocessingSeparator, TextView additionalDataprocessingTitle,
      Group consentDataprocessingHeader, LinearLayout consentDataprocessingList,
      DidomiToggle consentDataprocessingSwitch, TextView consentDataprocessingTitle,
      View consentSeparator, TextView cookiesSectionDisclaimer, TextView cookiesSectionTitle,
      LinearLayout dataCategoriesList, View dataCategoriesSeparator, TextView dataCategoriesTitle,
      HeaderView header, TextView deviceStorageDisclosuresLink,
      RecyclerView deviceStorageDisclosuresList, ProgressBar deviceStorageDisclosuresLoader,
      LinearLayout essentialPurposesList, View essentialPurposesSeparator,
      TextView essentialPurposesTitle, AppCompatButton iabTcfLink, AppCompatButton legIntClaimLink,
      Group liDataprocessingHeader, LinearLayout liDataprocessingList,
      DidomiToggle liDataprocessingSwitch, TextView liDataprocessingTitle, View liSeparator,
      AppCompatButton privacyLink, TextView privacyPolicyDisclaimer, NestedScrollView scrollView,
      TextView title, VendorsBottomBarBinding footer, View bottomDivider) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.additionalDataprocessingList = additionalDataprocessingList;
    this.additionalDataprocessingSeparator = additionalDataprocessingSeparator;
    this.additionalDataprocessingTitle = additionalDataprocessingTitle;
    this.consentDataprocessingHeader = consentDataprocessingHeader;
    this.consentDataprocessingList = consentDataprocessingList;
    this.consentDataprocessingSwitch = consentDataprocessingSwitch;
    this.consentDataprocessingTitle = consentDataprocessingTitle;
    this.consentSeparator = consentSeparator;
    this.cookiesSectionDisclaimer = cookiesSectionDisclaimer;
    this.cookiesSectionTitle = cookiesSectionTitle;
    this.dataCategoriesList = dataCategoriesList;
    this.dataCategoriesSeparator = dataCategoriesSeparator;
    this.dataCategoriesTitle = dataCategoriesTitle;
    this.header = header;
    this.deviceStorageDisclosuresLink = deviceStorageDisclosuresLink;
    this.deviceStorageDisclosuresList = deviceStorageDisclosuresList;
    this.deviceStorageDisclosuresLoader = deviceStorageDisclosuresLoader;
    this.essentialPurposesList = essentialPurposesList;
    this.essentialPurposesSeparator = essentialPurposesSeparator;
    this.essentialPurposesTitle = essentialPurposesTitle;
    this.iabTcfLink = iabTcfLink;
    this.legIntClaimLink = legIntClaimLink;
    this.liDataprocessingHeader = liDataprocessingHeader;
    this.liDataprocessingList = liDataprocessingList;
    this.liDataprocessingSwitch = liDataprocessingSwitch;
    this.liDataprocessingTitle = liDataprocessingTitle;
    this.liSeparator = liSeparator;
    this.privacyLink = privacyLink;
    this.privacyPolicyDisclaimer = privacyPolicyDisclaimer;
    this.scrollView = scrollView;
    this.title = title;
    this.footer = footer;
    this.bottomDivider = bottomDivider;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout that bind received, the same object on every call.
    return rootView;
  }

  @NonNull
  public static FragmentVendorDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, LayoutInflater returns the layout's own root rather than parent,
    // and bind needs that root. Parent, when given, still supplies the root's layout params.
    View root = inflater.inflate(R.layout.didomi_fragment_vendor_detail, parent, false);
    // If attachToParent is true and parent is null, addView throws NullPointerException. The root
    // is added before bind checks its children, so it is already attached if bind then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVendorDetailBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each lookup sets id and then breaks out of this block on null. Control therefore reaches the
    // throw below only with id naming the first missing view, and later lookups are not attempted.
    // A full run returns from inside the block.
    missingId: {
      id = R.id.button_vendor_detail_header_close;
      // findChildViewById searches rootView's descendants, not rootView itself. A null result
      // passes the cast and is caught by the check. A view of another class under this id throws
      // ClassCastException instead of the missing-view error.
      AppCompatImageButton closeButton = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.vendor_additional_dataprocessing_list;
      LinearLayout additionalDataprocessingList = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (additionalDataprocessingList == null) {
        break missingId;
      }

      id = R.id.vendor_additional_dataprocessing_separator;
      // Separators are typed as plain View, so any view class satisfies them; only their presence
      // is checked.
      View additionalDataprocessingSeparator = ViewBindings.findChildViewById(rootView, id);
      if (additionalDataprocessingSeparator == null) {
        break missingId;
      }

      id = R.id.vendor_additional_dataprocessing_title;
      TextView additionalDataprocessingTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (additionalDataprocessingTitle == null) {
        break missingId;
      }

      id = R.id.vendor_consent_dataprocessing_header;
      Group consentDataprocessingHeader = (Group) ViewBindings.findChildViewById(rootView, id);
      if (consentDataprocessingHeader == null) {
        break missingId;
      }

      id = R.id.vendor_consent_dataprocessing_list;
      LinearLayout consentDataprocessingList = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (consentDataprocessingList == null) {
        break missingId;
      }

      id = R.id.vendor_consent_dataprocessing_switch;
      DidomiToggle consentDataprocessingSwitch = (DidomiToggle) ViewBindings.findChildViewById(rootView, id);
      if (consentDataprocessingSwitch == null) {
        break missingId;
      }

      id = R.id.vendor_consent_dataprocessing_title;
      TextView consentDataprocessingTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (consentDataprocessingTitle == null) {
        break missingId;
      }

      id = R.id.vendor_consent_separator;
      View consentSeparator = ViewBindings.findChildViewById(rootView, id);
      if (consentSeparator == null) {
        break missingId;
      }

      id = R.id.vendor_cookies_section_disclaimer;
      TextView cookiesSectionDisclaimer = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cookiesSectionDisclaimer == null) {
        break missingId;
      }

      id = R.id.vendor_cookies_section_title;
      TextView cookiesSectionTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cookiesSectionTitle == null) {
        break missingId;
      }

      id = R.id.vendor_data_categories_list;
      LinearLayout dataCategoriesList = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (dataCategoriesList == null) {
        break missingId;
      }

      id = R.id.vendor_data_categories_separator;
      View dataCategoriesSeparator = ViewBindings.findChildViewById(rootView, id);
      if (dataCategoriesSeparator == null) {
        break missingId;
      }

      id = R.id.vendor_data_categories_title;
      TextView dataCategoriesTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dataCategoriesTitle == null) {
        break missingId;
      }

      id = R.id.vendor_detail_header;
      // The cast requires the custom HeaderView class from io.didomi.sdk.view.mobile under
      // vendor_detail_header.
      HeaderView header = (HeaderView) ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.vendor_device_storage_disclosures_link;
      TextView deviceStorageDisclosuresLink = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (deviceStorageDisclosuresLink == null) {
        break missingId;
      }

      id = R.id.vendor_device_storage_disclosures_list;
      RecyclerView deviceStorageDisclosuresList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (deviceStorageDisclosuresList == null) {
        break missingId;
      }

      id = R.id.vendor_device_storage_disclosures_loader;
      ProgressBar deviceStorageDisclosuresLoader = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (deviceStorageDisclosuresLoader == null) {
        break missingId;
      }

      id = R.id.vendor_essential_purposes_list;
      LinearLayout essentialPurposesList = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (essentialPurposesList == null) {
        break missingId;
      }

      id = R.id.vendor_essential_purposes_separator;
      View essentialPurposesSeparator = ViewBindings.findChildViewById(rootView, id);
      if (essentialPurposesSeparator == null) {
        break missingId;
      }

      id = R.id.vendor_essential_purposes_title;
      TextView essentialPurposesTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (essentialPurposesTitle == null) {
        break missingId;
      }

      id = R.id.vendor_iab_tcf_link;
      AppCompatButton iabTcfLink = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (iabTcfLink == null) {
        break missingId;
      }

      id = R.id.vendor_leg_int_claim_link;
      AppCompatButton legIntClaimLink = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (legIntClaimLink == null) {
        break missingId;
      }

      id = R.id.vendor_li_dataprocessing_header;
      Group liDataprocessingHeader = (Group) ViewBindings.findChildViewById(rootView, id);
      if (liDataprocessingHeader == null) {
        break missingId;
      }

      id = R.id.vendor_li_dataprocessing_list;
      LinearLayout liDataprocessingList = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (liDataprocessingList == null) {
        break missingId;
      }

      id = R.id.vendor_li_dataprocessing_switch;
      DidomiToggle liDataprocessingSwitch = (DidomiToggle) ViewBindings.findChildViewById(rootView, id);
      if (liDataprocessingSwitch == null) {
        break missingId;
      }

      id = R.id.vendor_li_dataprocessing_title;
      TextView liDataprocessingTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (liDataprocessingTitle == null) {
        break missingId;
      }

      id = R.id.vendor_li_separator;
      View liSeparator = ViewBindings.findChildViewById(rootView, id);
      if (liSeparator == null) {
        break missingId;
      }

      id = R.id.vendor_privacy_link;
      AppCompatButton privacyLink = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (privacyLink == null) {
        break missingId;
      }

      id = R.id.vendor_privacy_policy_disclaimer;
      TextView privacyPolicyDisclaimer = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyDisclaimer == null) {
        break missingId;
      }

      id = R.id.vendor_scroll_view;
      // Example: if vendor_scroll_view is absent, this 31st lookup sets id to
      // R.id.vendor_scroll_view, gets null and breaks, so vendor_title, vendors_footer and
      // view_vendors_bottom_divider are never looked up.
      NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.vendor_title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.vendors_footer;
      // Unlike the other views, the footer is looked up as a plain View and then wrapped.
      View footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }
      // The footer's binding is built here, before bottomDivider is looked up, so whatever that
      // bind call does runs first.
      VendorsBottomBarBinding binding_footer = VendorsBottomBarBinding.bind(footer);

      id = R.id.view_vendors_bottom_divider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. rootView is cast to
      // ConstraintLayout only here, after all thirty-four lookups have passed.
      return new FragmentVendorDetailBinding((ConstraintLayout) rootView, closeButton,
          additionalDataprocessingList, additionalDataprocessingSeparator,
          additionalDataprocessingTitle, consentDataprocessingHeader, consentDataprocessingList,
          consentDataprocessingSwitch, consentDataprocessingTitle, consentSeparator,
          cookiesSectionDisclaimer, cookiesSectionTitle, dataCategoriesList, dataCategoriesSeparator,
          dataCategoriesTitle, header, deviceStorageDisclosuresLink, deviceStorageDisclosuresList,
          deviceStorageDisclosuresLoader, essentialPurposesList, essentialPurposesSeparator,
          essentialPurposesTitle, iabTcfLink, legIntClaimLink, liDataprocessingHeader,
          liDataprocessingList, liDataprocessingSwitch, liDataprocessingTitle, liSeparator,
          privacyLink, privacyPolicyDisclaimer, scrollView, title, binding_footer, bottomDivider);
    }
    // getResourceName turns the int id into a name in package:type/entry form. For example, a
    // missing vendor_title gives a message ending in id/vendor_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
