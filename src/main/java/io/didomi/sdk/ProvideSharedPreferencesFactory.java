package io.didomi.sdk;

import android.content.SharedPreferences;

/**
 * Gets SharedPreferences from PreferencesFactory for the UserStorageRepository that
 * storageProvider yields. That repository is fetched again on each get().
 */
public final class ProvideSharedPreferencesFactory implements xg.d_2 {
  private final PreferencesFactory module;

  private final xg.d_2 storageProvider;

  public ProvideSharedPreferencesFactory(PreferencesFactory module,
      xg.d_2 storageProvider) {
    this.module = module;
    this.storageProvider = storageProvider;
  }

  @Override
  public SharedPreferences get() {
    return provideInstance(module, (UserStorageRepository) storageProvider.get());
  }

  public static ProvideSharedPreferencesFactory create(PreferencesFactory module,
      xg.d_2 storageProvider) {
    return new ProvideSharedPreferencesFactory(module, storageProvider);
  }

  public static SharedPreferences provideInstance(PreferencesFactory module,
      UserStorageRepository storage) {
    return (SharedPreferences) xg.c_2.c(module.createSharedPreferences(storage));
  }
}
