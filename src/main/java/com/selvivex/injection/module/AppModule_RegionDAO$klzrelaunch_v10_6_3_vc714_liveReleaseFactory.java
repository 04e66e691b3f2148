/*
 * Supplies a RegionDao taken from the KlzDatabase: get() first obtains the database from
 * dbProvider, then asks AppModule for the DAO and requires it to be non-null. The database is
 * resolved on each call, so a single shared database depends on dbProvider itself returning one.
 */
package com.selvivex.injection.module;

import com.selvivex.data.KlzDatabase;
import com.selvivex.data.dao.RegionDao;

import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class AppModule_RegionDAO$klzrelaunch_v10_6_3_vc714_liveReleaseFactory implements Provider<RegionDao> {
  private final AppModule module;

  private final Provider<KlzDatabase> dbProvider;

  private AppModule_RegionDAO$klzrelaunch_v10_6_3_vc714_liveReleaseFactory(AppModule module,
      Provider<KlzDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public RegionDao get() {
    return regionDAO$klzrelaunch_v10_6_3_vc714_liveRelease(module, dbProvider.get());
  }

  public static AppModule_RegionDAO$klzrelaunch_v10_6_3_vc714_liveReleaseFactory create(
      AppModule module, Provider<KlzDatabase> dbProvider) {
    return new AppModule_RegionDAO$klzrelaunch_v10_6_3_vc714_liveReleaseFactory(module, dbProvider);
  }

  public static RegionDao regionDAO$klzrelaunch_v10_6_3_vc714_liveRelease(AppModule instance,
      KlzDatabase db) {
    // A null from the module surfaces here as a NullPointerException rather than reaching the
    // caller.
    return Preconditions.checkNotNull(instance.regionDAO$klzrelaunch_v10_6_3_vc714_liveRelease(db));
  }
}
