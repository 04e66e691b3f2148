/*
 * Fills six of MySiteFragment's fields, one per stored provider. injectMembers calls get() on each
 * provider, casts the result to the field's type and hands it to a static setter that writes the
 * field directly. The setters are public, so a caller with a value in hand can set one field
 * without the providers.
 */
package com.selvivex.ui.mysite;

import com.selvivex.data.provider.BookmarkProvider;
import com.selvivex.refresh.RefreshManager;
import com.selvivex.ui.advertisement.TargetStringFormatter;
import com.selvivex.ui.article.ContentItemManager;
import com.selvivex.ui.tracking.Tracker;
import com.selvivex.util.WindowSizeClassHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MySiteFragment_MembersInjector implements MembersInjector<MySiteFragment> {
  // Each provider field is raw and final; its type is fixed only by the cast in injectMembers.
  private final Provider refreshManagerProvider;

  private final Provider targetStringFormatterProvider;

  private final Provider trackerProvider;

  private final Provider contentItemManagerProvider;

  private final Provider windowSizeClassHelperProvider;

  private final Provider bookmarkProvider;

  // All six providers share the untyped Provider. Swapping two arguments here or in create() still
  // compiles, but the matching cast in injectMembers then throws ClassCastException.
  private MySiteFragment_MembersInjector(Provider refreshManagerProvider,
      Provider targetStringFormatterProvider, Provider trackerProvider,
      Provider contentItemManagerProvider,
      Provider windowSizeClassHelperProvider, Provider bookmarkProvider) {
    this.refreshManagerProvider = refreshManagerProvider;
    this.targetStringFormatterProvider = targetStringFormatterProvider;
    this.trackerProvider = trackerProvider;
    this.contentItemManagerProvider = contentItemManagerProvider;
    this.windowSizeClassHelperProvider = windowSizeClassHelperProvider;
    this.bookmarkProvider = bookmarkProvider;
  }

  // Static factory taking the providers in the same order as the constructor; it creates a new
  // injector on every call.
  public static MembersInjector<MySiteFragment> create(Provider refreshManagerProvider,
      Provider targetStringFormatterProvider, Provider trackerProvider,
      Provider contentItemManagerProvider,
      Provider windowSizeClassHelperProvider, Provider bookmarkProvider) {
    return new MySiteFragment_MembersInjector(refreshManagerProvider,
        targetStringFormatterProvider, trackerProvider, contentItemManagerProvider, windowSizeClassHelperProvider, bookmarkProvider);
  }

  @Override
  public void injectMembers(MySiteFragment instance) {
    // Fields are written in this fixed order, so if a provider's get() throws, the earlier fields
    // stay set and the later ones keep their previous values.
    injectRefreshManager(instance, (RefreshManager) refreshManagerProvider.get());
    injectTargetStringFormatter(instance, (TargetStringFormatter) targetStringFormatterProvider.get());
    injectTracker(instance, (Tracker) trackerProvider.get());
    injectContentItemManager(instance, (ContentItemManager) contentItemManagerProvider.get());
    injectWindowSizeClassHelper(instance, (WindowSizeClassHelper) windowSizeClassHelperProvider.get());
    // Last write; after it returns, all six fields hold values from this call's providers.
    injectBookmarkProvider(instance, (BookmarkProvider) bookmarkProvider.get());
  }

  // Direct writes like this one need the target field visible from this package.
  public static void injectRefreshManager(MySiteFragment instance,
      RefreshManager refreshManager) {
    instance.refreshManager = refreshManager;
  }

  public static void injectTargetStringFormatter(MySiteFragment instance,
      TargetStringFormatter targetStringFormatter) {
    instance.targetStringFormatter = targetStringFormatter;
  }

  // Stores the tracker as given; a null value is written as is.
  public static void injectTracker(MySiteFragment instance, Tracker tracker) {
    instance.tracker = tracker;
  }

  public static void injectContentItemManager(MySiteFragment instance,
      ContentItemManager contentItemManager) {
    instance.contentItemManager = contentItemManager;
  }

  public static void injectWindowSizeClassHelper(MySiteFragment instance,
      WindowSizeClassHelper windowSizeClassHelper) {
    instance.windowSizeClassHelper = windowSizeClassHelper;
  }

  // The value here comes from bookmarkProvider, the only provider field without the Provider
  // suffix in its name.
  public static void injectBookmarkProvider(MySiteFragment instance,
      BookmarkProvider bookmarkProvider) {
    instance.bookmarkProvider = bookmarkProvider;
  }
}
