/*
 * Injector contract through which a fragment component fills a TopNewsFragment's fields.
 */
package com.selvivex.ui.news.topnews;

public interface TopNewsFragment_GeneratedInjector {
  void injectTopNewsFragment(TopNewsFragment topNewsFragment);
}
