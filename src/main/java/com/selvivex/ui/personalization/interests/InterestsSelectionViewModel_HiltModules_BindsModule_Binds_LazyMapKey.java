/*
 * Keeps InterestsSelectionViewModel's fully qualified class name as a string key, next to a static
 * field typed to that class.
 */
package com.selvivex.ui.personalization.interests;

public final class InterestsSelectionViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static InterestsSelectionViewModel keepFieldType;

  public static String lazyClassKeyName = "com.selvivex.ui.personalization.interests.InterestsSelectionViewModel";
}
