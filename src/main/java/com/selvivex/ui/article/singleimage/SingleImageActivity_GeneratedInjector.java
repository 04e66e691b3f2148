package com.selvivex.ui.article.singleimage;

/**
 * inject() casts generatedComponent() to this type, so the component must implement it.
 */
public interface SingleImageActivity_GeneratedInjector {
  /**
   * Injects the injectable members for SingleImageActivity.
   */
  void injectSingleImageActivity(SingleImageActivity singleImageActivity);
}
