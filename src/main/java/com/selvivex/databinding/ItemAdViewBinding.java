/*
 * Holds typed references to the views of the item_ad_view layout: an ad banner view and a text
 * view inside a LinearLayout root. inflate creates the layout and then calls bind. bind looks up
 * the two child views by id and throws, naming the first id it cannot find; the container is the
 * root itself, not a separate lookup.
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

public final class ItemAdViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SASBannerView adBannerView;

  /**
   * The same object as rootView, exposed under a second name.
   */
  @NonNull
  public final LinearLayout adContainer;

  @NonNull
  public final CustomFontTextView adTextView;

  private ItemAdViewBinding(@NonNull LinearLayout rootView, @NonNull SASBannerView adBannerView,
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
  public static ItemAdViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to the parent by hand only when asked, and then a non-null parent is
    // needed.
    View root = inflater.inflate(R.layout.item_ad_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdViewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves the missing view's id for the message below.
    missingId:
    {
      id = R.id.ad_banner_view;
      SASBannerView adBannerView = ViewBindings.findChildViewById(rootView, id);
      if (adBannerView == null) {
        break missingId;
      }

      // No lookup for the container, since it is the root cast to LinearLayout; a root of another
      // type fails here.
      LinearLayout adContainer = (LinearLayout) rootView;

      id = R.id.ad_text_view;
      CustomFontTextView adTextView = ViewBindings.findChildViewById(rootView, id);
      if (adTextView == null) {
        break missingId;
      }

      return new ItemAdViewBinding((LinearLayout) rootView, adBannerView, adContainer, adTextView);
    }
    // Both lookups use ViewBindings.findChildViewById, which searches the views under rootView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
