/*
 * Lets the fragment's component inject a PersonalizationFragment;
 * Hilt_PersonalizationFragment.inject casts its component to this type.
 */
package com.selvivex.ui.personalization.regioninterestselector;

public interface PersonalizationFragment_GeneratedInjector {
  /**
   * Injects {@link PersonalizationFragment}.
   */
  void injectPersonalizationFragment( PersonalizationFragment personalizationFragment);
}
