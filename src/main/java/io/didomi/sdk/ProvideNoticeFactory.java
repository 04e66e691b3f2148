package io.didomi.sdk;

import javax.inject.Provider;

public final class ProvideNoticeFactory implements Provider {
  private final Provider keyProvider;

  private final Provider consentProvider;

  private final Provider userProvider;

  public ProvideNoticeFactory(Provider keyProvider,
      Provider consentProvider,
      Provider userProvider) {
    this.keyProvider = keyProvider;
    this.consentProvider = consentProvider;
    this.userProvider = userProvider;
  }

  @Override
  public ConsentStatusCalculator get() {
    // keyProvider supplies the ConfigRepository, consentProvider the VendorRepository and
    // userProvider the TokenRepository. Each call builds a new ConsentStatusCalculator.
    return newInstance((ConfigRepository) keyProvider.get(), (VendorRepository) consentProvider.get(),
        (TokenRepository) userProvider.get());
  }

  public static ProvideNoticeFactory create(Provider keyProvider,
      Provider consentProvider,
      Provider userProvider) {
    return new ProvideNoticeFactory(keyProvider, consentProvider, userProvider);
  }

  public static ConsentStatusCalculator newInstance(ConfigRepository key, VendorRepository consent,
      TokenRepository user) {
    return new ConsentStatusCalculator(key, consent, user);
  }
}
