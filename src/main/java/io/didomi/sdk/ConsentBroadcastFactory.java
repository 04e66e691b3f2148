/*
 * Supplies a GppEncoder built from a context and a script evaluator, each taken from its own
 * provider when get() runs. create only stores the two providers. newInstance is the plain
 * constructor call that get() delegates to, for callers that already hold both values.
 */
package io.didomi.sdk;

import android.content.Context;
import io.didomi.sdk.consent.GppEncoder;
import javax.inject.Provider;

/**
 * Provider-backed factory (written for DidomiComponent): each get() builds GppEncoder from the
 * providers, in the order of the create arguments.
 */
public final class ConsentBroadcastFactory implements Provider<GppEncoder> {
  private final Provider contextProvider;

  private final Provider scriptEvaluatorProvider;

  public ConsentBroadcastFactory(Provider contextProvider, Provider scriptEvaluatorProvider) {
    this.contextProvider = contextProvider;
    this.scriptEvaluatorProvider = scriptEvaluatorProvider;
  }

  @Override
  public GppEncoder get() {
    // The providers are untyped, so a provider of the wrong type fails only here, with
    // ClassCastException.
    return newInstance((Context) contextProvider.get(), (ScriptEvaluator) scriptEvaluatorProvider.get());
  }

  public static ConsentBroadcastFactory create(Provider contextProvider, Provider scriptEvaluatorProvider) {
    return new ConsentBroadcastFactory(contextProvider, scriptEvaluatorProvider);
  }

  public static GppEncoder newInstance(Context context, ScriptEvaluator scriptEvaluator) {
    return new GppEncoder(context, scriptEvaluator);
  }
}
