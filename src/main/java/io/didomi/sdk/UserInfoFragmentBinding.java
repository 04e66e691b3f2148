/*
 * Binds the user info layout, didomi_fragment_user_info, to eight typed fields. inflate creates
 * the tree and hands its root to bind. bind looks up each view by id in a fixed order and throws
 * NullPointerException naming the first one missing. It builds the binding only when all are
 * present, so every field is non-null.
 */
package io.didomi.sdk;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import io.didomi.sdk.view.mobile.HeaderView;

public final class UserInfoFragmentBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final AppCompatImageButton closeButton;

  /**
   * Found under user_info_content, while contentFrame below comes from user_info_content_frame.
   * The two are different views with different classes.
   */
  public final LinearLayout contentLayout;

  public final FrameLayout contentFrame;

  public final AppCompatImageButton copiedImageButton;

  public final TextView copiedText;

  /**
   * Same class as the imported HeaderView, written with its full name; bind casts to it under
   * user_info_header.
   */
  public final io.didomi.sdk.view.mobile.HeaderView header;

  /**
   * Typed as android.widget.ScrollView. A layout that used NestedScrollView here, which does not
   * extend ScrollView, would fail the cast in bind.
   */
  public final ScrollView scrollView;

  public final TextView title;

  private UserInfoFragmentBinding(ConstraintLayout rootView, AppCompatImageButton closeButton,
      LinearLayout contentLayout, FrameLayout contentFrame, AppCompatImageButton copiedImageButton,
      TextView copiedText, io.didomi.sdk.view.mobile.HeaderView header, ScrollView scrollView,
      TextView title) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.contentLayout = contentLayout;
    this.contentFrame = contentFrame;
    this.copiedImageButton = copiedImageButton;
    this.copiedText = copiedText;
    this.header = header;
    this.scrollView = scrollView;
    this.title = title;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserInfoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout's own root, which bind needs. A true
    // attachToParent with a null parent throws NullPointerException at addView, before bind runs.
    View root = inflater.inflate(R.layout.didomi_fragment_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserInfoFragmentBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // id is set before each lookup. A null result breaks out with id naming that view, and the
    // remaining lookups are skipped.
    missingId: {
      id = R.id.button_user_info_header_close;
      // findChildViewById searches below rootView, not rootView itself. A view of another class
      // under this id throws ClassCastException rather than the missing-view error.
      AppCompatImageButton closeButton = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.user_info_content;
      LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.user_info_content_frame;
      FrameLayout contentFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.user_info_copied_image;
      AppCompatImageButton copiedImageButton = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
      if (copiedImageButton == null) {
        break missingId;
      }

      id = R.id.user_info_copied_text;
      TextView copiedText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (copiedText == null) {
        break missingId;
      }

      id = R.id.user_info_header;
      io.didomi.sdk.view.mobile.HeaderView header = (HeaderView) ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.user_info_scroll;
      ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.user_info_title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout only here, so a root of another class fails after all
      // eight lookups pass.
      return new UserInfoFragmentBinding((ConstraintLayout) rootView, closeButton, contentLayout,
          contentFrame, copiedImageButton, copiedText, header, scrollView, title);
    }
    // For example, a missing user_info_scroll gives a message ending in id/user_info_scroll.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
