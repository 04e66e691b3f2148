/*
 * Builds DiashowOverviewViewModel instances in two steps: constructor injection of six
 * dependencies pulled from providers, then field injection of the Tracker through
 * BaseViewModel_MembersInjector. create stores seven providers in a fixed order. get resolves them
 * on every call and returns a new view model each time, and newInstance performs only the
 * constructor step, for callers that already hold the dependencies.
 */
package com.selvivex.ui.article.diashow.overview;

import android.content.res.Resources;

import com.selvivex.data.provider.ArticleProvider;
import com.selvivex.data.provider.BookmarkProvider;
import com.selvivex.pianoabohublibandroid.init.PianoAbohubApi;
import com.selvivex.ui.article.ContentItemManager;
import com.selvivex.ui.base.viewmodel.BaseViewModel_MembersInjector;
import com.selvivex.ui.tracking.Tracker;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DiashowOverviewViewModel_Factory implements Provider {
  private final Provider resourcesProvider;

  private final Provider adapterProvider;

  // Supplies the ArticleProvider passed as the constructor's provider argument.
  private final Provider providerProvider;

  private final Provider bookmarkProvider;

  private final Provider contentItemManagerProvider;

  private final Provider pianoAbohubApiProvider;

  private final Provider trackerProvider;

  private DiashowOverviewViewModel_Factory(Provider resourcesProvider,
      Provider adapterProvider,
      Provider providerProvider,
      Provider bookmarkProvider,
      Provider contentItemManagerProvider,
      Provider pianoAbohubApiProvider, Provider trackerProvider) {
    this.resourcesProvider = resourcesProvider;
    this.adapterProvider = adapterProvider;
    this.providerProvider = providerProvider;
    this.bookmarkProvider = bookmarkProvider;
    this.contentItemManagerProvider = contentItemManagerProvider;
    this.pianoAbohubApiProvider = pianoAbohubApiProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public DiashowOverviewViewModel get() {
    // Providers are read in constructor-parameter order, and each cast relies on create having
    // received them in that same order.
    DiashowOverviewViewModel instance = newInstance((Resources) resourcesProvider.get(), (DiashowItemAdapter) adapterProvider.get(), (ArticleProvider) providerProvider.get(), (BookmarkProvider) bookmarkProvider.get(), (ContentItemManager) contentItemManagerProvider.get(), (PianoAbohubApi) pianoAbohubApiProvider.get());
    // The Tracker is not a constructor argument, so a tracker injected here is not available to
    // code running inside the constructor.
    BaseViewModel_MembersInjector.injectTracker(instance, (Tracker) trackerProvider.get());
    return instance;
  }

  public static DiashowOverviewViewModel_Factory create(Provider resourcesProvider,
      Provider adapterProvider,
      Provider providerProvider,
      Provider bookmarkProvider,
      Provider contentItemManagerProvider,
      Provider pianoAbohubApiProvider, Provider trackerProvider) {
    return new DiashowOverviewViewModel_Factory(resourcesProvider, adapterProvider, providerProvider, bookmarkProvider, contentItemManagerProvider, pianoAbohubApiProvider, trackerProvider);
  }

  // Skips Tracker injection; get adds it afterwards.
  public static DiashowOverviewViewModel newInstance(Resources resources,
      DiashowItemAdapter adapter, ArticleProvider provider, BookmarkProvider bookmark,
      ContentItemManager contentItemManager, PianoAbohubApi pianoAbohubApi) {
    return new DiashowOverviewViewModel(resources, adapter, provider, bookmark, contentItemManager, pianoAbohubApi);
  }
}
