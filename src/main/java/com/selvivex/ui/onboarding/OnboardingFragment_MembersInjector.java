/*
 * Assigns OnboardingFragment's windowSizeClassHelper field from a provider. create builds the
 * injector, and the static setter lets callers assign the field directly.
 */
package com.selvivex.ui.onboarding;

import com.selvivex.util.WindowSizeClassHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OnboardingFragment_MembersInjector implements MembersInjector<OnboardingFragment> {
  private final Provider<WindowSizeClassHelper> windowSizeClassHelperProvider;

  private OnboardingFragment_MembersInjector(
      Provider<WindowSizeClassHelper> windowSizeClassHelperProvider) {
    this.windowSizeClassHelperProvider = windowSizeClassHelperProvider;
  }

  @Override
  public void injectMembers(OnboardingFragment instance) {
    // Asks the provider on every call, so the instance depends on the binding's scope.
    injectWindowSizeClassHelper(instance, windowSizeClassHelperProvider.get());
  }

  public static MembersInjector<OnboardingFragment> create(
      Provider<WindowSizeClassHelper> windowSizeClassHelperProvider) {
    return new OnboardingFragment_MembersInjector(windowSizeClassHelperProvider);
  }

  public static void injectWindowSizeClassHelper(OnboardingFragment instance,
                                                 WindowSizeClassHelper windowSizeClassHelper) {
    // Direct field write, which requires the field to be non-private and visible from this
    // package.
    instance.windowSizeClassHelper = windowSizeClassHelper;
  }
}
