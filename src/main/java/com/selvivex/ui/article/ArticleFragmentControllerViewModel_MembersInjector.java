package com.selvivex.ui.article;

import com.selvivex.ui.base.viewmodel.ControllerViewModel_MembersInjector;
import com.selvivex.ui.tracking.Tracker;

import injectors.MembersInjector;

import providers.DependencyProvider;

/**
 * Sets only the Tracker, the same field step that ArticleFragmentControllerViewModel_Factory
 * performs after construction.
 */
public final class ArticleFragmentControllerViewModel_MembersInjector implements MembersInjector {
  private final DependencyProvider trackerProvider;

  /**
   * Any object other than an ArticleFragmentControllerViewModel throws ClassCastException.
   */
  public void injectMembers(Object instance) {
    injectMembers((ArticleFragmentControllerViewModel) instance);
  }

  public void injectMembers(ArticleFragmentControllerViewModel instance) {
    ControllerViewModel_MembersInjector.injectTracker(instance, (Tracker) trackerProvider.get());
  }

  private ArticleFragmentControllerViewModel_MembersInjector(DependencyProvider trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  public static MembersInjector create(DependencyProvider trackerProvider) {
    return new ArticleFragmentControllerViewModel_MembersInjector(trackerProvider);
  }
}
