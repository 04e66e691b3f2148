/*
 * Binds the notice footer layout to typed fields: agree, disagree and learn-more buttons plus a
 * Flow helper, all under a ConstraintLayout root. Only bind is offered, so the caller supplies a
 * view that is already inflated. bind resolves the four children in order and returns them
 * together. Otherwise it throws a NullPointerException naming the first one missing.
 */
package io.didomi.sdk;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class NoticeFooterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton buttonNoticeFooterAgree;

  @NonNull
  public final AppCompatButton buttonNoticeFooterDisagree;

  @NonNull
  public final AppCompatButton buttonNoticeFooterLearnMore;

  /**
   * Flow is a ConstraintLayout helper, yet it is found by id like any other child view.
   */
  @NonNull
  public final Flow flowNoticeFooter;

  private NoticeFooterBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton buttonNoticeFooterAgree,
      @NonNull AppCompatButton buttonNoticeFooterDisagree,
      @NonNull AppCompatButton buttonNoticeFooterLearnMore, @NonNull Flow flowNoticeFooter) {
    this.rootView = rootView;
    this.buttonNoticeFooterAgree = buttonNoticeFooterAgree;
    this.buttonNoticeFooterDisagree = buttonNoticeFooterDisagree;
    this.buttonNoticeFooterLearnMore = buttonNoticeFooterLearnMore;
    this.flowNoticeFooter = flowNoticeFooter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoticeFooterBinding bind(@NonNull View rootView) {
    int id;
    // The order is agree, disagree, learn more, then Flow. With only the Flow absent, all three
    // buttons are found, id ends at flow_notice_footer, and that name is reported.
    missingId: {
      id = R.id.button_notice_footer_agree;
      AppCompatButton buttonNoticeFooterAgree = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonNoticeFooterAgree == null) {
        break missingId;
      }

      id = R.id.button_notice_footer_disagree;
      AppCompatButton buttonNoticeFooterDisagree = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonNoticeFooterDisagree == null) {
        break missingId;
      }

      id = R.id.button_notice_footer_learn_more;
      AppCompatButton buttonNoticeFooterLearnMore = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonNoticeFooterLearnMore == null) {
        break missingId;
      }

      id = R.id.flow_notice_footer;
      Flow flowNoticeFooter = (Flow) ViewBindings.findChildViewById(rootView, id);
      if (flowNoticeFooter == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException even after all
      // four lookups succeeded.
      return new NoticeFooterBinding((ConstraintLayout) rootView, buttonNoticeFooterAgree,
          buttonNoticeFooterDisagree, buttonNoticeFooterLearnMore, flowNoticeFooter);
    }
    // Reached only through a break from the labeled block, never after a successful return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
