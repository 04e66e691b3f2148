/*
 * Fills TopNewsFragment's seven dependency fields from providers passed to create. injectMembers
 * takes one value from each provider and writes it through a static setter for that field. The
 * setters assign the fields directly, so those fields must be reachable from this package. Each
 * setter can also be called on its own to set a single dependency.
 */
package com.selvivex.ui.news.topnews;

import com.selvivex.data.local.HoroscopeRepo;
import com.selvivex.data.provider.BookmarkProvider;
import com.selvivex.refresh.RefreshManager;
import com.selvivex.ui.advertisement.TargetStringFormatter;
import com.selvivex.ui.article.ContentItemManager;
import com.selvivex.ui.tracking.Tracker;
import com.selvivex.util.WindowSizeClassHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TopNewsFragment_MembersInjector implements MembersInjector<TopNewsFragment> {
  /**
   * The providers are raw types, so each value is cast only when injectMembers reads it. A
   * provider of the wrong type fails there with a ClassCastException, not when create is called.
   */
  private final Provider windowSizeClassHelperProvider;

  private final Provider horoscopeRepoProvider;

  private final Provider trackerProvider;

  private final Provider contentItemManagerProvider;

  private final Provider bookmarkProviderProvider;

  private final Provider targetStringFormatterProvider;

  private final Provider refreshManagerProvider;

  /**
   * Private, so create is the way to build one; it only stores the providers and calls none of
   * them.
   */
  private TopNewsFragment_MembersInjector(Provider windowSizeClassHelperProvider,
      Provider horoscopeRepoProvider, Provider trackerProvider,
      Provider contentItemManagerProvider,
      Provider bookmarkProviderProvider,
      Provider targetStringFormatterProvider,
      Provider refreshManagerProvider) {
    this.windowSizeClassHelperProvider = windowSizeClassHelperProvider;
    this.horoscopeRepoProvider = horoscopeRepoProvider;
    this.trackerProvider = trackerProvider;
    this.contentItemManagerProvider = contentItemManagerProvider;
    this.bookmarkProviderProvider = bookmarkProviderProvider;
    this.targetStringFormatterProvider = targetStringFormatterProvider;
    this.refreshManagerProvider = refreshManagerProvider;
  }

  /**
   * The arguments are positional and untyped, so swapping two of them still compiles and only
   * fails with a cast error on the first injection.
   */
  public static MembersInjector<TopNewsFragment> create(
      Provider windowSizeClassHelperProvider,
      Provider horoscopeRepoProvider, Provider trackerProvider,
      Provider contentItemManagerProvider,
      Provider bookmarkProviderProvider,
      Provider targetStringFormatterProvider,
      Provider refreshManagerProvider) {
    return new TopNewsFragment_MembersInjector(windowSizeClassHelperProvider, horoscopeRepoProvider, trackerProvider, contentItemManagerProvider, bookmarkProviderProvider, targetStringFormatterProvider, refreshManagerProvider)
;
  }

  @Override
  public void injectMembers(TopNewsFragment instance) {
    injectWindowSizeClassHelper(instance, (WindowSizeClassHelper) windowSizeClassHelperProvider.get());
    injectHoroscopeRepo(instance, (HoroscopeRepo) horoscopeRepoProvider.get());
    injectTracker(instance, (Tracker) trackerProvider.get());
    injectContentItemManager(instance, (ContentItemManager) contentItemManagerProvider.get());
    injectBookmarkProvider(instance, (BookmarkProvider) bookmarkProviderProvider.get());
    injectTargetStringFormatter(instance, (TargetStringFormatter) targetStringFormatterProvider.get());
    injectRefreshManager(instance, (RefreshManager) refreshManagerProvider.get());
  }

  /**
   * A plain field write with no null check, so passing null leaves the fragment's field null.
   */
  public static void injectWindowSizeClassHelper(TopNewsFragment instance,
      WindowSizeClassHelper windowSizeClassHelper) {
    instance.windowSizeClassHelper = windowSizeClassHelper;
  }

  public static void injectHoroscopeRepo(TopNewsFragment instance, HoroscopeRepo horoscopeRepo) {
    instance.horoscopeRepo = horoscopeRepo;
  }

  public static void injectTracker(TopNewsFragment instance, Tracker tracker) {
    instance.tracker = tracker;
  }

  public static void injectContentItemManager(TopNewsFragment instance,
      ContentItemManager contentItemManager) {
    instance.contentItemManager = contentItemManager;
  }

  public static void injectBookmarkProvider(TopNewsFragment instance,
      BookmarkProvider bookmarkProvider) {
    instance.bookmarkProvider = bookmarkProvider;
  }

  public static void injectTargetStringFormatter(TopNewsFragment instance,
      TargetStringFormatter targetStringFormatter) {
    instance.targetStringFormatter = targetStringFormatter;
  }

  public static void injectRefreshManager(TopNewsFragment instance,
      RefreshManager refreshManager) {
    instance.refreshManager = refreshManager;
  }
}
