/*
 * Holds PersonalizationViewModel's fully qualified class name as a string key for the KeyModule
 * value, next to a static field of the view model's type.
 */
package com.selvivex.ui.personalization.regioninterestselector;

public final class PersonalizationViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static PersonalizationViewModel keepFieldType;

  public static String lazyClassKeyName = "com.selvivex.ui.personalization.regioninterestselector.PersonalizationViewModel";
}
