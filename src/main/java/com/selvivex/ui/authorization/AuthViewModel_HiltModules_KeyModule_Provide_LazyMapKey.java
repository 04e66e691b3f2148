package com.selvivex.ui.authorization;

/**
 * Holds the class key of AuthViewModel as a string for lazy map lookup.
 */
public final class AuthViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Never assigned; it only ties this class to AuthViewModel.
   */
  static AuthViewModel keepFieldType;

  public static String lazyClassKeyName = "com.selvivex.ui.authorization.AuthViewModel";
}
