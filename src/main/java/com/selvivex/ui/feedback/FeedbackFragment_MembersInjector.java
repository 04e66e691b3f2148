/*
 * Fills the single WindowSizeClassHelper field of a FeedbackFragment from a provider captured at
 * construction, through a static setter that can also be called directly.
 */
package com.selvivex.ui.feedback;

import com.selvivex.util.WindowSizeClassHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeedbackFragment_MembersInjector implements MembersInjector {
  private final Provider windowSizeClassHelperProvider;

  private FeedbackFragment_MembersInjector(Provider windowSizeClassHelperProvider) {
    this.windowSizeClassHelperProvider = windowSizeClassHelperProvider;
  }

  public void injectMembers(Object instance) {
    injectMembers((FeedbackFragment) instance);
  }

  /**
   * Calls get() once per injection. If the provider returns a non-WindowSizeClassHelper value, the
   * cast throws.
   */
  public void injectMembers(FeedbackFragment instance) {
    injectWindowSizeClassHelper(instance, (WindowSizeClassHelper) windowSizeClassHelperProvider.get());
  }

  public static MembersInjector create(
      Provider windowSizeClassHelperProvider) {
    return new FeedbackFragment_MembersInjector(windowSizeClassHelperProvider);
  }

  /**
   * Writes the field directly, with no null check.
   */
  public static void injectWindowSizeClassHelper(FeedbackFragment instance,
      WindowSizeClassHelper windowSizeClassHelper) {
    instance.windowSizeClassHelper = windowSizeClassHelper;
  }
}
