package com.selvivex.ui.club;

import com.selvivex.data.provider.BookmarkProvider;
import com.selvivex.data.provider.RegionProvider;
import com.selvivex.data.remote.PatronApi;
import com.selvivex.ui.ElroNexManager;
import com.selvivex.ui.base.viewmodel.ControllerViewModel_MembersInjector;
import com.selvivex.ui.tracking.Tracker;

import xg.e_2;

/**
 * Tracker is not a constructor parameter, so it is set on the built instance in a second step.
 */
public final class ClubViewModel_Factory implements e_2<ClubViewModel> {
  private final e_2<PatronApi> patronApiProvider;

  private final e_2<RegionProvider> regionProvider;

  private final e_2<BookmarkProvider> bookmarkProvider;

  private final e_2<ElroNexManager> elroNexManagerProvider;

  private final e_2<Tracker> trackerProvider;

  private ClubViewModel_Factory(e_2<PatronApi> patronApiProvider,
      e_2<RegionProvider> regionProvider, e_2<BookmarkProvider> bookmarkProvider,
      e_2<ElroNexManager> elroNexManagerProvider, e_2<Tracker> trackerProvider) {
    this.patronApiProvider = patronApiProvider;
    this.regionProvider = regionProvider;
    this.bookmarkProvider = bookmarkProvider;
    this.elroNexManagerProvider = elroNexManagerProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public ClubViewModel get() {
    // The tracker is set only after the constructor returns, so ClubViewModel's constructor must
    // not use it.
    ClubViewModel instance = newInstance(patronApiProvider.get(), regionProvider.get(), bookmarkProvider.get(), elroNexManagerProvider.get());
    ControllerViewModel_MembersInjector.injectTracker(instance, trackerProvider.get());
    return instance;
  }

  public static ClubViewModel_Factory create(e_2<PatronApi> patronApiProvider,
      e_2<RegionProvider> regionProvider, e_2<BookmarkProvider> bookmarkProvider,
      e_2<ElroNexManager> elroNexManagerProvider, e_2<Tracker> trackerProvider) {
    return new ClubViewModel_Factory(patronApiProvider, regionProvider, bookmarkProvider, elroNexManagerProvider, trackerProvider);
  }

  /**
   * Performs no field injection; a caller using this directly must set the tracker itself.
   */
  public static ClubViewModel newInstance(PatronApi patronApi, RegionProvider regionProvider,
      BookmarkProvider bookmarkProvider, ElroNexManager elroNexManager) {
    return new ClubViewModel(patronApi, regionProvider, bookmarkProvider, elroNexManager);
  }
}
