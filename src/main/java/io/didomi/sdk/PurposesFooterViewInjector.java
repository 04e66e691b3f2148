/*
 * Assigns a PurposesFooterView's theme provider through a static method. The generic injectMembers
 * entry point throws instead of injecting.
 */
package io.didomi.sdk;

import dagger.MembersInjector;
import io.didomi.sdk.purpose.mobile.PurposesFooterView;

public final class PurposesFooterViewInjector implements MembersInjector {
  @Override
  public void injectMembers(Object instance) {
    // Only the static injection below is used.
    throw new UnsupportedOperationException();
  }

  /**
   * Writes straight to the field, replacing any earlier value. The argument is not checked for
   * null.
   */
  public static void injectView(PurposesFooterView instance, ThemeProvider view) {
    instance.themeProvider = view;
  }
}
