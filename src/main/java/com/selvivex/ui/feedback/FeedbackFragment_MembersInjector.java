package com.selvivex.ui.feedback;

import com.selvivex.util.WindowSizeClassHelper;

import mg.a_2;

import xg.e_2;

/**
 * Sets windowSizeClassHelper on FeedbackFragment; the field must stay visible to this package.
 */
public final class FeedbackFragment_MembersInjector implements a_2 {
  private final e_2 windowSizeClassHelperProvider;

  private FeedbackFragment_MembersInjector(e_2 windowSizeClassHelperProvider) {
    this.windowSizeClassHelperProvider = windowSizeClassHelperProvider;
  }

  /**
   * Throws ClassCastException if the instance is not a FeedbackFragment.
   */
  public void injectMembers(Object instance) {
    injectMembers((FeedbackFragment) instance);
  }

  public void injectMembers(FeedbackFragment instance) {
    injectWindowSizeClassHelper(instance, (WindowSizeClassHelper) windowSizeClassHelperProvider.get());
  }

  public static a_2 create(
      e_2 windowSizeClassHelperProvider) {
    return new FeedbackFragment_MembersInjector(windowSizeClassHelperProvider);
  }

  public static void injectWindowSizeClassHelper(FeedbackFragment instance,
      WindowSizeClassHelper windowSizeClassHelper) {
    instance.windowSizeClassHelper = windowSizeClassHelper;
  }
}
