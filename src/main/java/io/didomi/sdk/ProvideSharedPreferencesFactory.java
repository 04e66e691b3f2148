/*
 * Dagger provider for SharedPreferences. get resolves a UserStorageRepository, and provideInstance
 * passes it with PreferencesFactory to createSharedPreferences.
 */
package io.didomi.sdk;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import android.content.SharedPreferences;

/**
 * Gets SharedPreferences from PreferencesFactory for the UserStorageRepository that
 * userStorageRepositoryProvider yields. That repository is fetched again on each get().
 */
public final class ProvideSharedPreferencesFactory implements Provider {
  private final PreferencesFactory module;

  private final Provider userStorageRepositoryProvider;

  public ProvideSharedPreferencesFactory(PreferencesFactory module,
      Provider userStorageRepositoryProvider) {
    this.module = module;
    this.userStorageRepositoryProvider = userStorageRepositoryProvider;
  }

  @Override
  public SharedPreferences get() {
    // A provider yielding anything other than a UserStorageRepository throws ClassCastException at
    // this cast.
    return provideInstance(module, (UserStorageRepository) userStorageRepositoryProvider.get());
  }

  /**
   * Only wraps the constructor; no provider is resolved until get runs.
   */
  public static ProvideSharedPreferencesFactory create(PreferencesFactory module,
      Provider userStorageRepositoryProvider) {
    return new ProvideSharedPreferencesFactory(module, userStorageRepositoryProvider);
  }

  public static SharedPreferences provideInstance(PreferencesFactory module,
      UserStorageRepository storage) {
    // checkNotNullFromProvides turns a null from createSharedPreferences into a
    // NullPointerException, so get never returns null.
    return Preconditions.checkNotNullFromProvides(module.createSharedPreferences(storage));
  }
}
