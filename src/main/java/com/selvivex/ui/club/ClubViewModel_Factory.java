/*
 * Builds ClubViewModel instances for the dependency graph. get draws a PatronApi, RegionProvider,
 * BookmarkProvider and ElroNexManager from their providers for the constructor, then sets the
 * tracker on the finished object through ControllerViewModel_MembersInjector.
 */
package com.selvivex.ui.club;

import com.selvivex.data.provider.BookmarkProvider;
import com.selvivex.data.provider.RegionProvider;
import com.selvivex.data.remote.PatronApi;
import com.selvivex.ui.ElroNexManager;
import com.selvivex.ui.base.viewmodel.ControllerViewModel_MembersInjector;
import com.selvivex.ui.tracking.Tracker;

import javax.inject.Provider;

public final class ClubViewModel_Factory implements Provider<ClubViewModel> {
  private final Provider<PatronApi> patronApiProvider;

  private final Provider<RegionProvider> regionProvider;

  private final Provider<BookmarkProvider> bookmarkProvider;

  private final Provider<ElroNexManager> elroNexManagerProvider;

  /**
   * Used only in get, after construction, not as a constructor argument.
   */
  private final Provider<Tracker> trackerProvider;

  private ClubViewModel_Factory(Provider<PatronApi> patronApiProvider,
      Provider<RegionProvider> regionProvider, Provider<BookmarkProvider> bookmarkProvider,
      Provider<ElroNexManager> elroNexManagerProvider, Provider<Tracker> trackerProvider) {
    this.patronApiProvider = patronApiProvider;
    this.regionProvider = regionProvider;
    this.bookmarkProvider = bookmarkProvider;
    this.elroNexManagerProvider = elroNexManagerProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public ClubViewModel get() {
    // A new ClubViewModel is made on every call, and each of the four providers is asked once for
    // it.
    ClubViewModel instance = newInstance(patronApiProvider.get(), regionProvider.get(), bookmarkProvider.get(), elroNexManagerProvider.get());
    // The tracker is set after the constructor returns, so code run inside the ClubViewModel
    // constructor cannot see it.
    ControllerViewModel_MembersInjector.injectTracker(instance, trackerProvider.get());
    return instance;
  }

  public static ClubViewModel_Factory create(Provider<PatronApi> patronApiProvider,
      Provider<RegionProvider> regionProvider, Provider<BookmarkProvider> bookmarkProvider,
      Provider<ElroNexManager> elroNexManagerProvider, Provider<Tracker> trackerProvider) {
    return new ClubViewModel_Factory(patronApiProvider, regionProvider, bookmarkProvider, elroNexManagerProvider, trackerProvider);
  }

  /**
   * Constructs without the tracker step; callers using this directly must set the tracker
   * themselves.
   */
  public static ClubViewModel newInstance(PatronApi patronApi, RegionProvider regionProvider,
      BookmarkProvider bookmarkProvider, ElroNexManager elroNexManager) {
    return new ClubViewModel(patronApi, regionProvider, bookmarkProvider, elroNexManager);
  }
}
