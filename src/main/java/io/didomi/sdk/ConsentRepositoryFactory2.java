package io.didomi.sdk;

import android.content.SharedPreferences;

/**
 * Builds a LocaleProvider from ten providers. get() constructs a new instance on every call, and
 * this class caches nothing.
 */
public final class ConsentRepositoryFactory2 implements xg.d_2 {
  private final xg.d_2 configRepositoryProvider;

  private final xg.d_2 vendorRepositoryProvider;

  private final xg.d_2 contextHelperProvider;

  private final xg.d_2 consentRepositoryProvider;

  private final xg.d_2 tokenRepositoryProvider;

  private final xg.d_2 contextProvider;

  private final xg.d_2 cookieRepositoryProvider;

  private final xg.d_2 connectivityHelperProvider;

  private final xg.d_2 identificationRepositoryProvider;

  private final xg.d_2 consentStatusRepositoryProvider;

  public ConsentRepositoryFactory2(xg.d_2 configRepositoryProvider,
      xg.d_2 vendorRepositoryProvider,
      xg.d_2 contextHelperProvider,
      xg.d_2 consentRepositoryProvider,
      xg.d_2 tokenRepositoryProvider,
      xg.d_2 contextProvider,
      xg.d_2 cookieRepositoryProvider,
      xg.d_2 connectivityHelperProvider,
      xg.d_2 identificationRepositoryProvider,
      xg.d_2 consentStatusRepositoryProvider) {
    this.configRepositoryProvider = configRepositoryProvider;
    this.vendorRepositoryProvider = vendorRepositoryProvider;
    this.contextHelperProvider = contextHelperProvider;
    this.consentRepositoryProvider = consentRepositoryProvider;
    this.tokenRepositoryProvider = tokenRepositoryProvider;
    this.contextProvider = contextProvider;
    this.cookieRepositoryProvider = cookieRepositoryProvider;
    this.connectivityHelperProvider = connectivityHelperProvider;
    this.identificationRepositoryProvider = identificationRepositoryProvider;
    this.consentStatusRepositoryProvider = consentStatusRepositoryProvider;
  }

  @Override
  public LocaleProvider get() {
    // Providers are matched to parameters by position, not by field name. For example,
    // vendorRepositoryProvider must yield a ConsentState and consentStatusRepositoryProvider a
    // SharedPreferences, or the cast throws ClassCastException. Java evaluates the arguments left
    // to right, so each provider's get() runs in this order. Reordering the constructor or create
    // arguments changes which provider feeds which parameter.
    return newInstance((ConfigurationRepository) configRepositoryProvider.get(), (ConsentState) vendorRepositoryProvider.get(), (CookieRepository) contextHelperProvider.get(), (GppRepository) consentRepositoryProvider.get(), (IabStorageRepository) tokenRepositoryProvider.get(), (PreferenceHelper) contextProvider.get(), (TokenRepository) cookieRepositoryProvider.get(), (StorageManager) connectivityHelperProvider.get(), (ConfigHelper) identificationRepositoryProvider.get(), (SharedPreferences) consentStatusRepositoryProvider.get());
  }

  public static ConsentRepositoryFactory2 create(
      xg.d_2 configRepositoryProvider,
      xg.d_2 vendorRepositoryProvider,
      xg.d_2 contextHelperProvider,
      xg.d_2 consentRepositoryProvider,
      xg.d_2 tokenRepositoryProvider,
      xg.d_2 contextProvider,
      xg.d_2 cookieRepositoryProvider,
      xg.d_2 connectivityHelperProvider,
      xg.d_2 identificationRepositoryProvider,
      xg.d_2 consentStatusRepositoryProvider) {
    return new ConsentRepositoryFactory2(configRepositoryProvider, vendorRepositoryProvider, contextHelperProvider, consentRepositoryProvider, tokenRepositoryProvider, contextProvider, cookieRepositoryProvider, connectivityHelperProvider, identificationRepositoryProvider, consentStatusRepositoryProvider);
  }

  /**
   * Takes values that are already resolved, for callers that build a LocaleProvider without going
   * through providers.
   */
  public static LocaleProvider newInstance(ConfigurationRepository configRepository,
      ConsentState vendorRepository, CookieRepository contextHelper,
      GppRepository consentRepository, IabStorageRepository tokenRepository,
      PreferenceHelper context, TokenRepository cookieRepository,
      StorageManager connectivityHelper, ConfigHelper identificationRepository,
      SharedPreferences consentStatusRepository) {
    return new LocaleProvider(configRepository, vendorRepository, contextHelper, consentRepository, tokenRepository, context, cookieRepository, connectivityHelper, identificationRepository, consentStatusRepository);
  }
}
