/*
 * Supplies UserInformationViewModel objects from six providers for configuration, consent,
 * environment, translations, user id and logos. The constructor and create only keep the
 * providers. get resolves them left to right, casts each raw result and calls provide, which
 * builds a new view model with the arguments in the same order. Each get therefore returns a
 * distinct instance.
 */
package io.didomi.sdk;

import javax.inject.Provider;

public final class UserInformationViewModelFactory implements Provider {
  private final Provider configRepositoryProvider;

  private final Provider consentRepositoryProvider;

  private final Provider sdkEnvironmentProvider;

  private final Provider translationManagerProvider;

  private final Provider userIdStoreProvider;

  /**
   * Must yield a LogoProvider. It is resolved last, so a failure in any earlier provider means
   * this one is never called.
   */
  private final Provider logoProviderProvider;

  @Override
  public UserInformationViewModel get() {
    return provide((ConfigRepository) configRepositoryProvider.get(), (ConsentRepository) consentRepositoryProvider.get(), (SdkEnvironment) sdkEnvironmentProvider.get(), (TranslationManager) translationManagerProvider.get(), (UserIdStore) userIdStoreProvider.get(), (LogoProvider) logoProviderProvider.get());
  }

  public static UserInformationViewModelFactory create(Provider configRepositoryProvider,
      Provider consentRepositoryProvider, Provider sdkEnvironmentProvider,
      Provider translationManagerProvider, Provider userIdStoreProvider,
      Provider logoProviderProvider) {
    return new UserInformationViewModelFactory(configRepositoryProvider, consentRepositoryProvider, sdkEnvironmentProvider, translationManagerProvider, userIdStoreProvider, logoProviderProvider);
  }

  /**
   * Static path for already resolved values; passes all six through to the view model constructor
   * unchanged.
   */
  public static UserInformationViewModel provide(ConfigRepository configRepository,
      ConsentRepository consentRepository, SdkEnvironment sdkEnvironment,
      TranslationManager translationManager, UserIdStore userIdStore, LogoProvider logoProvider) {
    return new UserInformationViewModel(configRepository, consentRepository, sdkEnvironment, translationManager, userIdStore, logoProvider);
  }

  /**
   * Assigns providers only; no dependency is resolved at construction.
   */
  public UserInformationViewModelFactory(Provider configRepositoryProvider, Provider consentRepositoryProvider,
      Provider sdkEnvironmentProvider, Provider translationManagerProvider,
      Provider userIdStoreProvider, Provider logoProviderProvider) {
    this.configRepositoryProvider = configRepositoryProvider;
    this.consentRepositoryProvider = consentRepositoryProvider;
    this.sdkEnvironmentProvider = sdkEnvironmentProvider;
    this.translationManagerProvider = translationManagerProvider;
    this.userIdStoreProvider = userIdStoreProvider;
    this.logoProviderProvider = logoProviderProvider;
  }
}
