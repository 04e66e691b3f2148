/*
 * Names ClubViewModel by its qualified class name in a static string.
 */
package com.selvivex.ui.club;

public final class ClubViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static ClubViewModel keepFieldType;

  public static String lazyClassKeyName = "com.selvivex.ui.club.ClubViewModel";
}
