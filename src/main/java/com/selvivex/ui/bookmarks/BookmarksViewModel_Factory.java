/*
 * Builds BookmarksViewModel objects and sets their tracker before returning them. get takes one
 * BookmarkProvider from each of two providers, passes both to the constructor through newInstance,
 * then calls ControllerViewModel_MembersInjector.injectTracker, so the tracker is assigned only
 * after the constructor has run and cannot be read inside it.
 */
package com.selvivex.ui.bookmarks;

import com.selvivex.data.provider.BookmarkProvider;
import com.selvivex.ui.base.viewmodel.ControllerViewModel_MembersInjector;
import com.selvivex.ui.tracking.Tracker;

import javax.inject.Provider;

public final class BookmarksViewModel_Factory implements Provider {
  private final Provider providerProvider;

  private final Provider bookmarkProvider;

  private final Provider trackerProvider;

  @Override
  public BookmarksViewModel get() {
    // Each of the two providers is asked once per get, in argument order.
    BookmarksViewModel instance = newInstance((BookmarkProvider) providerProvider.get(),
        (BookmarkProvider) bookmarkProvider.get());
    ControllerViewModel_MembersInjector.injectTracker(instance, (Tracker) trackerProvider.get());
    return instance;
  }

  private BookmarksViewModel_Factory(Provider providerProvider,
      Provider bookmarkProvider,
      Provider trackerProvider) {
    this.providerProvider = providerProvider;
    this.bookmarkProvider = bookmarkProvider;
    this.trackerProvider = trackerProvider;
  }

  public static BookmarksViewModel_Factory create(
      Provider providerProvider,
      Provider bookmarkProvider,
      Provider trackerProvider) {
    return new BookmarksViewModel_Factory(providerProvider, bookmarkProvider, trackerProvider);
  }

  public static BookmarksViewModel newInstance(BookmarkProvider provider,
      BookmarkProvider bookmarkProvider) {
    return new BookmarksViewModel(provider, bookmarkProvider);
  }
}
