package io.didomi.sdk;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import android.content.SharedPreferences;

/**
 * Gets SharedPreferences from PreferencesFactory for the UserStorageRepository that
 * storageProvider yields. That repository is fetched again on each get().
 */
public final class ProvideSharedPreferencesFactory implements Provider {
  private final PreferencesFactory module;

  private final Provider storageProvider;

  public ProvideSharedPreferencesFactory(PreferencesFactory module,
      Provider storageProvider) {
    this.module = module;
    this.storageProvider = storageProvider;
  }

  @Override
  public SharedPreferences get() {
    return provideInstance(module, (UserStorageRepository) storageProvider.get());
  }

  public static ProvideSharedPreferencesFactory create(PreferencesFactory module,
      Provider storageProvider) {
    return new ProvideSharedPreferencesFactory(module, storageProvider);
  }

  public static SharedPreferences provideInstance(PreferencesFactory module,
      UserStorageRepository storage) {
    return Preconditions.checkNotNullFromProvides(module.createSharedPreferences(storage));
  }
}
