/*
 * Wires a UserInformationViewModel from a ConfigRepository, a ConsentRepository, an
 * SdkEnvironment, a TranslationManager, a UserIdStore and a LogoProvider. The constructor only
 * stores the providers. get resolves all six in that order and passes them to provideInstance, so
 * the view model sees whatever each provider returns at that moment.
 */
package io.didomi.sdk;

import javax.inject.Provider;


/**
 * Supplies UserInformationViewModel from six providers. A new UserInformationViewModel is built on every get call.
 */
public final class ConsentViewModelFactory implements Provider<UserInformationViewModel> {
  private final Provider<ConfigRepository> configurationProvider;

  private final Provider<ConsentRepository> consentRepositoryProvider;

  private final Provider<SdkEnvironment> contextHelperProvider;

  private final Provider<TranslationManager> languagesHelperProvider;

  private final Provider<UserIdStore> userRepositoryProvider;

  private final Provider<LogoProvider> logoProviderProvider;

  public ConsentViewModelFactory(Provider<ConfigRepository> configurationProvider,
      Provider<ConsentRepository> consentRepositoryProvider,
      Provider<SdkEnvironment> contextHelperProvider,
      Provider<TranslationManager> languagesHelperProvider,
      Provider<UserIdStore> userRepositoryProvider, Provider<LogoProvider> logoProviderProvider) {
    this.configurationProvider = configurationProvider;
    this.consentRepositoryProvider = consentRepositoryProvider;
    this.contextHelperProvider = contextHelperProvider;
    this.languagesHelperProvider = languagesHelperProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.logoProviderProvider = logoProviderProvider;
  }

  @Override
  public UserInformationViewModel get() {
    // The repository factories in this package null-check their result, but this one does not:
    // provideInstance returns the new object directly.
    return provideInstance(configurationProvider.get(), consentRepositoryProvider.get(), contextHelperProvider.get(), languagesHelperProvider.get(), userRepositoryProvider.get(), logoProviderProvider.get());
  }

  public static ConsentViewModelFactory create(Provider<ConfigRepository> configurationProvider,
      Provider<ConsentRepository> consentRepositoryProvider,
      Provider<SdkEnvironment> contextHelperProvider,
      Provider<TranslationManager> languagesHelperProvider,
      Provider<UserIdStore> userRepositoryProvider, Provider<LogoProvider> logoProviderProvider) {
    // create stores the providers without resolving any of them, so building the factory triggers
    // no dependency creation.
    return new ConsentViewModelFactory(configurationProvider, consentRepositoryProvider, contextHelperProvider, languagesHelperProvider, userRepositoryProvider, logoProviderProvider);
  }

  /**
   * Callable directly with resolved objects, bypassing the providers. It always constructs a fresh
   * UserInformationViewModel.
   */
  public static UserInformationViewModel provideInstance(ConfigRepository configurationRepository,
      ConsentRepository consentRepository, SdkEnvironment contextHelper,
      TranslationManager languagesHelper, UserIdStore userIdStore, LogoProvider logoProvider) {
    // Argument order must match the UserInformationViewModel constructor: configuration, consent,
    // environment, translations, user id store, then logo.
    return new UserInformationViewModel(configurationRepository, consentRepository, contextHelper, languagesHelper, userIdStore, logoProvider);
  }
}
