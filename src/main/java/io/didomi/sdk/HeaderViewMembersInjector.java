/*
 * Static helpers that assign a ThemeProvider and a LocalizedResources to a HeaderView's
 * themeProvider and resourcesHelper fields; injectMembers is left to subclasses.
 */
package io.didomi.sdk;

import dagger.MembersInjector;
import io.didomi.sdk.view.mobile.HeaderView;

public abstract class HeaderViewMembersInjector implements MembersInjector<HeaderView> {
  public static void injectThemeConfig(HeaderView instance, ThemeProvider themeConfig) {
    instance.themeProvider = themeConfig;
  }

  public static void injectCallbackHandler(HeaderView instance,
      LocalizedResources callbackHandler) {
    instance.resourcesHelper = callbackHandler;
  }

  @Override
  public abstract void injectMembers(HeaderView instance);
}
