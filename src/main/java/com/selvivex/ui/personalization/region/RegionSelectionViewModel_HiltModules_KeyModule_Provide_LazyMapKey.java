/*
 * Holds the view model's fully qualified class name as a string key for the KeyModule value, next
 * to a static field of the view model's type.
 */
package com.selvivex.ui.personalization.region;

public final class RegionSelectionViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static RegionSelectionViewModel keepFieldType;

  public static String lazyClassKeyName = "com.selvivex.ui.personalization.region.RegionSelectionViewModel";
}
