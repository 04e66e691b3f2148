/*
 * Supplies Gson with no dependencies, so one factory object serves every caller: create() returns
 * the holder's instance, and get() asks NetModule.INSTANCE for a Gson, throwing a
 * NullPointerException on null.
 */
package com.selvivex.injection.module;

import com.google.gson.Gson;

import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class NetModule_ProvideGson$klzrelaunch_v10_6_3_vc714_liveReleaseFactory implements Provider<Gson> {
  @Override
  public Gson get() {
    return provideGson$klzrelaunch_v10_6_3_vc714_liveRelease();
  }

  public static NetModule_ProvideGson$klzrelaunch_v10_6_3_vc714_liveReleaseFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Gson provideGson$klzrelaunch_v10_6_3_vc714_liveRelease() {
    return Preconditions.checkNotNull(NetModule.INSTANCE.provideGson$klzrelaunch_v10_6_3_vc714_liveRelease());
  }

  /**
   * The JVM runs this holder's initializer on first access to INSTANCE, so the factory is built
   * lazily and only once per class loader.
   */
  public static final class InstanceHolder {
    static final NetModule_ProvideGson$klzrelaunch_v10_6_3_vc714_liveReleaseFactory INSTANCE = new NetModule_ProvideGson$klzrelaunch_v10_6_3_vc714_liveReleaseFactory();

    private InstanceHolder() {}
  }
}
