package io.didomi.sdk;

public final class ProvideNoticeFactory implements xg.d_2 {
  private final xg.d_2 keyProvider;

  private final xg.d_2 consentProvider;

  private final xg.d_2 userProvider;

  public ProvideNoticeFactory(xg.d_2 keyProvider,
      xg.d_2 consentProvider,
      xg.d_2 userProvider) {
    this.keyProvider = keyProvider;
    this.consentProvider = consentProvider;
    this.userProvider = userProvider;
  }

  @Override
  public ConsentStatusCalculator get() {
    // keyProvider supplies the ConfigRepository, consentProvider the VendorRepository and
    // userProvider the ConsentTokenRepository. Each call builds a new ConsentStatusCalculator.
    return newInstance((ConfigRepository) keyProvider.get(), (VendorRepository) consentProvider.get(),
        (ConsentTokenRepository) userProvider.get());
  }

  public static ProvideNoticeFactory create(xg.d_2 keyProvider,
      xg.d_2 consentProvider,
      xg.d_2 userProvider) {
    return new ProvideNoticeFactory(keyProvider, consentProvider, userProvider);
  }

  public static ConsentStatusCalculator newInstance(ConfigRepository key, VendorRepository consent,
      ConsentTokenRepository user) {
    return new ConsentStatusCalculator(key, consent, user);
  }
}
