/*
 * Sets the dependency fields of a ClubFragment from seven providers. create packs the providers
 * into an injector, and injectMembers asks each provider once per call and passes the result to
 * the matching static inject method, which assigns it straight to the fragment's field. The static
 * methods can also be called alone to set a single field. Because the assignments are made from
 * this class, those ClubFragment fields must be non-private and visible in this package.
 */
package com.selvivex.ui.club;

import com.selvivex.data.local.HoroscopeRepo;
import com.selvivex.data.provider.BookmarkProvider;
import com.selvivex.pianoabohublibandroid.init.PianoAbohubApi;
import com.selvivex.ui.article.ContentItemManager;
import com.selvivex.ui.billing.KlzPurchaseManager;
import com.selvivex.ui.tracking.Tracker;
import com.selvivex.util.WindowSizeClassHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ClubFragment_MembersInjector implements MembersInjector<ClubFragment> {
  /**
   * Each provider field is final and is read only in injectMembers; a provider is asked once per
   * injection, so the value stored depends on what that provider returns.
   */
  private final Provider<WindowSizeClassHelper> windowSizeClassHelperProvider;

  private final Provider<HoroscopeRepo> horoscopeRepoProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<ContentItemManager> contentItemManagerProvider;

  private final Provider<PianoAbohubApi> pianoAbohubApiProvider;

  private final Provider<KlzPurchaseManager> klzPurchaseManagerProvider;

  private final Provider<BookmarkProvider> bookmarkProvider;

  /**
   * Private, so instances come only from create.
   */
  private ClubFragment_MembersInjector(
      Provider<WindowSizeClassHelper> windowSizeClassHelperProvider,
      Provider<HoroscopeRepo> horoscopeRepoProvider, Provider<Tracker> trackerProvider,
      Provider<ContentItemManager> contentItemManagerProvider,
      Provider<PianoAbohubApi> pianoAbohubApiProvider,
      Provider<KlzPurchaseManager> klzPurchaseManagerProvider,
      Provider<BookmarkProvider> bookmarkProvider) {
    this.windowSizeClassHelperProvider = windowSizeClassHelperProvider;
    this.horoscopeRepoProvider = horoscopeRepoProvider;
    this.trackerProvider = trackerProvider;
    this.contentItemManagerProvider = contentItemManagerProvider;
    this.pianoAbohubApiProvider = pianoAbohubApiProvider;
    this.klzPurchaseManagerProvider = klzPurchaseManagerProvider;
    this.bookmarkProvider = bookmarkProvider;
  }

  /**
   * All seven parameter types differ, so passing the providers in the wrong order fails to
   * type-check.
   */
  public static MembersInjector<ClubFragment> create(
      Provider<WindowSizeClassHelper> windowSizeClassHelperProvider,
      Provider<HoroscopeRepo> horoscopeRepoProvider, Provider<Tracker> trackerProvider,
      Provider<ContentItemManager> contentItemManagerProvider,
      Provider<PianoAbohubApi> pianoAbohubApiProvider,
      Provider<KlzPurchaseManager> klzPurchaseManagerProvider,
      Provider<BookmarkProvider> bookmarkProvider) {
    return new ClubFragment_MembersInjector(windowSizeClassHelperProvider, horoscopeRepoProvider, trackerProvider, contentItemManagerProvider, pianoAbohubApiProvider, klzPurchaseManagerProvider, bookmarkProvider);
  }

  /**
   * Fields are set in a fixed order, window size helper first and bookmark provider last; if a
   * provider throws, the fields after it stay unset while earlier ones are already assigned.
   */
  @Override
  public void injectMembers(ClubFragment instance) {
    injectWindowSizeClassHelper(instance, windowSizeClassHelperProvider.get());
    injectHoroscopeRepo(instance, horoscopeRepoProvider.get());
    injectTracker(instance, trackerProvider.get());
    injectContentItemManager(instance, contentItemManagerProvider.get());
    injectPianoAbohubApi(instance, pianoAbohubApiProvider.get());
    injectKlzPurchaseManager(instance, klzPurchaseManagerProvider.get());
    injectBookmarkProvider(instance, bookmarkProvider.get());
  }

  /**
   * Overwrites any value already in the field, and a null argument is stored as is.
   */
  public static void injectBookmarkProvider(ClubFragment instance,
      BookmarkProvider bookmarkProvider) {
    instance.bookmarkProvider = bookmarkProvider;
  }

  public static void injectContentItemManager(ClubFragment instance,
      ContentItemManager contentItemManager) {
    instance.contentItemManager = contentItemManager;
  }

  /**
   * Like the other setters, it does no checks and returns nothing; calling it twice keeps the last
   * value.
   */
  public static void injectHoroscopeRepo(ClubFragment instance, HoroscopeRepo horoscopeRepo) {
    instance.horoscopeRepo = horoscopeRepo;
  }

  public static void injectKlzPurchaseManager(ClubFragment instance,
      KlzPurchaseManager klzPurchaseManager) {
    instance.klzPurchaseManager = klzPurchaseManager;
  }

  public static void injectPianoAbohubApi(ClubFragment instance, PianoAbohubApi pianoAbohubApi) {
    instance.pianoAbohubApi = pianoAbohubApi;
  }

  public static void injectTracker(ClubFragment instance, Tracker tracker) {
    instance.tracker = tracker;
  }

  public static void injectWindowSizeClassHelper(ClubFragment instance,
      WindowSizeClassHelper windowSizeClassHelper) {
    instance.windowSizeClassHelper = windowSizeClassHelper;
  }
}
