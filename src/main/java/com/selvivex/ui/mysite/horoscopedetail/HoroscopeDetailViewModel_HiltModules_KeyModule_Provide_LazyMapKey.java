/*
 * Gives the HoroscopeDetailViewModel class name as the string map key for the key entry.
 */
package com.selvivex.ui.mysite.horoscopedetail;

public final class HoroscopeDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static HoroscopeDetailViewModel keepFieldType;

  public static String lazyClassKeyName =
      "com.selvivex.ui.mysite.horoscopedetail.HoroscopeDetailViewModel";
}
