package io.didomi.sdk;

import javax.inject.Provider;

/**
 * Provider-backed factory (written for DidomiComponent): each get() builds GoogleManager from the
 * providers, in the order of the create arguments.
 */
public final class ConsentUpdateFactory implements Provider<GoogleManager> {
  private final Provider a0Provider;

  private final Provider a1Provider;

  public ConsentUpdateFactory(Provider a0Provider, Provider a1Provider) {
    this.a0Provider = a0Provider;
    this.a1Provider = a1Provider;
  }

  @Override
  public GoogleManager get() {
    return newInstance((GoogleConsentStorage) a0Provider.get(), (UserStatusDispatcher) a1Provider.get());
  }

  public static ConsentUpdateFactory create(Provider a0Provider, Provider a1Provider) {
    return new ConsentUpdateFactory(a0Provider, a1Provider);
  }

  public static GoogleManager newInstance(GoogleConsentStorage a0, UserStatusDispatcher a1) {
    return new GoogleManager(a0, a1);
  }
}
