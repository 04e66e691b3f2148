package io.didomi.sdk;

import dagger.MembersInjector;

/**
 * Sets the fields of a DisclosureContentFragment directly, one inject method per field.
 */
public final class DisclosureContentFragmentMembersInjector implements MembersInjector<DisclosureContentFragment> {
  @Override
  public void injectMembers(DisclosureContentFragment instance) {
  }

  public static void injectViewModel(DisclosureContentFragment instance, VendorDeviceStorageViewModel model) {
    instance.model = model;
  }

  public static void injectThemeConfig(DisclosureContentFragment instance, ThemeProvider themeProvider) {
    instance.themeProvider = themeProvider;
  }
}
