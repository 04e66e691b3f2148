/*
 * Supplies a GppRepository from a config repository, shared preferences and a GppEncoder. Each of
 * these is pulled from its provider when get() runs, not when the factory is built. create only
 * stores the three providers, and newInstance passes its arguments to the GppRepository
 * constructor in the same order.
 */
package io.didomi.sdk;

import android.content.SharedPreferences;
import io.didomi.sdk.consent.GppEncoder;
import javax.inject.Provider;

/**
 * Provider-backed factory (written for DidomiComponent): each get() builds GppRepository from the
 * providers, in the order of the create arguments.
 */
public final class ConsentListenerFactory implements Provider<GppRepository> {
  private final Provider configRepositoryProvider;

  private final Provider sharedPreferencesProvider;

  private final Provider gppEncoderProvider;

  public ConsentListenerFactory(Provider configRepositoryProvider, Provider sharedPreferencesProvider, Provider gppEncoderProvider) {
    this.configRepositoryProvider = configRepositoryProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.gppEncoderProvider = gppEncoderProvider;
  }

  @Override
  public GppRepository get() {
    // All three providers are called on every get(), so whether repositories share instances
    // depends on how those providers are scoped.
    return newInstance((ConfigRepository) configRepositoryProvider.get(), (SharedPreferences) sharedPreferencesProvider.get(), (GppEncoder) gppEncoderProvider.get());
  }

  public static ConsentListenerFactory create(Provider configRepositoryProvider, Provider sharedPreferencesProvider, Provider gppEncoderProvider) {
    return new ConsentListenerFactory(configRepositoryProvider, sharedPreferencesProvider, gppEncoderProvider);
  }

  public static GppRepository newInstance(ConfigRepository configRepository, SharedPreferences sharedPreferences, GppEncoder gppEncoder) {
    return new GppRepository(configRepository, sharedPreferences, gppEncoder);
  }
}
