/*
 * Fills three fields of InterestsSelectionFragment with values pulled from providers held since
 * construction. injectMembers asks each provider for a value on every call and assigns the window
 * size helper, then the tracker, then the content item manager. The static inject methods each set
 * a single field and need no injector instance. Because they assign the fields directly from
 * another class, those fields cannot be private.
 */
package com.selvivex.ui.personalization.interests;

import com.selvivex.ui.article.ContentItemManager;
import com.selvivex.ui.tracking.Tracker;
import com.selvivex.util.WindowSizeClassHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InterestsSelectionFragment_MembersInjector implements MembersInjector {
  private final Provider windowSizeClassHelperProvider;

  private final Provider trackerProvider;

  private final Provider contentItemManagerProvider;

  /**
   * Private, so instances come only from create().
   */
  private InterestsSelectionFragment_MembersInjector(
      Provider windowSizeClassHelperProvider,
      Provider trackerProvider, Provider contentItemManagerProvider) {
    this.windowSizeClassHelperProvider = windowSizeClassHelperProvider;
    this.trackerProvider = trackerProvider;
    this.contentItemManagerProvider = contentItemManagerProvider;
  }

  public static MembersInjector create(
      Provider windowSizeClassHelperProvider,
      Provider trackerProvider, Provider contentItemManagerProvider) {
    return new InterestsSelectionFragment_MembersInjector(windowSizeClassHelperProvider, trackerProvider, contentItemManagerProvider);
  }

  public static void injectContentItemManager(InterestsSelectionFragment instance,
      ContentItemManager contentItemManager) {
    instance.contentItemManager = contentItemManager;
  }

  /**
   * Any argument that is not an InterestsSelectionFragment throws ClassCastException at this cast.
   */
  public void injectMembers(Object instance) {
    injectMembers((InterestsSelectionFragment) instance);
  }

  public void injectMembers(InterestsSelectionFragment instance) {
    // The providers are raw types, so these casts fail at run time if a provider yields the wrong
    // type.
    injectWindowSizeClassHelper(instance, (WindowSizeClassHelper) windowSizeClassHelperProvider.get());
    injectTracker(instance, (Tracker) trackerProvider.get());
    injectContentItemManager(instance, (ContentItemManager) contentItemManagerProvider.get());
  }

  public static void injectTracker(InterestsSelectionFragment instance, Tracker tracker) {
    instance.tracker = tracker;
  }

  public static void injectWindowSizeClassHelper(InterestsSelectionFragment instance,
      WindowSizeClassHelper windowSizeClassHelper) {
    instance.windowSizeClassHelper = windowSizeClassHelper;
  }
}
