/*
 * Implemented by the component that Hilt_ArticleFragment casts to and calls once to fill
 * ArticleFragment's injected fields.
 */
package com.selvivex.ui.article;

public interface ArticleFragment_GeneratedInjector {
  void injectArticleFragment(ArticleFragment articleFragment);
}
