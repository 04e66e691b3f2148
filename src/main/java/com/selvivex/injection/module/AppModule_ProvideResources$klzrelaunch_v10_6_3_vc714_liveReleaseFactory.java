/*
 * Supplies Resources to callers that hold a Provider: get() pulls the Application from appProvider
 * and hands it, with the stored AppModule, to the static provide method, which delegates to the
 * module and rejects a null result with a NullPointerException. No value is cached, so each get()
 * asks the module again.
 */
package com.selvivex.injection.module;

import android.app.Application;
import android.content.res.Resources;

import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class AppModule_ProvideResources$klzrelaunch_v10_6_3_vc714_liveReleaseFactory implements Provider<Resources> {
  private final AppModule module;

  private final Provider<Application> appProvider;

  private AppModule_ProvideResources$klzrelaunch_v10_6_3_vc714_liveReleaseFactory(AppModule module,
      Provider<Application> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public Resources get() {
    // The Application is fetched before the module call, so a failing appProvider stops the call
    // before AppModule is touched.
    return provideResources$klzrelaunch_v10_6_3_vc714_liveRelease(module, appProvider.get());
  }

  public static AppModule_ProvideResources$klzrelaunch_v10_6_3_vc714_liveReleaseFactory create(AppModule module,
      Provider<Application> appProvider) {
    return new AppModule_ProvideResources$klzrelaunch_v10_6_3_vc714_liveReleaseFactory(module, appProvider);
  }

  public static Resources provideResources$klzrelaunch_v10_6_3_vc714_liveRelease(AppModule instance,
      Application app) {
    return Preconditions.checkNotNull(instance.provideResources$klzrelaunch_v10_6_3_vc714_liveRelease(app));
  }
}
