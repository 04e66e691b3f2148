/*
 * Supplies a ContentItemManager by calling a no-argument AppModule method each time get() is
 * called. The module is the only state held.
 */
package com.selvivex.injection.module;

import com.selvivex.ui.article.ContentItemManager;

import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class AppModule_ContentItemManager$klzrelaunch_v10_6_3_vc714_liveReleaseFactory implements Provider<ContentItemManager> {
  private final AppModule module;

  private AppModule_ContentItemManager$klzrelaunch_v10_6_3_vc714_liveReleaseFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public ContentItemManager get() {
    return contentItemManager$klzrelaunch_v10_6_3_vc714_liveRelease(module);
  }

  public static AppModule_ContentItemManager$klzrelaunch_v10_6_3_vc714_liveReleaseFactory create(
      AppModule module) {
    return new AppModule_ContentItemManager$klzrelaunch_v10_6_3_vc714_liveReleaseFactory(module);
  }

  /**
   * Static, so a caller holding an AppModule can get the same checked result without building a
   * factory.
   */
  public static ContentItemManager contentItemManager$klzrelaunch_v10_6_3_vc714_liveRelease(
      AppModule module) {
    // A null from the module ends in NullPointerException here rather than being passed on to the
    // caller.
    return Preconditions.checkNotNull(module.contentItemManager$klzrelaunch_v10_6_3_vc714_liveRelease());
  }
}
