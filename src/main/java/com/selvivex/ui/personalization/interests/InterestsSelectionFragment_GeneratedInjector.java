/*
 * Lets the fragment's component fill an InterestsSelectionFragment's fields when inject() casts it
 * here.
 */
package com.selvivex.ui.personalization.interests;

public interface InterestsSelectionFragment_GeneratedInjector {
  void injectInterestsSelectionFragment(InterestsSelectionFragment interestsSelectionFragment);
}
