package io.didomi.sdk;

import javax.inject.Provider;
import android.content.SharedPreferences;

/**
 * Builds a UserStatusManager from ten providers. get() constructs a new instance on every call, and
 * this class caches nothing.
 */
public final class ConsentRepositoryFactory2 implements Provider {
  private final Provider configRepositoryProvider;

  private final Provider vendorRepositoryProvider;

  private final Provider contextHelperProvider;

  private final Provider consentRepositoryProvider;

  private final Provider tokenRepositoryProvider;

  private final Provider contextProvider;

  private final Provider cookieRepositoryProvider;

  private final Provider connectivityHelperProvider;

  private final Provider identificationRepositoryProvider;

  private final Provider consentStatusRepositoryProvider;

  public ConsentRepositoryFactory2(Provider configRepositoryProvider,
      Provider vendorRepositoryProvider,
      Provider contextHelperProvider,
      Provider consentRepositoryProvider,
      Provider tokenRepositoryProvider,
      Provider contextProvider,
      Provider cookieRepositoryProvider,
      Provider connectivityHelperProvider,
      Provider identificationRepositoryProvider,
      Provider consentStatusRepositoryProvider) {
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
  public UserStatusManager get() {
    // Providers are matched to parameters by position, not by field name. For example,
    // vendorRepositoryProvider must yield a GoogleConsentStorage and consentStatusRepositoryProvider a
    // SharedPreferences, or the cast throws ClassCastException. Java evaluates the arguments left
    // to right, so each provider's get() runs in this order. Reordering the constructor or create
    // arguments changes which provider feeds which parameter.
    return newInstance((ConfigRepository) configRepositoryProvider.get(), (GoogleConsentStorage) vendorRepositoryProvider.get(), (DCSRepository) contextHelperProvider.get(), (GppRepository) consentRepositoryProvider.get(), (IabStorageRepository) tokenRepositoryProvider.get(), (ConsentStatusCalculator) contextProvider.get(), (TokenRepository) cookieRepositoryProvider.get(), (UserIdStore) connectivityHelperProvider.get(), (VendorRepository) identificationRepositoryProvider.get(), (SharedPreferences) consentStatusRepositoryProvider.get());
  }

  public static ConsentRepositoryFactory2 create(
      Provider configRepositoryProvider,
      Provider vendorRepositoryProvider,
      Provider contextHelperProvider,
      Provider consentRepositoryProvider,
      Provider tokenRepositoryProvider,
      Provider contextProvider,
      Provider cookieRepositoryProvider,
      Provider connectivityHelperProvider,
      Provider identificationRepositoryProvider,
      Provider consentStatusRepositoryProvider) {
    return new ConsentRepositoryFactory2(configRepositoryProvider, vendorRepositoryProvider, contextHelperProvider, consentRepositoryProvider, tokenRepositoryProvider, contextProvider, cookieRepositoryProvider, connectivityHelperProvider, identificationRepositoryProvider, consentStatusRepositoryProvider);
  }

  /**
   * Takes values that are already resolved, for callers that build a UserStatusManager without going
   * through providers.
   */
  public static UserStatusManager newInstance(ConfigRepository configRepository,
      GoogleConsentStorage vendorRepository, DCSRepository contextHelper,
      GppRepository consentRepository, IabStorageRepository tokenRepository,
      ConsentStatusCalculator context, TokenRepository cookieRepository,
      UserIdStore connectivityHelper, VendorRepository identificationRepository,
      SharedPreferences consentStatusRepository) {
    return new UserStatusManager(configRepository, vendorRepository, contextHelper, consentRepository, tokenRepository, context, cookieRepository, connectivityHelper, identificationRepository, consentStatusRepository);
  }
}
