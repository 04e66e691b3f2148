package io.didomi.sdk;

import android.content.Context;
import io.didomi.sdk.consent.GppEncoder;
import javax.inject.Provider;

/**
 * Provider-backed factory (written for DidomiComponent): each get() builds GppEncoder from the
 * providers, in the order of the create arguments.
 */
public final class ConsentBroadcastFactory implements Provider<GppEncoder> {
  private final Provider a0Provider;

  private final Provider a1Provider;

  public ConsentBroadcastFactory(Provider a0Provider, Provider a1Provider) {
    this.a0Provider = a0Provider;
    this.a1Provider = a1Provider;
  }

  @Override
  public GppEncoder get() {
    return newInstance((Context) a0Provider.get(), (ScriptEvaluator) a1Provider.get());
  }

  public static ConsentBroadcastFactory create(Provider a0Provider, Provider a1Provider) {
    return new ConsentBroadcastFactory(a0Provider, a1Provider);
  }

  public static GppEncoder newInstance(Context a0, ScriptEvaluator a1) {
    return new GppEncoder(a0, a1);
  }
}
