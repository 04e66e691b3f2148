/*
 * Binds fragment_article, a CoordinatorLayout screen, to sixteen typed fields: two FrameLayouts,
 * four LinearLayouts, two CustomFontTextViews, a WebView, a PlayerView, a ProgressBar, a
 * NestedScrollView, a ViewStub, the root again as coordinatorLayout, and two nested bindings. The
 * included appbar and noData views are wrapped in their own binding types, so callers reach their
 * children through those objects. inflate builds the tree and calls bind. bind resolves every id
 * in a fixed order, builds each nested binding as soon as its view is found, and throws on the
 * first missing id. The constructor only stores the references.
 */
package com.selvivex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvivex.R;
import com.selvivex.util.views.CustomFontTextView;

import io.quasarel.player.PlayerView;

public final class FragmentArticleBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout adHeader;

  @NonNull
  public final CustomFontTextView adLabel;

  /**
   * This field is a nested binding, not a view; it is built by passing the view found under
   * R.id.appbar to LayoutToolbarBinding.bind.
   */
  @NonNull
  public final LayoutToolbarBinding appbar;

  @NonNull
  public final FrameLayout blockingLoadingIndicator;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LinearLayout contentContainer;

  /**
   * Same object as rootView: bind fills both from the cast root, so there is no separate id lookup
   * for this field.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final WebView freemiumWebview;

  @NonNull
  public final LinearLayout headerContainer;

  @NonNull
  public final LinearLayout layoutReadMore;

  @NonNull
  public final ViewNoInternetWithoutDatabindingBinding noData;

  @NonNull
  public final PlayerView playerViewContainer;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final NestedScrollView scrollview;

  @NonNull
  public final CustomFontTextView tvReadMore;

  /**
   * Holds the stub found at bind time. Inflating a ViewStub replaces it in its parent, and this
   * field is not updated to point at the inflated content.
   */
  @NonNull
  public final ViewStub viewStubEmbedWebView;

  @NonNull
  public static FragmentArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentArticleBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block, which skips every later lookup and the
    // constructor and falls through to the throw below with id still set.
    missingId: {
      id = R.id.ad_header;
      FrameLayout adHeader = ViewBindings.findChildViewById(rootView, id);
      if (adHeader == null) {
        break missingId;
      }

      id = R.id.ad_label;
      CustomFontTextView adLabel = ViewBindings.findChildViewById(rootView, id);
      if (adLabel == null) {
        break missingId;
      }

      id = R.id.appbar;
      View appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }
      // Built right after the appbar view is found and before the remaining lookups, so any
      // failure it raises aborts bind before blockingLoadingIndicator is checked.
      LayoutToolbarBinding binding_appbar = LayoutToolbarBinding.bind(appbar);

      id = R.id.blockingLoadingIndicator;
      FrameLayout blockingLoadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (blockingLoadingIndicator == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.content_container;
      LinearLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      // The root itself fills the coordinatorLayout field. This step can fail only by
      // ClassCastException, when the layout root is not a CoordinatorLayout.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.freemiumWebview;
      WebView freemiumWebview = ViewBindings.findChildViewById(rootView, id);
      if (freemiumWebview == null) {
        break missingId;
      }

      id = R.id.header_container;
      LinearLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.layout_read_more;
      LinearLayout layoutReadMore = ViewBindings.findChildViewById(rootView, id);
      if (layoutReadMore == null) {
        break missingId;
      }

      id = R.id.noData;
      View noData = ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }
      // The noData view is wrapped the same way as appbar, so its inner views are reached through
      // the nested binding rather than through this class.
      ViewNoInternetWithoutDatabindingBinding binding_noData = ViewNoInternetWithoutDatabindingBinding.bind(noData);

      id = R.id.playerViewContainer;
      PlayerView playerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (playerViewContainer == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.scrollview;
      NestedScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.tvReadMore;
      CustomFontTextView tvReadMore = ViewBindings.findChildViewById(rootView, id);
      if (tvReadMore == null) {
        break missingId;
      }

      id = R.id.viewStubEmbedWebView;
      ViewStub viewStubEmbedWebView = ViewBindings.findChildViewById(rootView, id);
      if (viewStubEmbedWebView == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list exactly. Several arguments
      // share a type (four LinearLayouts, two FrameLayouts, two CustomFontTextViews), so swapping
      // two would still compile but would bind the wrong views.
      return new FragmentArticleBinding(coordinatorLayout, adHeader, adLabel, binding_appbar,
          blockingLoadingIndicator, container, contentContainer, coordinatorLayout, freemiumWebview,
          headerContainer, layoutReadMore, binding_noData, playerViewContainer, progressBar,
          scrollview, tvReadMore, viewStubEmbedWebView);
    }
    // For example, if every view up to header_container exists but layout_read_more does not, id
    // still holds R.id.layout_read_more, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private FragmentArticleBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout adHeader, @NonNull CustomFontTextView adLabel,
      @NonNull LayoutToolbarBinding appbar, @NonNull FrameLayout blockingLoadingIndicator,
      @NonNull LinearLayout container, @NonNull LinearLayout contentContainer,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull WebView freemiumWebview,
      @NonNull LinearLayout headerContainer, @NonNull LinearLayout layoutReadMore,
      @NonNull ViewNoInternetWithoutDatabindingBinding noData,
      @NonNull PlayerView playerViewContainer, @NonNull ProgressBar progressBar,
      @NonNull NestedScrollView scrollview, @NonNull CustomFontTextView tvReadMore,
      @NonNull ViewStub viewStubEmbedWebView) {
    this.rootView = rootView;
    this.adHeader = adHeader;
    this.adLabel = adLabel;
    this.appbar = appbar;
    this.blockingLoadingIndicator = blockingLoadingIndicator;
    this.container = container;
    this.contentContainer = contentContainer;
    this.coordinatorLayout = coordinatorLayout;
    this.freemiumWebview = freemiumWebview;
    this.headerContainer = headerContainer;
    this.layoutReadMore = layoutReadMore;
    this.noData = noData;
    this.playerViewContainer = playerViewContainer;
    this.progressBar = progressBar;
    this.scrollview = scrollview;
    this.tvReadMore = tvReadMore;
    this.viewStubEmbedWebView = viewStubEmbedWebView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }
}
