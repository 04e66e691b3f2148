/*
 * Dagger provider that asks SdkModuleFactory for a UserStatusDispatcher each time get is called,
 * resolving the context and config repository first.
 */
package io.didomi.sdk;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import android.content.Context;

/**
 * Builds the UserStatusDispatcher. contextProvider gives the Context and configRepositoryProvider gives the
 * ConfigRepository.
 */
public final class ProvideRepositoryFactory implements Provider {
  private final SdkModuleFactory module;

  private final Provider contextProvider;

  /**
   * Passed on to the module as a Provider and never resolved by this class.
   */
  private final Provider configProvider;

  private final Provider configRepositoryProvider;

  public ProvideRepositoryFactory(SdkModuleFactory module, Provider contextProvider,
      Provider configProvider, Provider configRepositoryProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.configProvider = configProvider;
    this.configRepositoryProvider = configRepositoryProvider;
  }

  @Override
  public UserStatusDispatcher get() {
    // configProvider goes through unresolved, so the module decides whether and when its get runs.
    // The other two are resolved and cast here, throwing ClassCastException on a wrong type.
    return provideInstance(module, (Context) contextProvider.get(), configProvider,
        (ConfigRepository) configRepositoryProvider.get());
  }

  public static ProvideRepositoryFactory create(SdkModuleFactory module,
      Provider contextProvider, Provider configProvider,
      Provider configRepositoryProvider) {
    return new ProvideRepositoryFactory(module, contextProvider, configProvider, configRepositoryProvider);
  }

  public static UserStatusDispatcher provideInstance(SdkModuleFactory module, Context context,
      Provider configProvider, ConfigRepository key) {
    // A null from createUserStatusRepository becomes a NullPointerException through
    // checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(module.createUserStatusRepository(context, configProvider, key));
  }
}
