/*
 * Supplies a ScriptEvaluator to the dependency graph by handing a config repository and a
 * coroutine dispatcher to the owner's createComplianceHandler. get pulls both values from their
 * providers on every call and runs the module method again, so nothing is cached here.
 * provideInstance performs the same step for callers that already hold the arguments.
 */
package io.didomi.sdk;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineDispatcher;

public final class ConsentRepositoryFactory implements Provider {
  private final ConsentProcessorFactory owner;
  private final Provider configRepositoryProvider;
  private final Provider dispatcherProvider;
  public ConsentRepositoryFactory(ConsentProcessorFactory owner,
      Provider configRepositoryProvider, Provider dispatcherProvider) {
    this.owner = owner;
    this.configRepositoryProvider = configRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }
  @Override
  public ScriptEvaluator get() {
    return provideInstance(owner, (ConfigRepository) configRepositoryProvider.get(), (CoroutineDispatcher) dispatcherProvider.get());
  }
  public static ConsentRepositoryFactory create(ConsentProcessorFactory owner,
      Provider configRepositoryProvider, Provider dispatcherProvider) {
    return new ConsentRepositoryFactory(owner, configRepositoryProvider, dispatcherProvider);
  }
  public static ScriptEvaluator provideInstance(ConsentProcessorFactory instance,
      ConfigRepository configRepository, CoroutineDispatcher ioDispatcher) {
    // A null from the module method is turned into a NullPointerException here instead of being
    // returned.
    return Preconditions.checkNotNullFromProvides(instance.createComplianceHandler(configRepository, ioDispatcher));
  }
}
