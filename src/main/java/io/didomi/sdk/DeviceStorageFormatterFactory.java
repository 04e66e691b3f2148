package io.didomi.sdk;

import javax.inject.Provider;

/**
 * Provider-backed factory (written for DidomiComponent): each get() builds DeviceStorageDisclosureFormatter from the
 * providers, in the order of the create arguments.
 */
public final class DeviceStorageFormatterFactory implements Provider<DeviceStorageDisclosureFormatter> {
  private final Provider a0Provider;

  private final Provider a1Provider;

  private final Provider a2Provider;

  private final Provider a3Provider;

  public DeviceStorageFormatterFactory(Provider a0Provider, Provider a1Provider, Provider a2Provider, Provider a3Provider) {
    this.a0Provider = a0Provider;
    this.a1Provider = a1Provider;
    this.a2Provider = a2Provider;
    this.a3Provider = a3Provider;
  }

  @Override
  public DeviceStorageDisclosureFormatter get() {
    return newInstance((ConfigRepository) a0Provider.get(), (TranslationManager) a1Provider.get(), (VendorRepository) a2Provider.get(), (LogoProvider) a3Provider.get());
  }

  public static DeviceStorageFormatterFactory create(Provider a0Provider, Provider a1Provider, Provider a2Provider, Provider a3Provider) {
    return new DeviceStorageFormatterFactory(a0Provider, a1Provider, a2Provider, a3Provider);
  }

  public static DeviceStorageDisclosureFormatter newInstance(ConfigRepository a0, TranslationManager a1, VendorRepository a2, LogoProvider a3) {
    return new DeviceStorageDisclosureFormatter(a0, a1, a2, a3);
  }
}
