/*
 * Gives the HoroscopeDetailViewModel class name as the string map key for the binds entry.
 */
package com.selvivex.ui.mysite.horoscopedetail;

public final class HoroscopeDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static HoroscopeDetailViewModel keepFieldType;

  public static String lazyClassKeyName =
      "com.selvivex.ui.mysite.horoscopedetail.HoroscopeDetailViewModel";
}
