/*
 * Supplies the ConfigParams that an InitializationDependencies module returns from
 * getLocalPropertiesRepository. Each get call asks the module again, and a null result makes
 * checkNotNullFromProvides throw NullPointerException.
 */
package io.didomi.sdk;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ThemeConfigFactory implements Provider {
  private final InitializationDependencies module;

  public ThemeConfigFactory(InitializationDependencies module) {
    this.module = module;
  }

  @Override
  public ConfigParams get() {
    return provideThemeConfig(module);
  }

  public static ThemeConfigFactory create(InitializationDependencies module) {
    return new ThemeConfigFactory(module);
  }

  public static ConfigParams provideThemeConfig(InitializationDependencies instance) {
    return Preconditions.checkNotNullFromProvides(instance.getLocalPropertiesRepository());
  }
}
