/*
 * Builds ArticleFragmentViewModel instances for Dagger. get resolves six collaborators in
 * constructor order and passes them to the constructor: the article provider, navigator,
 * PianoAbohubApi, content item repository, URL handler and refresh manager. The tracker is then
 * set through the base view model's static injector. All providers are held from construction and
 * queried only inside get, so every call builds a new view model from whatever the providers
 * return at that moment.
 */
package com.selvivex.ui.article;

import com.selvivex.data.local.ContentItemRepo;
import com.selvivex.data.provider.ArticleProvider;
import com.selvivex.pianoabohublibandroid.init.PianoAbohubApi;
import com.selvivex.refresh.RefreshManager;
import com.selvivex.ui.base.navigator.Navigator;
import com.selvivex.ui.base.viewmodel.BaseViewModel_MembersInjector;
import com.selvivex.ui.tracking.Tracker;
import com.selvivex.util.UrlHandler;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class ArticleFragmentViewModel_Factory implements Provider<ArticleFragmentViewModel> {
  public final Provider<ArticleProvider> providerProvider;

  public final Provider<Navigator> navigatorProvider;

  public final Provider<PianoAbohubApi> pianoAbohubApiProvider;

  public final Provider<ContentItemRepo> contentItemRepoProvider;

  public final Provider<UrlHandler> urlHandlerProvider;

  public final Provider<RefreshManager> refreshManagerProvider;

  public final Provider<Tracker> trackerProvider;

  public ArticleFragmentViewModel_Factory(Provider<ArticleProvider> providerProvider,
      Provider<Navigator> navigatorProvider, Provider<PianoAbohubApi> pianoAbohubApiProvider,
      Provider<ContentItemRepo> contentItemRepoProvider, Provider<UrlHandler> urlHandlerProvider,
      Provider<RefreshManager> refreshManagerProvider, Provider<Tracker> trackerProvider) {
    this.providerProvider = providerProvider;
    this.navigatorProvider = navigatorProvider;
    this.pianoAbohubApiProvider = pianoAbohubApiProvider;
    this.contentItemRepoProvider = contentItemRepoProvider;
    this.urlHandlerProvider = urlHandlerProvider;
    this.refreshManagerProvider = refreshManagerProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public ArticleFragmentViewModel get() {
    ArticleFragmentViewModel instance = newInstance(providerProvider.get(), navigatorProvider.get(), pianoAbohubApiProvider.get(), contentItemRepoProvider.get(), urlHandlerProvider.get(), refreshManagerProvider.get());
    BaseViewModel_MembersInjector.injectTracker(instance, trackerProvider.get());
    return instance;
  }

  /**
   * Stores the seven providers unchanged; no dependency is resolved here.
   */
  public static ArticleFragmentViewModel_Factory create(
      Provider<ArticleProvider> providerProvider, Provider<Navigator> navigatorProvider,
      Provider<PianoAbohubApi> pianoAbohubApiProvider,
      Provider<ContentItemRepo> contentItemRepoProvider, Provider<UrlHandler> urlHandlerProvider,
      Provider<RefreshManager> refreshManagerProvider, Provider<Tracker> trackerProvider) {
    return new ArticleFragmentViewModel_Factory(providerProvider, navigatorProvider, pianoAbohubApiProvider, contentItemRepoProvider, urlHandlerProvider, refreshManagerProvider, trackerProvider);
  }

  /**
   * Plain construction from ready values. An instance made this way has no tracker until
   * ArticleFragmentViewModel_MembersInjector or the base injector sets one.
   */
  public static ArticleFragmentViewModel newInstance(ArticleProvider provider, Navigator navigator,
      PianoAbohubApi pianoAbohubApi, ContentItemRepo contentItemRepo, UrlHandler urlHandler,
      RefreshManager refreshManager) {
    return new ArticleFragmentViewModel(provider, navigator, pianoAbohubApi, contentItemRepo, urlHandler, refreshManager);
  }
}
