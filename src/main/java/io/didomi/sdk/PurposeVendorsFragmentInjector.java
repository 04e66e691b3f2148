/*
 * Sets injected fields on PurposeVendorsFragment directly, through static overloads with one per
 * field; injectMembers performs no work.
 */
package io.didomi.sdk;

import dagger.MembersInjector;

public final class PurposeVendorsFragmentInjector implements MembersInjector {
  // Members are injected through the static methods below.
  @Override
  public void injectMembers(Object instance) {
  }

  /**
   * The second argument's static type picks the overload and so which field is written; any
   * previous value is overwritten.
   */
  public static void inject(PurposeVendorsFragment instance, ConsentNoticeState uiProvider) {
    instance.uiProvider = uiProvider;
  }

  public static void inject(PurposeVendorsFragment instance, PurposeDetailsViewModel model) {
    instance.model = model;
  }

  public static void inject(PurposeVendorsFragment instance, ThemeProvider themeProvider) {
    instance.themeProvider = themeProvider;
  }
}
