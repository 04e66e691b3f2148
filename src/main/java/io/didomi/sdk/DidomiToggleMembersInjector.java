package io.didomi.sdk;

import io.didomi.sdk.view.mobile.DidomiToggle;

public final class DidomiToggleMembersInjector implements mg.a_2 {
  public DidomiToggleMembersInjector() {
  }

  /**
   * Sets the field directly, so a toggle built without this call keeps whatever themeProvider it
   * already had.
   */
  public static void injectThemeProvider(DidomiToggle instance, ThemeProvider themeProviderValue) {
    instance.themeProvider = themeProviderValue;
  }

  @Override
  public void injectMembers(Object instance) {
  }
}
