/*
 * Supplies an InterestItemDao by pairing a KlzDatabase from dbProvider with the AppModule method
 * that builds the DAO from it. Every get() repeats both the database lookup and the module call.
 */
package com.selvivex.injection.module;

import com.selvivex.data.KlzDatabase;
import com.selvivex.data.dao.InterestItemDao;

import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class AppModule_InterestDao$klzrelaunch_v10_6_3_vc714_liveReleaseFactory
    implements Provider<InterestItemDao> {
  private final AppModule module;

  private final Provider<KlzDatabase> dbProvider;

  private AppModule_InterestDao$klzrelaunch_v10_6_3_vc714_liveReleaseFactory(AppModule module,
      Provider<KlzDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public InterestItemDao get() {
    return interestDao$klzrelaunch_v10_6_3_vc714_liveRelease(module, dbProvider.get());
  }

  /**
   * create() is the only entry point, since the constructor is private. It stores the providers
   * without calling them.
   */
  public static AppModule_InterestDao$klzrelaunch_v10_6_3_vc714_liveReleaseFactory create(
      AppModule module, Provider<KlzDatabase> dbProvider) {
    return new AppModule_InterestDao$klzrelaunch_v10_6_3_vc714_liveReleaseFactory(module, dbProvider);
  }

  public static InterestItemDao interestDao$klzrelaunch_v10_6_3_vc714_liveRelease(AppModule module,
      KlzDatabase db) {
    // A null result from the module is turned into a NullPointerException here.
    return Preconditions.checkNotNull(module.interestDao$klzrelaunch_v10_6_3_vc714_liveRelease(db));
  }
}
