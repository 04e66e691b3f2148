package com.selvivex.ui.authorization;

/**
 * Holds the class key of AuthViewModel as a string for lazy map lookup.
 */
public final class AuthViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static AuthViewModel keepFieldType;

  /**
   * Must equal AuthViewModel's fully qualified name if that class moves.
   */
  public static String lazyClassKeyName = "com.selvivex.ui.authorization.AuthViewModel";
}
