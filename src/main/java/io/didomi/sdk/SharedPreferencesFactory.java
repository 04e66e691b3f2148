/*
 * Provider that wraps a SharedPreferences instance in a new UserIdStore each time get is called.
 * create only stores the preferences provider, and newInstance performs the construction.
 */
package io.didomi.sdk;

import javax.inject.Provider;
import android.content.SharedPreferences;

public final class SharedPreferencesFactory implements Provider {
  private final Provider preferencesProvider;

  public SharedPreferencesFactory(Provider preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public UserIdStore get() {
    // A preferences provider that returns anything other than SharedPreferences makes this cast
    // throw ClassCastException.
    return newInstance((SharedPreferences) preferencesProvider.get());
  }

  public static SharedPreferencesFactory create(
      Provider preferencesProvider) {
    return new SharedPreferencesFactory(preferencesProvider);
  }

  public static UserIdStore newInstance(SharedPreferences preferences) {
    return new UserIdStore(preferences);
  }
}
