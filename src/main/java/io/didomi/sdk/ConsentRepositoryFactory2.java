package io.didomi.sdk;

import javax.inject.Provider;
import android.content.SharedPreferences;

/**
 * Builds a UserStatusManager from ten providers. get() constructs a new instance on every call, and
 * this class caches nothing.
 */
public final class ConsentRepositoryFactory2 implements Provider {
  private final Provider configRepositoryProvider;

  private final Provider googleConsentStorageProvider;

  private final Provider dcsRepositoryProvider;

  private final Provider gppRepositoryProvider;

  private final Provider iabStorageRepositoryProvider;

  private final Provider consentStatusCalculatorProvider;

  private final Provider tokenRepositoryProvider;

  private final Provider userIdStoreProvider;

  private final Provider identificationRepositoryProvider;

  private final Provider sharedPreferencesProvider;

  public ConsentRepositoryFactory2(Provider configRepositoryProvider,
      Provider googleConsentStorageProvider,
      Provider dcsRepositoryProvider,
      Provider gppRepositoryProvider,
      Provider iabStorageRepositoryProvider,
      Provider consentStatusCalculatorProvider,
      Provider tokenRepositoryProvider,
      Provider userIdStoreProvider,
      Provider identificationRepositoryProvider,
      Provider sharedPreferencesProvider) {
    this.configRepositoryProvider = configRepositoryProvider;
    this.googleConsentStorageProvider = googleConsentStorageProvider;
    this.dcsRepositoryProvider = dcsRepositoryProvider;
    this.gppRepositoryProvider = gppRepositoryProvider;
    this.iabStorageRepositoryProvider = iabStorageRepositoryProvider;
    this.consentStatusCalculatorProvider = consentStatusCalculatorProvider;
    this.tokenRepositoryProvider = tokenRepositoryProvider;
    this.userIdStoreProvider = userIdStoreProvider;
    this.identificationRepositoryProvider = identificationRepositoryProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public UserStatusManager get() {
    // Providers are matched to parameters by position, not by field name. For example,
    // googleConsentStorageProvider must yield a GoogleConsentStorage and sharedPreferencesProvider a
    // SharedPreferences, or the cast throws ClassCastException. Java evaluates the arguments left
    // to right, so each provider's get() runs in this order. Reordering the constructor or create
    // arguments changes which provider feeds which parameter.
    return newInstance((ConfigRepository) configRepositoryProvider.get(), (GoogleConsentStorage) googleConsentStorageProvider.get(), (DCSRepository) dcsRepositoryProvider.get(), (GppRepository) gppRepositoryProvider.get(), (IabStorageRepository) iabStorageRepositoryProvider.get(), (ConsentStatusCalculator) consentStatusCalculatorProvider.get(), (TokenRepository) tokenRepositoryProvider.get(), (UserIdStore) userIdStoreProvider.get(), (VendorRepository) identificationRepositoryProvider.get(), (SharedPreferences) sharedPreferencesProvider.get());
  }

  public static ConsentRepositoryFactory2 create(
      Provider configRepositoryProvider,
      Provider googleConsentStorageProvider,
      Provider dcsRepositoryProvider,
      Provider gppRepositoryProvider,
      Provider iabStorageRepositoryProvider,
      Provider consentStatusCalculatorProvider,
      Provider tokenRepositoryProvider,
      Provider userIdStoreProvider,
      Provider identificationRepositoryProvider,
      Provider sharedPreferencesProvider) {
    return new ConsentRepositoryFactory2(configRepositoryProvider, googleConsentStorageProvider, dcsRepositoryProvider, gppRepositoryProvider, iabStorageRepositoryProvider, consentStatusCalculatorProvider, tokenRepositoryProvider, userIdStoreProvider, identificationRepositoryProvider, sharedPreferencesProvider);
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
