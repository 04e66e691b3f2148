/*
 * Supplies a HoroscopeItemDao that AppModule builds from a KlzDatabase. get() fetches the database
 * from dbProvider, passes it to the module, and null-checks what comes back.
 */
package com.selvivex.injection.module;

import com.selvivex.data.KlzDatabase;
import com.selvivex.data.dao.HoroscopeItemDao;

import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class AppModule_HoroscopeItemDao$klzrelaunch_v10_6_3_vc714_liveReleaseFactory
    implements Provider<HoroscopeItemDao> {
  private final AppModule module;

  /**
   * The database is not requested when the factory is created. It is requested only inside get(),
   * once per call.
   */
  private final Provider<KlzDatabase> dbProvider;

  private AppModule_HoroscopeItemDao$klzrelaunch_v10_6_3_vc714_liveReleaseFactory(AppModule module,
      Provider<KlzDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public HoroscopeItemDao get() {
    return horoscopeItemDao$klzrelaunch_v10_6_3_vc714_liveRelease(module, dbProvider.get());
  }

  public static AppModule_HoroscopeItemDao$klzrelaunch_v10_6_3_vc714_liveReleaseFactory create(
      AppModule module, Provider<KlzDatabase> dbProvider) {
    return new AppModule_HoroscopeItemDao$klzrelaunch_v10_6_3_vc714_liveReleaseFactory(module, dbProvider);
  }

  public static HoroscopeItemDao horoscopeItemDao$klzrelaunch_v10_6_3_vc714_liveRelease(
      AppModule module, KlzDatabase db) {
    // If the module returns null, checkNotNull throws NullPointerException instead of returning a
    // missing DAO.
    return Preconditions.checkNotNull(module.horoscopeItemDao$klzrelaunch_v10_6_3_vc714_liveRelease(db));
  }
}
