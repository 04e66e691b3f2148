/*
 * Lets the fragment component fill an OnboardingSortFragment's fields; inject casts the component
 * to this type.
 */
package com.selvivex.ui.personalization.sort;

public interface OnboardingSortFragment_GeneratedInjector {
  void injectOnboardingSortFragment(OnboardingSortFragment onboardingSortFragment);
}
