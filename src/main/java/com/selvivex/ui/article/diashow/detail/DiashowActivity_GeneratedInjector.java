/*
 * Declares the hook that a component implements to fill in the injected fields of a
 * DiashowActivity.
 */
package com.selvivex.ui.article.diashow.detail;

public interface DiashowActivity_GeneratedInjector {
  void injectDiashowActivity(DiashowActivity diashowActivity);
}
