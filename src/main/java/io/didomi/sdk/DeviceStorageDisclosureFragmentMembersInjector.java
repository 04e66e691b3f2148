/*
 * Static setters each write one dependency straight into a non-private field of a
 * DeviceStorageDisclosureFragment, with no check, so the caller decides when each field gets
 * filled.
 */
package io.didomi.sdk;

import dagger.MembersInjector;

/**
 * Sets the fields of a DeviceStorageDisclosureFragment directly, one inject method per field.
 */
public final class DeviceStorageDisclosureFragmentMembersInjector implements MembersInjector<DeviceStorageDisclosureFragment> {
  @Override
  public void injectMembers(DeviceStorageDisclosureFragment instance) {
  }

  /**
   * The view model passed here is stored in the fragment's field named model.
   */
  public static void injectViewModel(DeviceStorageDisclosureFragment instance, VendorDeviceStorageViewModel model) {
    instance.model = model;
  }

  public static void injectThemeConfig(DeviceStorageDisclosureFragment instance, ThemeProvider themeProvider) {
    instance.themeProvider = themeProvider;
  }

  public static void injectUiProvider(DeviceStorageDisclosureFragment instance, ConsentNoticeState uiProvider) {
    instance.uiProvider = uiProvider;
  }
}
