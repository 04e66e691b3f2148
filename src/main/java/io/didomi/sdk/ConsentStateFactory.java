/*
 * Supplies GoogleConsentStorage through the javax.inject Provider interface. The constructor
 * stores four providers, and get pulls one value from each and hands them to the static
 * newInstance, which calls the storage constructor. Callers that already hold the four
 * dependencies can call newInstance directly and skip the providers.
 */
package io.didomi.sdk;

import javax.inject.Provider;
import android.content.SharedPreferences;

/**
 * Creates a new GoogleConsentStorage on every get call. Each of the four providers is called once per
 * call.
 */
public final class ConsentStateFactory implements Provider<GoogleConsentStorage> {
  private final Provider<ConfigRepository> configProvider;
  private final Provider<VendorRepository> repositoryProvider;
  private final Provider<ConsentStatusCalculator> helperProvider;
  private final Provider<SharedPreferences> preferencesProvider;

  public ConsentStateFactory(Provider<ConfigRepository> configProvider,
      Provider<VendorRepository> repositoryProvider,
      Provider<ConsentStatusCalculator> helperProvider,
      Provider<SharedPreferences> preferencesProvider) {
    this.configProvider = configProvider;
    this.repositoryProvider = repositoryProvider;
    this.helperProvider = helperProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public GoogleConsentStorage get() {
    // Java evaluates arguments left to right, so the providers are queried as config, repository,
    // helper, preferences; if one throws, the later ones are not called and no storage is built.
    return newInstance(configProvider.get(), repositoryProvider.get(), helperProvider.get(), preferencesProvider.get());
  }

  /**
   * Static twin of the constructor with no checks, so a null provider fails only when get calls
   * it.
   */
  public static ConsentStateFactory createFromProviders(Provider<ConfigRepository> configProvider,
      Provider<VendorRepository> repositoryProvider,
      Provider<ConsentStatusCalculator> helperProvider,
      Provider<SharedPreferences> preferencesProvider) {
    return new ConsentStateFactory(configProvider, repositoryProvider, helperProvider, preferencesProvider);
  }

  /**
   * Parameters are forwarded to the GoogleConsentStorage constructor in exactly this order.
   */
  public static GoogleConsentStorage newInstance(ConfigRepository config, VendorRepository repository,
      ConsentStatusCalculator helper, SharedPreferences preferences) {
    return new GoogleConsentStorage(config, repository, helper, preferences);
  }
}
