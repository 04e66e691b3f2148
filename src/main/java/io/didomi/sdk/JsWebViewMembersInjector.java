package io.didomi.sdk;

import dagger.MembersInjector;

/**
 * Field injection for JsWebView (written for DidomiComponent): each static method sets one field.
 */
public final class JsWebViewMembersInjector implements MembersInjector<JsWebView> {
  public static void injectViewModel(JsWebView instance, NoticeViewModel value) {
    instance.model = value;
  }

  @Override
  public void injectMembers(JsWebView instance) {
  }
}
