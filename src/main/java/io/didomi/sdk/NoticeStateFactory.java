package io.didomi.sdk;

import javax.inject.Provider;

/**
 * Provider-backed factory (written for DidomiComponent): each get() builds ConsentNoticeState from the
 * providers, in the order of the create arguments.
 */
public final class NoticeStateFactory implements Provider<ConsentNoticeState> {
  private final ConsentComponentFactory module;

  private final Provider a0Provider;

  private final Provider a1Provider;

  public NoticeStateFactory(ConsentComponentFactory module, Provider a0Provider, Provider a1Provider) {
    this.module = module;
    this.a0Provider = a0Provider;
    this.a1Provider = a1Provider;
  }

  @Override
  public ConsentNoticeState get() {
    return newInstance(module, (SdkEnvironment) a0Provider.get(), (ConfigRepository) a1Provider.get());
  }

  public static NoticeStateFactory create(ConsentComponentFactory module, Provider a0Provider, Provider a1Provider) {
    return new NoticeStateFactory(module, a0Provider, a1Provider);
  }

  public static ConsentNoticeState newInstance(ConsentComponentFactory module, SdkEnvironment a0, ConfigRepository a1) {
    return module.createConsentStrategy(a0, a1);
  }
}
