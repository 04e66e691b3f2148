package com.selvivex.ui.onboarding;

import com.selvivex.util.WindowSizeClassHelper;

import injectors.MembersInjector;

import providers.DependencyProvider;

/**
 * Sets OnboardingFragment's fields after the framework has constructed it. It assigns fields only
 * and never creates the fragment.
 */
public final class OnboardingFragment_MembersInjector implements MembersInjector<OnboardingFragment> {
  private final DependencyProvider<WindowSizeClassHelper> windowSizeClassHelperProvider;

  private OnboardingFragment_MembersInjector(
      DependencyProvider<WindowSizeClassHelper> windowSizeClassHelperProvider) {
    this.windowSizeClassHelperProvider = windowSizeClassHelperProvider;
  }

  @Override
  public void injectMembers(OnboardingFragment instance) {
    // get() runs on every injection. Whether it returns a shared helper depends on the provider.
    injectWindowSizeClassHelper(instance, windowSizeClassHelperProvider.get());
  }

  public static MembersInjector<OnboardingFragment> create(
      DependencyProvider<WindowSizeClassHelper> windowSizeClassHelperProvider) {
    return new OnboardingFragment_MembersInjector(windowSizeClassHelperProvider);
  }

  /**
   * Static, so callers can assign the field without an injector instance. The field must stay
   * non-private.
   */
  public static void injectWindowSizeClassHelper(OnboardingFragment instance,
                                                 WindowSizeClassHelper windowSizeClassHelper) {
    instance.windowSizeClassHelper = windowSizeClassHelper;
  }
}
