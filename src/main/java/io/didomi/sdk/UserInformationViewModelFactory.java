package io.didomi.sdk;

/**
 * Builds UserInformationViewModel from six providers, read only when get() runs.
 */
public final class UserInformationViewModelFactory implements xg.d_2 {
  private final xg.d_2 configRepositoryProvider;

  private final xg.d_2 consentRepositoryProvider;

  private final xg.d_2 sdkEnvironmentProvider;

  private final xg.d_2 translationManagerProvider;

  private final xg.d_2 userIdStoreProvider;

  private final xg.d_2 logoProviderProvider;

  /**
   * Each call resolves all six providers and returns a new view model instance.
   */
  @Override
  public UserInformationViewModel get() {
    // A provider yielding the wrong type fails here with ClassCastException.
    return provide((ConfigRepository) configRepositoryProvider.get(), (ConsentRepository) consentRepositoryProvider.get(), (SdkEnvironment) sdkEnvironmentProvider.get(), (TranslationManager) translationManagerProvider.get(), (UserIdStore) userIdStoreProvider.get(), (LogoProvider) logoProviderProvider.get());
  }

  public static UserInformationViewModelFactory create(xg.d_2 configRepositoryProvider,
      xg.d_2 consentRepositoryProvider, xg.d_2 sdkEnvironmentProvider,
      xg.d_2 translationManagerProvider, xg.d_2 userIdStoreProvider,
      xg.d_2 logoProviderProvider) {
    return new UserInformationViewModelFactory(configRepositoryProvider, consentRepositoryProvider, sdkEnvironmentProvider, translationManagerProvider, userIdStoreProvider, logoProviderProvider);
  }

  /**
   * Builds the view model straight from resolved dependencies, bypassing the providers.
   */
  public static UserInformationViewModel provide(ConfigRepository configRepository,
      ConsentRepository consentRepository, SdkEnvironment sdkEnvironment,
      TranslationManager translationManager, UserIdStore userIdStore, LogoProvider logoProvider) {
    return new UserInformationViewModel(configRepository, consentRepository, sdkEnvironment, translationManager, userIdStore, logoProvider);
  }

  /**
   * Stores the providers without reading any of them.
   */
  public UserInformationViewModelFactory(xg.d_2 configRepositoryProvider, xg.d_2 consentRepositoryProvider,
      xg.d_2 sdkEnvironmentProvider, xg.d_2 translationManagerProvider,
      xg.d_2 userIdStoreProvider, xg.d_2 logoProviderProvider) {
    this.configRepositoryProvider = configRepositoryProvider;
    this.consentRepositoryProvider = consentRepositoryProvider;
    this.sdkEnvironmentProvider = sdkEnvironmentProvider;
    this.translationManagerProvider = translationManagerProvider;
    this.userIdStoreProvider = userIdStoreProvider;
    this.logoProviderProvider = logoProviderProvider;
  }
}
