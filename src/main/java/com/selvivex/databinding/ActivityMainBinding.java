/*
 * Looks up the main screen's views by id in an inflated activity_main tree and exposes them as
 * typed fields. inflate always inflates unattached and then adds the root to the parent only if
 * asked, so bind sees the same tree either way. bind checks each required id in turn and fails on
 * the first one absent, naming it; the nav_view child is wrapped in its own DrawerMainBinding.
 */
package com.selvivex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.selvivex.R;
import com.selvivex.util.views.CustomFontTextView;

/**
 * View binding for R.layout.activity_main: the drawer, the navigation host with its bottom bar, the
 * blockers shown over it, the two composer web views and the stub of the force-update screen.
 */
public final class ActivityMainBinding implements ViewBinding {
  /**
   * Same object as drawerLayout below, since the layout's root is itself the drawer.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final FragmentContainerView container;

  @NonNull
  public final View didomiBlocker;

  @NonNull
  public final DrawerLayout drawerLayout;

  /**
   * Binding of the drawer content, built by DrawerMainBinding.bind from the view with id nav_view.
   */
  @NonNull
  public final DrawerMainBinding navView;

  @NonNull
  public final CustomFontTextView tvNoInetBlocker;

  /**
   * Refers to the stub object itself; inflating it returns a separate view that this field does
   * not follow.
   */
  @NonNull
  public final ViewStub viewStubForceUpdate;

  @NonNull
  public final WebView webView;

  @NonNull
  public final WebView webViewPok;

  private ActivityMainBinding(@NonNull DrawerLayout rootView, @NonNull BottomNavigationView bottomNavigation, @NonNull FragmentContainerView container, @NonNull View didomiBlocker, @NonNull DrawerLayout drawerLayout, @NonNull DrawerMainBinding navView, @NonNull CustomFontTextView tvNoInetBlocker, @NonNull ViewStub viewStubForceUpdate, @NonNull WebView webView, @NonNull WebView webViewPok) {
    this.rootView = rootView;
    this.bottomNavigation = bottomNavigation;
    this.container = container;
    this.didomiBlocker = didomiBlocker;
    this.drawerLayout = drawerLayout;
    this.navView = navView;
    this.tvNoInetBlocker = tvNoInetBlocker;
    this.viewStubForceUpdate = viewStubForceUpdate;
    this.webView = webView;
    this.webViewPok = webViewPok;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the parent still supplies layout params; when attachToParent is
    // true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept, so that a missing one can be named.
    int id;
    // A failed lookup breaks out of this block with id still naming that view; reaching the return
    // means every view was found.
    missingId: {
      id = R.id.bottom_navigation;
      BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }

      id = R.id.container;
      FragmentContainerView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.didomi_blocker;
      View didomiBlocker = ViewBindings.findChildViewById(rootView, id);
      if (didomiBlocker == null) {
        break missingId;
      }

      id = R.id.nav_view;
      View navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }
      // Built as soon as nav_view is found, before the remaining ids below are checked.
      DrawerMainBinding binding_navView = DrawerMainBinding.bind(navView);

      id = R.id.tv_no_inet_blocker;
      CustomFontTextView tvNoInetBlocker = ViewBindings.findChildViewById(rootView, id);
      if (tvNoInetBlocker == null) {
        break missingId;
      }

      id = R.id.view_stub_force_update;
      ViewStub viewStubForceUpdate = ViewBindings.findChildViewById(rootView, id);
      if (viewStubForceUpdate == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.web_view_pok;
      WebView webViewPok = ViewBindings.findChildViewById(rootView, id);
      if (webViewPok == null) {
        break missingId;
      }

      // rootView is passed twice, as the binding root and as drawerLayout; the cast throws
      // ClassCastException if the root is not a DrawerLayout.
      return new ActivityMainBinding((DrawerLayout) rootView, bottomNavigation, container, didomiBlocker, (DrawerLayout) rootView, binding_navView, tvNoInetBlocker, viewStubForceUpdate, webView, webViewPok);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
