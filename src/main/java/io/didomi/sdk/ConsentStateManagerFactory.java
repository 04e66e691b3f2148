package io.didomi.sdk;

import javax.inject.Provider;

/**
 * Provider-backed factory (written for DidomiComponent): each get() builds ConsentStateManager from the
 * providers, in the order of the create arguments.
 */
public final class ConsentStateManagerFactory implements Provider<ConsentStateManager> {
  private final ConsentComponentFactory module;

  public ConsentStateManagerFactory(ConsentComponentFactory module) {
    this.module = module;
  }

  @Override
  public ConsentStateManager get() {
    return newInstance(module);
  }

  public static ConsentStateManagerFactory create(ConsentComponentFactory module) {
    return new ConsentStateManagerFactory(module);
  }

  public static ConsentStateManager newInstance(ConsentComponentFactory module) {
    return module.provideSettings();
  }
}
