package io.didomi.sdk;

import android.content.SharedPreferences;
import io.didomi.sdk.consent.GppEncoder;
import javax.inject.Provider;

/**
 * Provider-backed factory (written for DidomiComponent): each get() builds GppRepository from the
 * providers, in the order of the create arguments.
 */
public final class ConsentListenerFactory implements Provider<GppRepository> {
  private final Provider a0Provider;

  private final Provider a1Provider;

  private final Provider a2Provider;

  public ConsentListenerFactory(Provider a0Provider, Provider a1Provider, Provider a2Provider) {
    this.a0Provider = a0Provider;
    this.a1Provider = a1Provider;
    this.a2Provider = a2Provider;
  }

  @Override
  public GppRepository get() {
    return newInstance((ConfigRepository) a0Provider.get(), (SharedPreferences) a1Provider.get(), (GppEncoder) a2Provider.get());
  }

  public static ConsentListenerFactory create(Provider a0Provider, Provider a1Provider, Provider a2Provider) {
    return new ConsentListenerFactory(a0Provider, a1Provider, a2Provider);
  }

  public static GppRepository newInstance(ConfigRepository a0, SharedPreferences a1, GppEncoder a2) {
    return new GppRepository(a0, a1, a2);
  }
}
