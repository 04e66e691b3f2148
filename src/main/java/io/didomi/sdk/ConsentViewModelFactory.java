package io.didomi.sdk;

import xg.d_2;

/**
 * Supplies InfoModel from six providers. A new InfoModel is built on every get call.
 */
public final class ConsentViewModelFactory implements d_2<InfoModel> {
  private final d_2<ConfigRepository> configurationProvider;

  private final d_2<ConsentRepository> consentRepositoryProvider;

  private final d_2<SdkEnvironment> contextHelperProvider;

  private final d_2<TranslationManager> languagesHelperProvider;

  private final d_2<UserIdStore> userRepositoryProvider;

  private final d_2<LogoProvider> dataProvider;

  public ConsentViewModelFactory(d_2<ConfigRepository> configurationProvider,
      d_2<ConsentRepository> consentRepositoryProvider,
      d_2<SdkEnvironment> contextHelperProvider,
      d_2<TranslationManager> languagesHelperProvider,
      d_2<UserIdStore> userRepositoryProvider, d_2<LogoProvider> dataProvider) {
    this.configurationProvider = configurationProvider;
    this.consentRepositoryProvider = consentRepositoryProvider;
    this.contextHelperProvider = contextHelperProvider;
    this.languagesHelperProvider = languagesHelperProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.dataProvider = dataProvider;
  }

  @Override
  public InfoModel get() {
    // Order must match provideInstance: configuration, consent, environment, translations, user
    // ids, logos.
    return provideInstance(configurationProvider.get(), consentRepositoryProvider.get(), contextHelperProvider.get(), languagesHelperProvider.get(), userRepositoryProvider.get(), dataProvider.get());
  }

  public static ConsentViewModelFactory create(d_2<ConfigRepository> configurationProvider,
      d_2<ConsentRepository> consentRepositoryProvider,
      d_2<SdkEnvironment> contextHelperProvider,
      d_2<TranslationManager> languagesHelperProvider,
      d_2<UserIdStore> userRepositoryProvider, d_2<LogoProvider> dataProvider) {
    return new ConsentViewModelFactory(configurationProvider, consentRepositoryProvider, contextHelperProvider, languagesHelperProvider, userRepositoryProvider, dataProvider);
  }

  /**
   * Callable directly with resolved objects, bypassing the providers. It always constructs a fresh
   * InfoModel.
   */
  public static InfoModel provideInstance(ConfigRepository configurationRepository,
      ConsentRepository consentRepository, SdkEnvironment contextHelper,
      TranslationManager languagesHelper, UserIdStore userIdStore, LogoProvider logoProvider) {
    return new InfoModel(configurationRepository, consentRepository, contextHelper, languagesHelper, userIdStore, logoProvider);
  }
}
