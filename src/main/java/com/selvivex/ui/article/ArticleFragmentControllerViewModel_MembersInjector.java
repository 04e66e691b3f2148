/*
 * Performs field injection on an existing ArticleFragmentControllerViewModel; its only work is
 * setting the Tracker through ControllerViewModel_MembersInjector, with a Tracker fetched from the
 * provider on each injectMembers call.
 */
package com.selvivex.ui.article;

import com.selvivex.ui.base.viewmodel.ControllerViewModel_MembersInjector;
import com.selvivex.ui.tracking.Tracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ArticleFragmentControllerViewModel_MembersInjector implements MembersInjector {
  private final Provider trackerProvider;

  /**
   * The Object overload casts and delegates, so passing any other type throws ClassCastException.
   */
  public void injectMembers(Object instance) {
    injectMembers((ArticleFragmentControllerViewModel) instance);
  }

  public void injectMembers(ArticleFragmentControllerViewModel instance) {
    ControllerViewModel_MembersInjector.injectTracker(instance, (Tracker) trackerProvider.get());
  }

  private ArticleFragmentControllerViewModel_MembersInjector(Provider trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  public static MembersInjector create(Provider trackerProvider) {
    return new ArticleFragmentControllerViewModel_MembersInjector(trackerProvider);
  }
}
