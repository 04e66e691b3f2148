package io.didomi.sdk;

import javax.inject.Provider;

/**
 * Provider-backed factory (written for DidomiComponent): each get() builds UserAgentProvider from the
 * providers, in the order of the create arguments.
 */
public final class LocalStorageSourceFactory implements Provider<UserAgentProvider> {
  private final InitializationDependencies module;

  public LocalStorageSourceFactory(InitializationDependencies module) {
    this.module = module;
  }

  @Override
  public UserAgentProvider get() {
    return newInstance(module);
  }

  public static LocalStorageSourceFactory create(InitializationDependencies module) {
    return new LocalStorageSourceFactory(module);
  }

  public static UserAgentProvider newInstance(InitializationDependencies module) {
    return module.getUserAgentRepository();
  }
}
