/*
 * Carries the FeedbackViewModel class name as a string key. The unassigned keepFieldType field
 * ties this holder to that class.
 */
package com.selvivex.ui.feedback;

public final class FeedbackViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static FeedbackViewModel keepFieldType;

  public static String lazyClassKeyName = "com.selvivex.ui.feedback.FeedbackViewModel";
}
