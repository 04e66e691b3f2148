package io.didomi.sdk;

import javax.inject.Provider;
import android.content.Context;

/**
 * Provider-backed factory; get() builds a new DcsScriptRunner on each call.
 */
public final class ContextFactory implements Provider {
  private final Provider contextProvider;

  private final Provider configProvider;

  public ContextFactory(Provider contextProvider,
      Provider configProvider) {
    this.contextProvider = contextProvider;
    this.configProvider = configProvider;
  }

  @Override
  public DcsScriptRunner get() {
    // contextProvider must yield a Context and configProvider a ScriptEvaluator, or the casts
    // throw.
    return newInstance((Context) contextProvider.get(), (ScriptEvaluator) configProvider.get());
  }

  public static ContextFactory create(Provider contextProvider,
      Provider configProvider) {
    return new ContextFactory(contextProvider, configProvider);
  }

  public static DcsScriptRunner newInstance(Context contextProvider,
      ScriptEvaluator configProvider) {
    return new DcsScriptRunner(contextProvider, configProvider);
  }
}
