/*
 * Assigns two fields of DeviceStorageDisclosureFragment2 through static methods: injectViewModel
 * sets model and injectLanguageProvider sets disclosuresModel. injectMembers does not touch the
 * instance.
 */
package io.didomi.sdk;

import dagger.MembersInjector;

public final class SettingsFragmentMembersInjector implements MembersInjector {
  public SettingsFragmentMembersInjector() {
  }

  public static void injectViewModel(DeviceStorageDisclosureFragment2 instance,
      VendorDetailsViewModel viewModelValue) {
    instance.model = viewModelValue;
  }

  public static void injectLanguageProvider(DeviceStorageDisclosureFragment2 instance,
      DeviceStorageDisclosureFormatter languageProviderValue) {
    instance.disclosuresModel = languageProviderValue;
  }

  @Override
  public void injectMembers(Object instance) {
  }
}
