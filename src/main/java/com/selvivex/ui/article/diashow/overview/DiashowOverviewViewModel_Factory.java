package com.selvivex.ui.article.diashow.overview;

import android.content.res.Resources;

import com.selvivex.data.provider.ArticleProvider;
import com.selvivex.data.provider.BookmarkProvider;
import com.selvivex.pianoabohublibandroid.init.PianoAbohubApi;
import com.selvivex.ui.article.ContentItemManager;
import com.selvivex.ui.base.viewmodel.BaseViewModel_MembersInjector;
import com.selvivex.ui.tracking.Tracker;

import inject.DependencyProvider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DiashowOverviewViewModel_Factory implements DependencyProvider {
  private final DependencyProvider resourcesProvider;

  private final DependencyProvider adapterProvider;

  private final DependencyProvider providerProvider;

  private final DependencyProvider bookmarkProvider;

  private final DependencyProvider contentItemManagerProvider;

  private final DependencyProvider pianoAbohubApiProvider;

  private final DependencyProvider trackerProvider;

  private DiashowOverviewViewModel_Factory(DependencyProvider resourcesProvider,
      DependencyProvider adapterProvider,
      DependencyProvider providerProvider,
      DependencyProvider bookmarkProvider,
      DependencyProvider contentItemManagerProvider,
      DependencyProvider pianoAbohubApiProvider, DependencyProvider trackerProvider) {
    this.resourcesProvider = resourcesProvider;
    this.adapterProvider = adapterProvider;
    this.providerProvider = providerProvider;
    this.bookmarkProvider = bookmarkProvider;
    this.contentItemManagerProvider = contentItemManagerProvider;
    this.pianoAbohubApiProvider = pianoAbohubApiProvider;
    this.trackerProvider = trackerProvider;
  }

  // The tracker is set after construction through the base class injector because it is a field,
  // not a constructor argument. Every get() returns a new view model.
  @Override
  public DiashowOverviewViewModel get() {
    // Provider results are cast unchecked; a provider wired to the wrong type throws
    // ClassCastException here.
    DiashowOverviewViewModel instance = newInstance((Resources) resourcesProvider.get(), (DiashowItemAdapter) adapterProvider.get(), (ArticleProvider) providerProvider.get(), (BookmarkProvider) bookmarkProvider.get(), (ContentItemManager) contentItemManagerProvider.get(), (PianoAbohubApi) pianoAbohubApiProvider.get());
    BaseViewModel_MembersInjector.injectTracker(instance, (Tracker) trackerProvider.get());
    return instance;
  }

  // All seven parameters share one type, so a reordered call compiles and only fails in get().
  public static DiashowOverviewViewModel_Factory create(DependencyProvider resourcesProvider,
      DependencyProvider adapterProvider,
      DependencyProvider providerProvider,
      DependencyProvider bookmarkProvider,
      DependencyProvider contentItemManagerProvider,
      DependencyProvider pianoAbohubApiProvider, DependencyProvider trackerProvider) {
    return new DiashowOverviewViewModel_Factory(resourcesProvider, adapterProvider, providerProvider, bookmarkProvider, contentItemManagerProvider, pianoAbohubApiProvider, trackerProvider);
  }

  // Builds the view model without its tracker; a direct caller has to inject the tracker itself or
  // the base field stays unset.
  public static DiashowOverviewViewModel newInstance(Resources resources,
      DiashowItemAdapter adapter, ArticleProvider provider, BookmarkProvider bookmark,
      ContentItemManager contentItemManager, PianoAbohubApi pianoAbohubApi) {
    return new DiashowOverviewViewModel(resources, adapter, provider, bookmark, contentItemManager, pianoAbohubApi);
  }
}
