package com.selvivex.injection.module;

import com.selvivex.data.KlzDatabase;
import com.selvivex.data.dao.RegionDao;

import inject.DependencyProvider;
import inject.Preconditions;

/**
 * Yields RegionDao from the database supplied by dbProvider. The database is resolved first, so
 * any exception from dbProvider.get() surfaces from this get().
 */
public final class AppModule_RegionDAO$klzrelaunch_v10_6_3_vc714_liveReleaseFactory implements DependencyProvider<RegionDao> {
  private final AppModule module;

  private final DependencyProvider<KlzDatabase> dbProvider;

  private AppModule_RegionDAO$klzrelaunch_v10_6_3_vc714_liveReleaseFactory(AppModule module,
      DependencyProvider<KlzDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public RegionDao get() {
    return regionDAO$klzrelaunch_v10_6_3_vc714_liveRelease(module, dbProvider.get());
  }

  public static AppModule_RegionDAO$klzrelaunch_v10_6_3_vc714_liveReleaseFactory create(
      AppModule module, DependencyProvider<KlzDatabase> dbProvider) {
    return new AppModule_RegionDAO$klzrelaunch_v10_6_3_vc714_liveReleaseFactory(module, dbProvider);
  }

  public static RegionDao regionDAO$klzrelaunch_v10_6_3_vc714_liveRelease(AppModule instance,
      KlzDatabase db) {
    return Preconditions.checkNotNull(instance.regionDAO$klzrelaunch_v10_6_3_vc714_liveRelease(db));
  }
}
