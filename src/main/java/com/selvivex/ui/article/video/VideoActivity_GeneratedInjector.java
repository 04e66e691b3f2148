package com.selvivex.ui.article.video;

/**
 * inject() casts generatedComponent() to this type, so the component must implement it.
 */
public interface VideoActivity_GeneratedInjector {
  /**
   * Injects the injectable members for VideoActivity.
   */
  void injectVideoActivity(VideoActivity videoActivity);
}
