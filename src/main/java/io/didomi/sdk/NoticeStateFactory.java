/*
 * javax.inject Provider of ConsentNoticeState for the dependency graph. Each get() reads the
 * environment and configuration providers and passes their values, in that order, to the module's
 * createConsentStrategy through newInstance.
 */
package io.didomi.sdk;

import javax.inject.Provider;

/**
 * Provider-backed factory (written for DidomiComponent): each get() builds ConsentNoticeState from the
 * providers, in the order of the create arguments.
 */
public final class NoticeStateFactory implements Provider<ConsentNoticeState> {
  private final ConsentComponentFactory module;

  /**
   * Raw providers: get() casts their values, so a provider giving another type fails there with
   * ClassCastException.
   */
  private final Provider sdkEnvironmentProvider;

  private final Provider configRepositoryProvider;

  public NoticeStateFactory(ConsentComponentFactory module, Provider sdkEnvironmentProvider, Provider configRepositoryProvider) {
    this.module = module;
    this.sdkEnvironmentProvider = sdkEnvironmentProvider;
    this.configRepositoryProvider = configRepositoryProvider;
  }

  @Override
  public ConsentNoticeState get() {
    // Both providers are read on every call; the returned object comes from createConsentStrategy.
    return newInstance(module, (SdkEnvironment) sdkEnvironmentProvider.get(), (ConfigRepository) configRepositoryProvider.get());
  }

  public static NoticeStateFactory create(ConsentComponentFactory module, Provider sdkEnvironmentProvider, Provider configRepositoryProvider) {
    return new NoticeStateFactory(module, sdkEnvironmentProvider, configRepositoryProvider);
  }

  public static ConsentNoticeState newInstance(ConsentComponentFactory module, SdkEnvironment sdkEnvironment, ConfigRepository configRepository) {
    return module.createConsentStrategy(sdkEnvironment, configRepository);
  }
}
