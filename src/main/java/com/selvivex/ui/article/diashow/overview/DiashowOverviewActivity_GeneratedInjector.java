/*
 * Declares the hook through which a component injects a DiashowOverviewActivity.
 */
package com.selvivex.ui.article.diashow.overview;

public interface DiashowOverviewActivity_GeneratedInjector {
  void injectDiashowOverviewActivity(DiashowOverviewActivity diashowOverviewActivity);
}
