/*
 * Supplies ArticlePagerAdapter instances for Dagger, building each from the FragmentManager that
 * fmProvider returns when get is called. No further members are injected.
 */
package com.selvivex.ui.article.viewpager;

import androidx.fragment.app.FragmentManager;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class ArticlePagerAdapter_Factory implements Provider<ArticlePagerAdapter> {
  public final Provider<FragmentManager> fmProvider;

  public ArticlePagerAdapter_Factory(Provider<FragmentManager> fmProvider) {
    this.fmProvider = fmProvider;
  }

  @Override
  public ArticlePagerAdapter get() {
    return newInstance(fmProvider.get());
  }

  public static ArticlePagerAdapter_Factory create(Provider<FragmentManager> fmProvider) {
    return new ArticlePagerAdapter_Factory(fmProvider);
  }

  public static ArticlePagerAdapter newInstance(FragmentManager fm) {
    return new ArticlePagerAdapter(fm);
  }
}
