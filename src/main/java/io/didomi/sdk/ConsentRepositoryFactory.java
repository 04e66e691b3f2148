package io.didomi.sdk;

/**
 * Returns a ScriptEvaluator from owner.createComplianceHandler. Both dependencies are resolved
 * again on each get.
 */
public final class ConsentRepositoryFactory implements xg.d_2 {
  private final ConsentProcessorFactory owner;
  private final xg.d_2 configRepositoryProvider;
  private final xg.d_2 dispatcherProvider;
  public ConsentRepositoryFactory(ConsentProcessorFactory owner,
      xg.d_2 configRepositoryProvider, xg.d_2 dispatcherProvider) {
    this.owner = owner;
    this.configRepositoryProvider = configRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }
  @Override
  public ScriptEvaluator get() {
    return provideInstance(owner, (ConfigRepository) configRepositoryProvider.get(), (kotlinx.coroutines.i0_2) dispatcherProvider.get());
  }
  public static ConsentRepositoryFactory create(ConsentProcessorFactory owner,
      xg.d_2 configRepositoryProvider, xg.d_2 dispatcherProvider) {
    return new ConsentRepositoryFactory(owner, configRepositoryProvider, dispatcherProvider);
  }
  public static ScriptEvaluator provideInstance(ConsentProcessorFactory instance,
      ConfigRepository configRepository, kotlinx.coroutines.i0_2 ioDispatcher) {
    // The cast throws ClassCastException if createComplianceHandler yields something that is not a
    // ScriptEvaluator.
    return (ScriptEvaluator) xg.c_2.c(instance.createComplianceHandler(configRepository, ioDispatcher));
  }
}
