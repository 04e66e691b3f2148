package io.didomi.sdk;

import android.content.Context;

/**
 * Provider-backed factory; get() builds a new DcsScriptRunner on each call.
 */
public final class ContextFactory implements xg.d_2 {
  private final xg.d_2 contextProvider;

  private final xg.d_2 configProvider;

  public ContextFactory(xg.d_2 contextProvider,
      xg.d_2 configProvider) {
    this.contextProvider = contextProvider;
    this.configProvider = configProvider;
  }

  @Override
  public DcsScriptRunner get() {
    // contextProvider must yield a Context and configProvider a ScriptEvaluator, or the casts
    // throw.
    return newInstance((Context) contextProvider.get(), (ScriptEvaluator) configProvider.get());
  }

  public static ContextFactory create(xg.d_2 contextProvider,
      xg.d_2 configProvider) {
    return new ContextFactory(contextProvider, configProvider);
  }

  public static DcsScriptRunner newInstance(Context contextProvider,
      ScriptEvaluator configProvider) {
    return new DcsScriptRunner(contextProvider, configProvider);
  }
}
