/*
 * Fills the window-size helper and tracker fields of an OnboardingSortFragment. The providers are
 * stored at creation, and each injectMembers call draws one value from each. The static setters
 * write the fields directly, so other injection code can reuse them with ready values.
 */
package com.selvivex.ui.personalization.sort;

import com.selvivex.ui.tracking.Tracker;
import com.selvivex.util.WindowSizeClassHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OnboardingSortFragment_MembersInjector implements MembersInjector<OnboardingSortFragment> {
  private final Provider<WindowSizeClassHelper> windowSizeClassHelperProvider;

  private final Provider<Tracker> trackerProvider;

  /**
   * Only create calls this. The providers are kept but not queried, so nothing is resolved until
   * injectMembers.
   */
  private OnboardingSortFragment_MembersInjector(
      Provider<WindowSizeClassHelper> windowSizeClassHelperProvider, Provider<Tracker> trackerProvider) {
    this.windowSizeClassHelperProvider = windowSizeClassHelperProvider;
    this.trackerProvider = trackerProvider;
  }

  public static MembersInjector<OnboardingSortFragment> create(
      Provider<WindowSizeClassHelper> windowSizeClassHelperProvider, Provider<Tracker> trackerProvider) {
    return new OnboardingSortFragment_MembersInjector(windowSizeClassHelperProvider, trackerProvider);
  }

  @Override
  public void injectMembers(OnboardingSortFragment instance) {
    // Every get() is a new request, so whether two fragments share a helper or tracker depends on
    // each provider's scope.
    injectWindowSizeClassHelper(instance, windowSizeClassHelperProvider.get());
    injectTracker(instance, trackerProvider.get());
  }

  public static void injectWindowSizeClassHelper(OnboardingSortFragment instance,
      WindowSizeClassHelper windowSizeClassHelper) {
    instance.windowSizeClassHelper = windowSizeClassHelper;
  }

  public static void injectTracker(OnboardingSortFragment instance, Tracker tracker) {
    instance.tracker = tracker;
  }
}
