/*
 * Fills five fields of an already built BookmarksFragment: a target string formatter, a tracker, a
 * content item manager, a window size class helper and a bookmark provider. create captures one
 * provider per field, and injectMembers pulls a value from each and writes it through the matching
 * static inject method. The static setters assign the fields directly, so those fields must be
 * visible within the package, and callers may also use the setters one by one.
 */
package com.selvivex.ui.bookmarks;

import com.selvivex.data.provider.BookmarkProvider;
import com.selvivex.ui.advertisement.TargetStringFormatter;
import com.selvivex.ui.article.ContentItemManager;
import com.selvivex.ui.tracking.Tracker;
import com.selvivex.util.WindowSizeClassHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BookmarksFragment_MembersInjector implements MembersInjector {
  private final Provider targetStringFormatterProvider;

  private final Provider trackerProvider;

  private final Provider contentItemManagerProvider;

  private final Provider windowSizeClassHelperProvider;

  /**
   * Supplies BookmarkProvider values; it is a Provider despite its name, unlike the injected field
   * of the same name.
   */
  private final Provider bookmarkProvider;

  /**
   * Raw MembersInjector entry point; the cast throws ClassCastException if it is given anything
   * other than a BookmarksFragment.
   */
  public void injectMembers(Object instance) {
    injectMembers((BookmarksFragment) instance);
  }

  /**
   * Each provider is asked once per call, in field order; if a provider throws, the fields set
   * before it stay set and the rest are left untouched.
   */
  public void injectMembers(BookmarksFragment instance) {
    injectTargetStringFormatter(instance, (TargetStringFormatter) targetStringFormatterProvider.get());
    injectTracker(instance, (Tracker) trackerProvider.get());
    injectContentItemManager(instance, (ContentItemManager) contentItemManagerProvider.get());
    injectWindowSizeClassHelper(instance, (WindowSizeClassHelper) windowSizeClassHelperProvider.get());
    injectBookmarkProvider(instance, (BookmarkProvider) bookmarkProvider.get());
  }

  private BookmarksFragment_MembersInjector(
      Provider targetStringFormatterProvider,
      Provider trackerProvider,
      Provider contentItemManagerProvider,
      Provider windowSizeClassHelperProvider,
      Provider bookmarkProvider) {
    this.targetStringFormatterProvider = targetStringFormatterProvider;
    this.trackerProvider = trackerProvider;
    this.contentItemManagerProvider = contentItemManagerProvider;
    this.windowSizeClassHelperProvider = windowSizeClassHelperProvider;
    this.bookmarkProvider = bookmarkProvider;
  }

  public static MembersInjector create(
      Provider targetStringFormatterProvider,
      Provider trackerProvider,
      Provider contentItemManagerProvider,
      Provider windowSizeClassHelperProvider,
      Provider bookmarkProvider) {
    return new BookmarksFragment_MembersInjector(targetStringFormatterProvider, trackerProvider, contentItemManagerProvider, windowSizeClassHelperProvider, bookmarkProvider);
  }

  /**
   * Writes straight to the field with no null check, so a null argument leaves the field null.
   */
  public static void injectBookmarkProvider(BookmarksFragment instance,
      BookmarkProvider bookmarkProvider) {
    instance.bookmarkProvider = bookmarkProvider;
  }

  public static void injectContentItemManager(BookmarksFragment instance,
      ContentItemManager contentItemManager) {
    instance.contentItemManager = contentItemManager;
  }

  public static void injectTargetStringFormatter(BookmarksFragment instance,
      TargetStringFormatter targetStringFormatter) {
    instance.targetStringFormatter = targetStringFormatter;
  }

  public static void injectTracker(BookmarksFragment instance, Tracker tracker) {
    instance.tracker = tracker;
  }

  public static void injectWindowSizeClassHelper(BookmarksFragment instance,
      WindowSizeClassHelper windowSizeClassHelper) {
    instance.windowSizeClassHelper = windowSizeClassHelper;
  }
}
