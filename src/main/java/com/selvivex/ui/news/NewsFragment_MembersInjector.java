/*
 * Fills the ElroNexManager dependency of NewsFragment after the fragment exists. injectMembers
 * takes one value from the provider and hands it to the static injectElroNexManager, which other
 * code can also call directly with a value it already holds.
 */
package com.selvivex.ui.news;

import com.selvivex.ui.ElroNexManager;

import dagger.MembersInjector;
import dagger.internal.Provider;

/**
 * Writes the field elroNexManager directly, so that field must stay non-private and visible
 * from this package.
 */
public final class NewsFragment_MembersInjector implements MembersInjector<NewsFragment> {
  private final Provider<ElroNexManager> elroNexManagerProvider;

  private NewsFragment_MembersInjector(Provider<ElroNexManager> elroNexManagerProvider) {
    this.elroNexManagerProvider = elroNexManagerProvider;
  }

  public static MembersInjector<NewsFragment> create(
      Provider<ElroNexManager> elroNexManagerProvider) {
    return new NewsFragment_MembersInjector(elroNexManagerProvider);
  }

  @Override
  public void injectMembers(NewsFragment instance) {
    // A value is fetched per call, so whether fragments share one manager depends on the
    // provider's scope.
    injectElroNexManager(instance, elroNexManagerProvider.get());
  }

  /**
   * Stores the given value with no provider or check; a null argument is stored as null.
   */
  public static void injectElroNexManager(NewsFragment instance,
      ElroNexManager elroNexManager) {
    instance.elroNexManager = elroNexManager;
  }
}
