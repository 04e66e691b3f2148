/*
 * Gives typed access to the views of activity_video after verifying that each one is present.
 * inflate makes the tree without attaching it, adds it to the parent only if asked and passes it
 * to bind. bind looks up the back button, player, toolbar, title and video web view in that order
 * and throws NullPointerException naming the first missing id.
 */
package com.selvivex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvivex.R;
import com.selvivex.util.views.CustomFontTextView;

/**
 * View binding for R.layout.activity_video: the player, the web view for embedded videos and the
 * toolbar with back button and title.
 */
public final class ActivityVideoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivBack;

  /**
   * A Media3 PlayerView; the binding only finds it, and attaching a player to it is left to the
   * caller.
   */
  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CustomFontTextView tvTitle;

  /**
   * bind requires both this web view and the player view, so a layout lacking either fails to bind
   * even if a screen uses only one.
   */
  @NonNull
  public final WebView webViewVideo;

  private ActivityVideoBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivBack, @NonNull PlayerView playerView, @NonNull Toolbar toolbar, @NonNull CustomFontTextView tvTitle, @NonNull WebView webViewVideo) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.playerView = playerView;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
    this.webViewVideo = webViewVideo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only shapes layout params here; the explicit addView below needs it
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept, so that a missing one can be named.
    int id;
    // id always holds the id of the lookup in progress, so a break leaves it on the missing view.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.player_view;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      CustomFontTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.web_view_video;
      WebView webViewVideo = ViewBindings.findChildViewById(rootView, id);
      if (webViewVideo == null) {
        break missingId;
      }

      // Reached only when all five views exist; the root must be a FrameLayout for the cast.
      return new ActivityVideoBinding((FrameLayout) rootView, ivBack, playerView, toolbar, tvTitle, webViewVideo);
    }
    // The resource name of the last id tried becomes part of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
