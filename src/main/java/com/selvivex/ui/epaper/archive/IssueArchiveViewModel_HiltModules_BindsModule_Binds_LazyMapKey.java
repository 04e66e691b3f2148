/*
 * Keeps IssueArchiveViewModel's fully qualified name as a string key, plus a field of that type.
 */
package com.selvivex.ui.epaper.archive;

public final class IssueArchiveViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static IssueArchiveViewModel keepFieldType;

  public static String lazyClassKeyName = "com.selvivex.ui.epaper.archive.IssueArchiveViewModel";
}
