/*
 * Wraps an AppModule so its object watcher can be fetched on demand; get and the static helper
 * both call the module's provider method, pass the result through b_2.c and cast it to f_2.
 */
package com.selvivex.injection.module;

import leakcanary.f_2;

import tk.b_2;
import tk.c_2;

public final class AppModule_ProvideObjectWatcher$klzrelaunch_v10_0_0_vc661_liveReleaseFactory implements c_2 {
  private final AppModule module;

  public AppModule_ProvideObjectWatcher$klzrelaunch_v10_0_0_vc661_liveReleaseFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public f_2 get() {
    // Nothing is cached here, so each get asks the module again.
    return provideObjectWatcher$klzrelaunch_v10_0_0_vc661_liveRelease(module);
  }

  public static AppModule_ProvideObjectWatcher$klzrelaunch_v10_0_0_vc661_liveReleaseFactory create(
      AppModule module) {
    return new AppModule_ProvideObjectWatcher$klzrelaunch_v10_0_0_vc661_liveReleaseFactory(module);
  }

  public static f_2 provideObjectWatcher$klzrelaunch_v10_0_0_vc661_liveRelease(
      AppModule instance) {
    return (f_2) b_2.c(instance.provideObjectWatcher$klzrelaunch_v10_0_0_vc661_liveRelease());
  }
}
