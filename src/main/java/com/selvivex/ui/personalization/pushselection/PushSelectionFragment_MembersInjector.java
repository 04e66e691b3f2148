package com.selvivex.ui.personalization.pushselection;

import com.selvivex.ui.article.ContentItemManager;
import com.selvivex.ui.tracking.Tracker;

import injection.MembersInjector;

import providers.DependencyProvider;

/**
 * Assigns the fragment's fields directly, so those fields must stay visible to this package.
 */
public final class PushSelectionFragment_MembersInjector implements MembersInjector {
  private final DependencyProvider trackerProvider;

  private final DependencyProvider contentItemManagerProvider;

  private PushSelectionFragment_MembersInjector(DependencyProvider trackerProvider,
      DependencyProvider contentItemManagerProvider) {
    this.trackerProvider = trackerProvider;
    this.contentItemManagerProvider = contentItemManagerProvider;
  }

  public static MembersInjector create(DependencyProvider trackerProvider,
      DependencyProvider contentItemManagerProvider) {
    return new PushSelectionFragment_MembersInjector(trackerProvider, contentItemManagerProvider);
  }

  public static void injectContentItemManager(PushSelectionFragment instance,
      ContentItemManager contentItemManager) {
    instance.contentItemManager = contentItemManager;
  }

  /**
   * Any other instance type fails the cast with ClassCastException.
   */
  public void injectMembers(Object instance) {
    injectMembers((PushSelectionFragment) instance);
  }

  /**
   * Calls each provider's get once per injection: tracker first, then content item manager.
   */
  public void injectMembers(PushSelectionFragment instance) {
    injectTracker(instance, (Tracker) trackerProvider.get());
    injectContentItemManager(instance, (ContentItemManager) contentItemManagerProvider.get());
  }

  public static void injectTracker(PushSelectionFragment instance, Tracker tracker) {
    instance.tracker = tracker;
  }
}
