package io.didomi.sdk;

public final class SettingsFragmentMembersInjector implements mg.a_2 {
  public SettingsFragmentMembersInjector() {
  }

  /**
   * Parameter names differ from the fields they set. languageProviderValue is stored into
   * disclosuresModel, and viewModelValue into model.
   */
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
