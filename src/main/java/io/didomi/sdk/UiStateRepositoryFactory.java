/*
 * Supplies a UIStateRepository from SdkModuleProvider.provideDefaultSettings, which needs no other
 * dependency.
 */
package io.didomi.sdk;

import dagger.internal.Preconditions;
import javax.inject.Provider;


public final class UiStateRepositoryFactory implements Provider<UIStateRepository> {
  private final SdkModuleProvider module;

  public UiStateRepositoryFactory(SdkModuleProvider module) {
    this.module = module;
  }

  @Override
  public UIStateRepository get() {
    return provideUiStateRepository(module);
  }

  public static UiStateRepositoryFactory create(SdkModuleProvider module) {
    return new UiStateRepositoryFactory(module);
  }

  public static UIStateRepository provideUiStateRepository(SdkModuleProvider module) {
    // The module is called again on every get with no caching in this class; a null result throws
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideDefaultSettings());
  }
}
