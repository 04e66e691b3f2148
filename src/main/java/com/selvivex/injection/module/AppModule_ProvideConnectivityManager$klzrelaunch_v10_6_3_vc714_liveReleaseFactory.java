/*
 * Supplies an android ConnectivityManager that AppModule obtains from the Application. get() asks
 * appProvider for the Application, passes it to the module, and null-checks the result before
 * returning it.
 */
package com.selvivex.injection.module;

import android.app.Application;
import android.net.ConnectivityManager;

import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class AppModule_ProvideConnectivityManager$klzrelaunch_v10_6_3_vc714_liveReleaseFactory
    implements Provider<ConnectivityManager> {
  private final AppModule module;

  /**
   * Typed as Application rather than Context, so the module always receives the application
   * object, never an activity.
   */
  private final Provider<Application> appProvider;

  private AppModule_ProvideConnectivityManager$klzrelaunch_v10_6_3_vc714_liveReleaseFactory(
      AppModule module, Provider<Application> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public ConnectivityManager get() {
    // Neither the Application nor the ConnectivityManager is cached here. Each get() resolves both
    // afresh.
    return provideConnectivityManager$klzrelaunch_v10_6_3_vc714_liveRelease(module, appProvider.get());
  }

  public static AppModule_ProvideConnectivityManager$klzrelaunch_v10_6_3_vc714_liveReleaseFactory create(
      AppModule module, Provider<Application> appProvider) {
    return new AppModule_ProvideConnectivityManager$klzrelaunch_v10_6_3_vc714_liveReleaseFactory(module, appProvider);
  }

  public static ConnectivityManager provideConnectivityManager$klzrelaunch_v10_6_3_vc714_liveRelease(
      AppModule module, Application app) {
    // checkNotNull makes a missing ConnectivityManager fail with NullPointerException at this
    // point.
    return Preconditions.checkNotNull(module.provideConnectivityManager$klzrelaunch_v10_6_3_vc714_liveRelease(app));
  }
}
