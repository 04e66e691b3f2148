/*
 * Declares the call that a component uses to inject a BookmarksFragment's fields.
 */
package com.selvivex.ui.bookmarks;

public interface BookmarksFragment_GeneratedInjector {
  void injectBookmarksFragment(BookmarksFragment arg0);
}
