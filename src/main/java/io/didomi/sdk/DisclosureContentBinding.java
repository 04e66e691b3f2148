/*
 * Binds the disclosure detail layout to its eleven text views and exposes them as fields: five
 * value views, each with a matching title view, plus the disclosure title. Both inflate overloads
 * build the layout and pass the root to bind. bind finds each child by id in a fixed order and
 * throws at the first one that is absent.
 */
package io.didomi.sdk;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Details of one device storage disclosure: its title, then name, type, domain, expiration and
 * purposes, each under its own label.
 */
public final class DisclosureContentBinding implements ViewBinding {
  /**
   * Returned by getRoot; the layout's root must be a LinearLayout for the cast in bind to work.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every view field is final and set only by the private constructor, so a binding always points
   * at the views bind found.
   */
  @NonNull
  public final TextView disclosureDomain;

  @NonNull
  public final TextView disclosureDomainTitle;

  @NonNull
  public final TextView disclosureExpiration;

  @NonNull
  public final TextView disclosureExpirationTitle;

  @NonNull
  public final TextView disclosureName;

  @NonNull
  public final TextView disclosureNameTitle;

  @NonNull
  public final TextView disclosurePurposes;

  @NonNull
  public final TextView disclosurePurposesTitle;

  @NonNull
  public final TextView disclosureTitle;

  @NonNull
  public final TextView disclosureType;

  @NonNull
  public final TextView disclosureTypeTitle;

  private DisclosureContentBinding(@NonNull LinearLayout rootView, @NonNull TextView disclosureDomain, @NonNull TextView disclosureDomainTitle, @NonNull TextView disclosureExpiration, @NonNull TextView disclosureExpirationTitle, @NonNull TextView disclosureName, @NonNull TextView disclosureNameTitle, @NonNull TextView disclosurePurposes, @NonNull TextView disclosurePurposesTitle, @NonNull TextView disclosureTitle, @NonNull TextView disclosureType, @NonNull TextView disclosureTypeTitle) {
    this.rootView = rootView;
    this.disclosureDomain = disclosureDomain;
    this.disclosureDomainTitle = disclosureDomainTitle;
    this.disclosureExpiration = disclosureExpiration;
    this.disclosureExpirationTitle = disclosureExpirationTitle;
    this.disclosureName = disclosureName;
    this.disclosureNameTitle = disclosureNameTitle;
    this.disclosurePurposes = disclosurePurposes;
    this.disclosurePurposesTitle = disclosurePurposesTitle;
    this.disclosureTitle = disclosureTitle;
    this.disclosureType = disclosureType;
    this.disclosureTypeTitle = disclosureTypeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DisclosureContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from one and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DisclosureContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached with parent only supplying layout params; the root is added by hand when
    // attachToParent is set, which needs a non-null parent.
    View root = inflater.inflate(R.layout.didomi_fragment_disclosure_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DisclosureContentBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept, so that a missing one can be named.
    int id;
    // The labeled block lets each failed lookup leave with break and share one error path; when
    // all eleven views are found, the return skips that path.
    missingId: {
      // Lookups follow the alphabetical order of the ids. With several views missing, the error
      // names the first in this order, for example disclosure_domain_title before disclosure_type.
      id = R.id.disclosure_domain;
      // findChildViewById searches below rootView and returns null when no view has the id, which
      // the check turns into a break.
      TextView disclosureDomain = ViewBindings.findChildViewById(rootView, id);
      if (disclosureDomain == null) {
        break missingId;
      }

      id = R.id.disclosure_domain_title;
      TextView disclosureDomainTitle = ViewBindings.findChildViewById(rootView, id);
      if (disclosureDomainTitle == null) {
        break missingId;
      }

      id = R.id.disclosure_expiration;
      TextView disclosureExpiration = ViewBindings.findChildViewById(rootView, id);
      if (disclosureExpiration == null) {
        break missingId;
      }

      id = R.id.disclosure_expiration_title;
      TextView disclosureExpirationTitle = ViewBindings.findChildViewById(rootView, id);
      if (disclosureExpirationTitle == null) {
        break missingId;
      }

      id = R.id.disclosure_name;
      TextView disclosureName = ViewBindings.findChildViewById(rootView, id);
      if (disclosureName == null) {
        break missingId;
      }

      id = R.id.disclosure_name_title;
      TextView disclosureNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (disclosureNameTitle == null) {
        break missingId;
      }

      id = R.id.disclosure_purposes;
      TextView disclosurePurposes = ViewBindings.findChildViewById(rootView, id);
      if (disclosurePurposes == null) {
        break missingId;
      }

      id = R.id.disclosure_purposes_title;
      TextView disclosurePurposesTitle = ViewBindings.findChildViewById(rootView, id);
      if (disclosurePurposesTitle == null) {
        break missingId;
      }

      id = R.id.disclosure_title;
      TextView disclosureTitle = ViewBindings.findChildViewById(rootView, id);
      if (disclosureTitle == null) {
        break missingId;
      }

      id = R.id.disclosure_type;
      TextView disclosureType = ViewBindings.findChildViewById(rootView, id);
      if (disclosureType == null) {
        break missingId;
      }

      id = R.id.disclosure_type_title;
      TextView disclosureTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (disclosureTypeTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, even when every
      // child was found.
      return new DisclosureContentBinding((LinearLayout) rootView, disclosureDomain, disclosureDomainTitle, disclosureExpiration, disclosureExpirationTitle, disclosureName, disclosureNameTitle, disclosurePurposes, disclosurePurposesTitle, disclosureTitle, disclosureType, disclosureTypeTitle);
    }
    // id still holds the id of the lookup that failed; getResourceName turns it into a readable
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view throws instead of returning a partial binding, so no field of a built binding
    // is ever null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
