/*
 * Dagger provider that builds a ConsentStatusCalculator from the config, vendor and token
 * repositories. Each repository is resolved when get runs rather than when the factory is made.
 */
package io.didomi.sdk;

import javax.inject.Provider;

public final class ProvideNoticeFactory implements Provider {
  private final Provider configRepositoryProvider;

  private final Provider vendorRepositoryProvider;

  private final Provider tokenRepositoryProvider;

  /**
   * Only stores the providers; nothing is resolved here.
   */
  public ProvideNoticeFactory(Provider configRepositoryProvider,
      Provider vendorRepositoryProvider,
      Provider tokenRepositoryProvider) {
    this.configRepositoryProvider = configRepositoryProvider;
    this.vendorRepositoryProvider = vendorRepositoryProvider;
    this.tokenRepositoryProvider = tokenRepositoryProvider;
  }

  @Override
  public ConsentStatusCalculator get() {
    // configRepositoryProvider supplies the ConfigRepository, vendorRepositoryProvider the VendorRepository and
    // tokenRepositoryProvider the TokenRepository. Each call builds a new ConsentStatusCalculator.
    return newInstance((ConfigRepository) configRepositoryProvider.get(), (VendorRepository) vendorRepositoryProvider.get(),
        (TokenRepository) tokenRepositoryProvider.get());
  }

  public static ProvideNoticeFactory create(Provider configRepositoryProvider,
      Provider vendorRepositoryProvider,
      Provider tokenRepositoryProvider) {
    return new ProvideNoticeFactory(configRepositoryProvider, vendorRepositoryProvider, tokenRepositoryProvider);
  }

  /**
   * The parameter names key, consent and user do not follow their types. Arguments pass in the
   * order ConfigRepository, VendorRepository, TokenRepository straight to the constructor, with no
   * null check.
   */
  public static ConsentStatusCalculator newInstance(ConfigRepository key, VendorRepository consent,
      TokenRepository user) {
    return new ConsentStatusCalculator(key, consent, user);
  }
}
