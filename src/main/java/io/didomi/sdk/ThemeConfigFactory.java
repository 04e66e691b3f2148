package io.didomi.sdk;

public final class ThemeConfigFactory implements xg.d_2 {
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

  /**
   * Reads getLocalPropertiesRepository from the module. get() repeats this call every time, and
   * this factory caches nothing.
   */
  public static ConfigParams provideThemeConfig(InitializationDependencies instance) {
    return (ConfigParams) xg.c_2.c(instance.getLocalPropertiesRepository());
  }
}
