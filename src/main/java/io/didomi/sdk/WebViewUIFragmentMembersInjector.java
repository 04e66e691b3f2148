/*
 * Holds three static setters for a WebViewUIFragment: a NoticeViewModel goes into model, a
 * ConsentNoticeState into uiProvider and a ThemeProvider into themeProvider. Each setter
 * overwrites its field without any check.
 */
package io.didomi.sdk;

import dagger.MembersInjector;

public abstract class WebViewUIFragmentMembersInjector implements MembersInjector {
  public abstract void injectMembers(Object instance);
  public static void injectViewModel(WebViewUIFragment instance, NoticeViewModel field) {
    instance.model=field;
  }
  public static void injectUiProvider(WebViewUIFragment instance, ConsentNoticeState field) {
    instance.uiProvider=field;
  }
  public static void injectThemeConfig(WebViewUIFragment instance, ThemeProvider field) {
    instance.themeProvider=field;
  }
}
