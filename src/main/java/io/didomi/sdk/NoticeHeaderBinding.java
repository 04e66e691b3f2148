/*
 * Binds the notice header to typed fields: a FrameLayout root with a disagree image button and a
 * disagree text-link button. There is no inflate, so bind receives a view inflated elsewhere. It
 * finds both buttons and throws a NullPointerException naming the first missing id.
 */
package io.didomi.sdk;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;

public final class NoticeHeaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageButton buttonNoticeHeaderDisagreeCross;

  @NonNull
  public final AppCompatButton buttonNoticeHeaderDisagreeLink;

  private NoticeHeaderBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageButton buttonNoticeHeaderDisagreeCross,
      @NonNull AppCompatButton buttonNoticeHeaderDisagreeLink) {
    this.rootView = rootView;
    this.buttonNoticeHeaderDisagreeCross = buttonNoticeHeaderDisagreeCross;
    this.buttonNoticeHeaderDisagreeLink = buttonNoticeHeaderDisagreeLink;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoticeHeaderBinding bind(@NonNull View rootView) {
    int id;
    // The cross button is checked first, so if both buttons are missing only
    // button_notice_header_disagree_cross appears in the message.
    missingId: {
      id = R.id.button_notice_header_disagree_cross;
      AppCompatImageButton buttonNoticeHeaderDisagreeCross = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonNoticeHeaderDisagreeCross == null) {
        break missingId;
      }

      id = R.id.button_notice_header_disagree_link;
      AppCompatButton buttonNoticeHeaderDisagreeLink = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonNoticeHeaderDisagreeLink == null) {
        break missingId;
      }

      // The cast requires the root view to be a FrameLayout, or it throws ClassCastException.
      return new NoticeHeaderBinding((FrameLayout) rootView, buttonNoticeHeaderDisagreeCross,
          buttonNoticeHeaderDisagreeLink);
    }
    // id holds the resource that failed the lookup, which is turned into its name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
