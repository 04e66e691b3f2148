package io.didomi.sdk;

import android.content.Context;

/**
 * Builds the UserStatusDispatcher. contextProvider gives the Context and keyProvider gives the
 * ConfigRepository.
 */
public final class ProvideRepositoryFactory implements xg.d_2 {
  private final SdkModuleFactory module;

  private final xg.d_2 contextProvider;

  private final xg.d_2 configProvider;

  private final xg.d_2 keyProvider;

  public ProvideRepositoryFactory(SdkModuleFactory module, xg.d_2 contextProvider,
      xg.d_2 configProvider, xg.d_2 keyProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.configProvider = configProvider;
    this.keyProvider = keyProvider;
  }

  @Override
  public UserStatusDispatcher get() {
    // configProvider is handed on as the provider itself, not resolved, so this get() fetches no
    // config value.
    return provideInstance(module, (Context) contextProvider.get(), configProvider,
        (ConfigRepository) keyProvider.get());
  }

  public static ProvideRepositoryFactory create(SdkModuleFactory module,
      xg.d_2 contextProvider, xg.d_2 configProvider,
      xg.d_2 keyProvider) {
    return new ProvideRepositoryFactory(module, contextProvider, configProvider, keyProvider);
  }

  public static UserStatusDispatcher provideInstance(SdkModuleFactory module, Context context,
      hi.a_2 configProvider, ConfigRepository key) {
    return (UserStatusDispatcher) xg.c_2.c(module.createUserStatusRepository(context, configProvider, key));
  }
}
