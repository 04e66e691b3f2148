/*
 * Supplies a WeatherLocationDao from the KlzDatabase, mirroring the RegionDao factory: get()
 * resolves the database through dbProvider, then AppModule produces the DAO, and a null result is
 * rejected with a NullPointerException.
 */
package com.selvivex.injection.module;

import com.selvivex.data.KlzDatabase;
import com.selvivex.data.dao.WeatherLocationDao;

import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class AppModule_WeatherLocationDao$klzrelaunch_v10_6_3_vc714_liveReleaseFactory implements Provider<WeatherLocationDao> {
  private final AppModule module;

  private final Provider<KlzDatabase> dbProvider;

  private AppModule_WeatherLocationDao$klzrelaunch_v10_6_3_vc714_liveReleaseFactory(
      AppModule module, Provider<KlzDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public WeatherLocationDao get() {
    return weatherLocationDao$klzrelaunch_v10_6_3_vc714_liveRelease(module, dbProvider.get());
  }

  public static AppModule_WeatherLocationDao$klzrelaunch_v10_6_3_vc714_liveReleaseFactory create(
      AppModule module, Provider<KlzDatabase> dbProvider) {
    return new AppModule_WeatherLocationDao$klzrelaunch_v10_6_3_vc714_liveReleaseFactory(module, dbProvider);
  }

  public static WeatherLocationDao weatherLocationDao$klzrelaunch_v10_6_3_vc714_liveRelease(
      AppModule instance, KlzDatabase db) {
    // Callers that already hold a database can use this static method directly and skip
    // dbProvider.
    return Preconditions.checkNotNull(instance.weatherLocationDao$klzrelaunch_v10_6_3_vc714_liveRelease(db));
  }
}
