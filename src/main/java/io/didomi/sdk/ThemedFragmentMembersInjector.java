/*
 * Sets viewModel, themeProvider and navigator on a PurposeListFragment, one static method per
 * field. Callers must call each method they need, since injectMembers assigns none of them.
 */
package io.didomi.sdk;

import dagger.MembersInjector;

public final class ThemedFragmentMembersInjector implements MembersInjector {
  public ThemedFragmentMembersInjector() {
  }

  public static void injectViewModel(PurposeListFragment instance, PurposesViewModel viewModelValue) {
    instance.viewModel = viewModelValue;
  }

  public static void injectThemeProvider(PurposeListFragment instance, ThemeProvider themeProviderValue) {
    instance.themeProvider = themeProviderValue;
  }

  public static void injectNavigator(PurposeListFragment instance, NoticeDisplayController navigatorValue) {
    instance.navigator = navigatorValue;
  }

  @Override
  public void injectMembers(Object instance) {
  }
}
