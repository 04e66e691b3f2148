/*
 * Holds PersonalizationViewModel's fully qualified class name as a string key for the BindsModule
 * binding, next to a static field of the view model's type.
 */
package com.selvivex.ui.personalization.regioninterestselector;

public final class PersonalizationViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static PersonalizationViewModel keepFieldType;

  public static String lazyClassKeyName = "com.selvivex.ui.personalization.regioninterestselector.PersonalizationViewModel";
}
