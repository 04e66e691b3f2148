/*
 * Wraps the consent notice fragment layout, whose LinearLayout root holds a vendor link button, a
 * logo, a scroll view, title and content texts, a content ConstraintLayout and four ViewStub
 * placeholders for header and footer variants. inflate inflates the layout and hands the root to
 * bind. bind finds all ten children in a fixed order and fails on the first one missing. The
 * resulting binding keeps every child in a public final field for the fragment to use.
 */
package io.didomi.sdk;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ConsentNoticeFragmentBinding implements ViewBinding {
  private final LinearLayout rootView;
  public final AppCompatButton vendorLinkButton;
  public final ImageView logoImage;
  public final ScrollView noticeScroll;
  /**
   * These four fields reference the ViewStub objects themselves; once a stub is inflated it
   * replaces itself in the hierarchy, so these fields never point at the inflated header or footer
   * content.
   */
  public final ViewStub footerStub;
  public final ViewStub stickyFooterStub;
  public final ViewStub headerStub;
  public final ViewStub stickyHeaderStub;
  public final TextView contentText;
  public final TextView titleText;
  public final ConstraintLayout contentLayout;
  private ConsentNoticeFragmentBinding(LinearLayout rootView,
      AppCompatButton vendorLinkButton, ImageView logoImage,
      ScrollView noticeScroll, ViewStub footerStub,
      ViewStub stickyFooterStub, ViewStub headerStub,
      ViewStub stickyHeaderStub, TextView contentText,
      TextView titleText, ConstraintLayout contentLayout) {
    this.rootView = rootView;
    this.vendorLinkButton = vendorLinkButton;
    this.logoImage = logoImage;
    this.noticeScroll = noticeScroll;
    this.footerStub = footerStub;
    this.stickyFooterStub = stickyFooterStub;
    this.headerStub = headerStub;
    this.stickyHeaderStub = stickyHeaderStub;
    this.contentText = contentText;
    this.titleText = titleText;
    this.contentLayout = contentLayout;
  }
  @Override
  public LinearLayout getRoot() { return this.rootView; }
  public static ConsentNoticeFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent here only supplies layout parameters; attaching happens below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.didomi_fragment_consent_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
  public static ConsentNoticeFragmentBinding bind(View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name
    int id;
    // The ten lookups follow field declaration order, and a break ends them at once; for example,
    // if stub_notice_header is missing, the exception names it even when the title is missing too,
    // because later lookups never run.
    missingId: {
      id = R.id.button_notice_vendor_link;
      AppCompatButton vendorLinkButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (vendorLinkButton == null) {
        break missingId;
      }
      id = R.id.image_notice_logo;
      ImageView logoImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }
      id = R.id.scroll_notice;
      ScrollView noticeScroll = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (noticeScroll == null) {
        break missingId;
      }
      id = R.id.stub_notice_footer;
      ViewStub footerStub = (ViewStub) ViewBindings.findChildViewById(rootView, id);
      if (footerStub == null) {
        break missingId;
      }
      id = R.id.stub_notice_footer_sticky;
      ViewStub stickyFooterStub = (ViewStub) ViewBindings.findChildViewById(rootView, id);
      if (stickyFooterStub == null) {
        break missingId;
      }
      id = R.id.stub_notice_header;
      ViewStub headerStub = (ViewStub) ViewBindings.findChildViewById(rootView, id);
      if (headerStub == null) {
        break missingId;
      }
      id = R.id.stub_notice_header_sticky;
      ViewStub stickyHeaderStub = (ViewStub) ViewBindings.findChildViewById(rootView, id);
      if (stickyHeaderStub == null) {
        break missingId;
      }
      id = R.id.text_notice_content;
      TextView contentText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }
      id = R.id.text_notice_title;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }
      id = R.id.view_notice_content;
      ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }
      // The root is cast to LinearLayout only after all ten children are found, so a root of
      // another type surfaces as a ClassCastException rather than as the missing-view message.
      return new ConsentNoticeFragmentBinding((LinearLayout) rootView, vendorLinkButton, logoImage,
          noticeScroll, footerStub, stickyFooterStub, headerStub, stickyHeaderStub, contentText,
          titleText, contentLayout);
    }
    // Reached only through a break, so id still holds the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
