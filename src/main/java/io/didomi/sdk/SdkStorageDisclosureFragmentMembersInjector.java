/*
 * Static setters, each assigning one of the storage disclosure fragment's dependencies (view
 * model, theme provider, notice state) to its field with a single assignment; a caller must invoke
 * each one whose field it needs set.
 */
package io.didomi.sdk;

import dagger.MembersInjector;

/**
 * Sets the fields of a SdkStorageDisclosureFragment directly, one inject method per field.
 */
public final class SdkStorageDisclosureFragmentMembersInjector implements MembersInjector<SdkStorageDisclosureFragment> {
  @Override
  public void injectMembers(SdkStorageDisclosureFragment instance) {
  }

  public static void injectViewModel(SdkStorageDisclosureFragment instance, StorageDisclosureViewModel model) {
    instance.model = model;
  }

  public static void injectThemeConfig(SdkStorageDisclosureFragment instance, ThemeProvider themeProvider) {
    instance.themeProvider = themeProvider;
  }

  public static void injectUiProvider(SdkStorageDisclosureFragment instance, ConsentNoticeState uiProvider) {
    instance.uiProvider = uiProvider;
  }
}
