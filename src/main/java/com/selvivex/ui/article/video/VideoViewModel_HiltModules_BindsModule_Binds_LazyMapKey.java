package com.selvivex.ui.article.video;

/**
 * A class that provides the lazy map key for "VideoViewModel".
 */
public final class VideoViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Must equal VideoViewModel's fully qualified class name. keepFieldType only references the
   * type.
   */
  public static String lazyClassKeyName = "com.selvivex.ui.article.video.VideoViewModel";

  static VideoViewModel keepFieldType;
}
