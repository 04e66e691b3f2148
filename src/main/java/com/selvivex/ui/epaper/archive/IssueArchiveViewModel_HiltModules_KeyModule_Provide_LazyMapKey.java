/*
 * Keeps IssueArchiveViewModel's fully qualified name as a string key for the key module, plus a
 * field of that type.
 */
package com.selvivex.ui.epaper.archive;

public final class IssueArchiveViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static IssueArchiveViewModel keepFieldType;

  public static String lazyClassKeyName = "com.selvivex.ui.epaper.archive.IssueArchiveViewModel";
}
