/*
 * Supplies a GoogleManager from a GoogleConsentStorage and a UserStatusDispatcher, each taken from
 * its provider when get() runs. create only stores the providers, and newInstance passes both
 * values straight to the GoogleManager constructor.
 */
package io.didomi.sdk;

import javax.inject.Provider;

/**
 * Provider-backed factory (written for DidomiComponent): each get() builds GoogleManager from the
 * providers, in the order of the create arguments.
 */
public final class ConsentUpdateFactory implements Provider<GoogleManager> {
  private final Provider googleConsentStorageProvider;

  private final Provider userStatusDispatcherProvider;

  public ConsentUpdateFactory(Provider googleConsentStorageProvider, Provider userStatusDispatcherProvider) {
    this.googleConsentStorageProvider = googleConsentStorageProvider;
    this.userStatusDispatcherProvider = userStatusDispatcherProvider;
  }

  @Override
  public GoogleManager get() {
    // The providers are untyped, so a provider wired to the wrong type surfaces here as a
    // ClassCastException on the first get().
    return newInstance((GoogleConsentStorage) googleConsentStorageProvider.get(), (UserStatusDispatcher) userStatusDispatcherProvider.get());
  }

  public static ConsentUpdateFactory create(Provider googleConsentStorageProvider, Provider userStatusDispatcherProvider) {
    return new ConsentUpdateFactory(googleConsentStorageProvider, userStatusDispatcherProvider);
  }

  public static GoogleManager newInstance(GoogleConsentStorage googleConsentStorage, UserStatusDispatcher userStatusDispatcher) {
    return new GoogleManager(googleConsentStorage, userStatusDispatcher);
  }
}
