package io.didomi.sdk;

import android.content.SharedPreferences;

/**
 * Provider-backed factory; get() builds a new UserIdStore on each call.
 */
public final class SharedPreferencesFactory implements xg.d_2 {
  private final xg.d_2 preferencesProvider;

  public SharedPreferencesFactory(xg.d_2 preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public UserIdStore get() {
    // The provider must yield SharedPreferences or the cast throws.
    return newInstance((SharedPreferences) preferencesProvider.get());
  }

  public static SharedPreferencesFactory create(
      xg.d_2 preferencesProvider) {
    return new SharedPreferencesFactory(preferencesProvider);
  }

  public static UserIdStore newInstance(SharedPreferences preferences) {
    return new UserIdStore(preferences);
  }
}
