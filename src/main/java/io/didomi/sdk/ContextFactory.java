/*
 * Provider that builds a DcsScriptRunner from an Android Context and a ScriptEvaluator, taking
 * each from its provider at the moment get is called. create only stores the two providers.
 * newInstance is the direct constructor call that get delegates to.
 */
package io.didomi.sdk;

import javax.inject.Provider;
import android.content.Context;

public final class ContextFactory implements Provider {
  private final Provider contextProvider;

  private final Provider scriptEvaluatorProvider;

  public ContextFactory(Provider contextProvider,
      Provider scriptEvaluatorProvider) {
    this.contextProvider = contextProvider;
    this.scriptEvaluatorProvider = scriptEvaluatorProvider;
  }

  @Override
  public DcsScriptRunner get() {
    // contextProvider must yield a Context and scriptEvaluatorProvider a ScriptEvaluator, or the casts
    // throw.
    return newInstance((Context) contextProvider.get(), (ScriptEvaluator) scriptEvaluatorProvider.get());
  }

  public static ContextFactory create(Provider contextProvider,
      Provider scriptEvaluatorProvider) {
    return new ContextFactory(contextProvider, scriptEvaluatorProvider);
  }

  /**
   * Callers that already hold both dependencies can use this without building a factory.
   */
  public static DcsScriptRunner newInstance(Context contextProvider,
      ScriptEvaluator scriptEvaluatorProvider) {
    return new DcsScriptRunner(contextProvider, scriptEvaluatorProvider);
  }
}
