package io.didomi.sdk;

public final class TranslationManagerFactory implements xg.d_2 {
  private final xg.d_2 configRepositoryProvider;
  private final xg.d_2 localizedResourcesProvider;
  private final xg.d_2 parametersProvider;
  public TranslationManagerFactory(xg.d_2 configRepositoryProvider, xg.d_2 localizedResourcesProvider,
                                   xg.d_2 parametersProvider) {
    this.configRepositoryProvider = configRepositoryProvider;
    this.localizedResourcesProvider = localizedResourcesProvider;
    this.parametersProvider = parametersProvider;
  }
  @Override
  public TranslationManager get() {
    // Each get builds a new TranslationManager. The three providers are resolved in parameter
    // order, and a wrong type throws ClassCastException here.
    return newInstance((ConfigRepository) configRepositoryProvider.get(), (LocalizedResources) localizedResourcesProvider.get(), (DidomiInitializeParameters) parametersProvider.get());
  }
  public static TranslationManagerFactory create(xg.d_2 configRepositoryProvider,
      xg.d_2 localizedResourcesProvider, xg.d_2 parametersProvider) {
    return new TranslationManagerFactory(configRepositoryProvider, localizedResourcesProvider, parametersProvider);
  }
  /**
   * Static path for callers that already hold the three dependencies, and it skips the providers
   * entirely.
   */
  public static TranslationManager newInstance(ConfigRepository configRepository,
      LocalizedResources localizedResources, DidomiInitializeParameters parameters) {
    return new TranslationManager(configRepository, localizedResources, parameters);
  }
}
