package io.didomi.sdk;

import android.content.SharedPreferences;

/**
 * Creates a new ConsentState on every get call. Each of the four providers is called once per
 * call.
 */
public final class ConsentStateFactory implements xg.d_2<ConsentState> {
  private final xg.d_2<ConfigRepository> configProvider;
  private final xg.d_2<VendorRepository> repositoryProvider;
  private final xg.d_2<ConsentStatusCalculator> helperProvider;
  private final xg.d_2<SharedPreferences> preferencesProvider;

  public ConsentStateFactory(xg.d_2<ConfigRepository> configProvider,
      xg.d_2<VendorRepository> repositoryProvider,
      xg.d_2<ConsentStatusCalculator> helperProvider,
      xg.d_2<SharedPreferences> preferencesProvider) {
    this.configProvider = configProvider;
    this.repositoryProvider = repositoryProvider;
    this.helperProvider = helperProvider;
    this.preferencesProvider = preferencesProvider;
  }

  /**
   * Providers are called in field order, and their results are passed by position.
   */
  @Override
  public ConsentState get() {
    return newInstance(configProvider.get(), repositoryProvider.get(), helperProvider.get(), preferencesProvider.get());
  }

  public static ConsentStateFactory createFromProviders(xg.d_2<ConfigRepository> configProvider,
      xg.d_2<VendorRepository> repositoryProvider,
      xg.d_2<ConsentStatusCalculator> helperProvider,
      xg.d_2<SharedPreferences> preferencesProvider) {
    return new ConsentStateFactory(configProvider, repositoryProvider, helperProvider, preferencesProvider);
  }

  /**
   * Parameters are forwarded to the ConsentState constructor in exactly this order.
   */
  public static ConsentState newInstance(ConfigRepository config, VendorRepository repository,
      ConsentStatusCalculator helper, SharedPreferences preferences) {
    return new ConsentState(config, repository, helper, preferences);
  }
}
