/*
 * Lets the fragment's component inject a RegionSelectionFragment;
 * Hilt_RegionSelectionFragment.inject casts its component to this type.
 */
package com.selvivex.ui.personalization.region;

public interface RegionSelectionFragment_GeneratedInjector {
  /**
   * Injects {@link RegionSelectionFragment}.
   */
  void injectRegionSelectionFragment( RegionSelectionFragment regionSelectionFragment);
}
