/*
 * Fills the tracker and content item manager fields of PushSelectionFragment from providers held
 * since construction. injectMembers pulls a fresh value from each provider on every call, tracker
 * first. The static inject methods set one field each and assign it directly, so those fields
 * cannot be private.
 */
package com.selvivex.ui.personalization.pushselection;

import com.selvivex.ui.article.ContentItemManager;
import com.selvivex.ui.tracking.Tracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PushSelectionFragment_MembersInjector implements MembersInjector {
  private final Provider trackerProvider;

  private final Provider contentItemManagerProvider;

  /**
   * Private, so instances come only from create().
   */
  private PushSelectionFragment_MembersInjector(Provider trackerProvider,
      Provider contentItemManagerProvider) {
    this.trackerProvider = trackerProvider;
    this.contentItemManagerProvider = contentItemManagerProvider;
  }

  public static MembersInjector create(Provider trackerProvider,
      Provider contentItemManagerProvider) {
    return new PushSelectionFragment_MembersInjector(trackerProvider, contentItemManagerProvider);
  }

  public static void injectContentItemManager(PushSelectionFragment instance,
      ContentItemManager contentItemManager) {
    instance.contentItemManager = contentItemManager;
  }

  /**
   * A non-PushSelectionFragment argument throws ClassCastException at this cast.
   */
  public void injectMembers(Object instance) {
    injectMembers((PushSelectionFragment) instance);
  }

  public void injectMembers(PushSelectionFragment instance) {
    // The providers are raw types, so a provider yielding the wrong type fails at these casts.
    injectTracker(instance, (Tracker) trackerProvider.get());
    injectContentItemManager(instance, (ContentItemManager) contentItemManagerProvider.get());
  }

  public static void injectTracker(PushSelectionFragment instance, Tracker tracker) {
    instance.tracker = tracker;
  }
}
