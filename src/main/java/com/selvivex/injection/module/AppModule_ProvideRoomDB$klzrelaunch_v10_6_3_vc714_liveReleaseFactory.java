/*
 * Supplies the KlzDatabase: get() resolves the Application, then the static method passes it to
 * AppModule and throws a NullPointerException if the module returns null. Nothing here holds the
 * database, so whether one instance is shared depends on how this provider is wrapped or on the
 * module itself.
 */
package com.selvivex.injection.module;

import android.app.Application;

import com.selvivex.data.KlzDatabase;

import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class AppModule_ProvideRoomDB$klzrelaunch_v10_6_3_vc714_liveReleaseFactory implements Provider<KlzDatabase> {
  private final AppModule module;

  private final Provider<Application> appProvider;

  private AppModule_ProvideRoomDB$klzrelaunch_v10_6_3_vc714_liveReleaseFactory(AppModule module,
      Provider<Application> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public KlzDatabase get() {
    return provideRoomDB$klzrelaunch_v10_6_3_vc714_liveRelease(module, appProvider.get());
  }

  /**
   * The constructor is private, so create() is the only way to build the factory; both arguments
   * are stored as given.
   */
  public static AppModule_ProvideRoomDB$klzrelaunch_v10_6_3_vc714_liveReleaseFactory create(AppModule module,
      Provider<Application> appProvider) {
    return new AppModule_ProvideRoomDB$klzrelaunch_v10_6_3_vc714_liveReleaseFactory(module, appProvider);
  }

  public static KlzDatabase provideRoomDB$klzrelaunch_v10_6_3_vc714_liveRelease(AppModule instance,
      Application app) {
    return Preconditions.checkNotNull(instance.provideRoomDB$klzrelaunch_v10_6_3_vc714_liveRelease(app));
  }
}
