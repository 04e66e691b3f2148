/*
 * Sets the themeProvider field of a DidomiToggle through the static injectThemeProvider.
 * injectMembers leaves the instance unchanged.
 */
package io.didomi.sdk;

import dagger.MembersInjector;
import io.didomi.sdk.view.mobile.DidomiToggle;

public final class DidomiToggleMembersInjector implements MembersInjector {
  public DidomiToggleMembersInjector() {
  }

  public static void injectThemeProvider(DidomiToggle instance, ThemeProvider themeProviderValue) {
    instance.themeProvider = themeProviderValue;
  }

  @Override
  public void injectMembers(Object instance) {
  }
}
