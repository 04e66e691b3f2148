/*
 * Supplies a SectionAdapterManager that AppModule builds from a Tracker: get() resolves the
 * Tracker through trackerProvider, then the static method calls the module with it and turns a
 * null return into a NullPointerException. Code that already holds a Tracker and the module can
 * call the static method directly and skip the Provider.
 */
package com.selvivex.injection.module;

import com.selvivex.ui.sections.manager.SectionAdapterManager;
import com.selvivex.ui.tracking.Tracker;

import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class AppModule_ProvideSectionAdapterManager$klzrelaunch_v10_6_3_vc714_liveReleaseFactory implements Provider<SectionAdapterManager> {
  private final AppModule module;

  private final Provider<Tracker> trackerProvider;

  private AppModule_ProvideSectionAdapterManager$klzrelaunch_v10_6_3_vc714_liveReleaseFactory(
      AppModule module, Provider<Tracker> trackerProvider) {
    this.module = module;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public SectionAdapterManager get() {
    // The Tracker is looked up again on every call, since this factory keeps no result.
    return provideSectionAdapterManager$klzrelaunch_v10_6_3_vc714_liveRelease(module, trackerProvider.get());
  }

  public static AppModule_ProvideSectionAdapterManager$klzrelaunch_v10_6_3_vc714_liveReleaseFactory create(
      AppModule module, Provider<Tracker> trackerProvider) {
    return new AppModule_ProvideSectionAdapterManager$klzrelaunch_v10_6_3_vc714_liveReleaseFactory(module, trackerProvider);
  }

  public static SectionAdapterManager provideSectionAdapterManager$klzrelaunch_v10_6_3_vc714_liveRelease(
      AppModule instance, Tracker tracker) {
    return Preconditions.checkNotNull(instance.provideSectionAdapterManager$klzrelaunch_v10_6_3_vc714_liveRelease(tracker));
  }
}
