/*
 * Holds four untyped providers and turns them into a DeviceStorageDisclosureFormatter on request.
 * get() pulls one value from each provider at call time and casts it to the type its position
 * needs. newInstance builds from values already in hand, and create only wraps the constructor.
 */
package io.didomi.sdk;

import javax.inject.Provider;

/**
 * Provider-backed factory (written for DidomiComponent): each get() builds DeviceStorageDisclosureFormatter from the
 * providers, in the order of the create arguments.
 */
public final class DeviceStorageFormatterFactory implements Provider<DeviceStorageDisclosureFormatter> {
  private final Provider configRepositoryProvider;

  private final Provider translationManagerProvider;

  private final Provider vendorRepositoryProvider;

  private final Provider logoProviderProvider;

  /**
   * No argument is checked; a null provider fails only later, when get() runs.
   */
  public DeviceStorageFormatterFactory(Provider configRepositoryProvider, Provider translationManagerProvider, Provider vendorRepositoryProvider, Provider logoProviderProvider) {
    this.configRepositoryProvider = configRepositoryProvider;
    this.translationManagerProvider = translationManagerProvider;
    this.vendorRepositoryProvider = vendorRepositoryProvider;
    this.logoProviderProvider = logoProviderProvider;
  }

  @Override
  public DeviceStorageDisclosureFormatter get() {
    // A provider passed in the wrong position gives a value of the wrong type and fails here with
    // ClassCastException, not at construction. Each call builds a new formatter.
    return newInstance((ConfigRepository) configRepositoryProvider.get(), (TranslationManager) translationManagerProvider.get(), (VendorRepository) vendorRepositoryProvider.get(), (LogoProvider) logoProviderProvider.get());
  }

  public static DeviceStorageFormatterFactory create(Provider configRepositoryProvider, Provider translationManagerProvider, Provider vendorRepositoryProvider, Provider logoProviderProvider) {
    return new DeviceStorageFormatterFactory(configRepositoryProvider, translationManagerProvider, vendorRepositoryProvider, logoProviderProvider);
  }

  public static DeviceStorageDisclosureFormatter newInstance(ConfigRepository configRepository, TranslationManager translationManager, VendorRepository vendorRepository, LogoProvider logoProvider) {
    return new DeviceStorageDisclosureFormatter(configRepository, translationManager, vendorRepository, logoProvider);
  }
}
