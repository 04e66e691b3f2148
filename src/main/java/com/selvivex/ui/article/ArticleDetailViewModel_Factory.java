/*
 * Builds ArticleDetailViewModel instances for Dagger. get resolves resources, the article
 * provider, the ressort provider and the navigator, and passes them to the constructor. It then
 * sets the tracker through the base view model's static injector. The tracker is not a constructor
 * argument, so it is present only after get returns.
 */
package com.selvivex.ui.article;

import android.content.res.Resources;

import com.selvivex.data.provider.ArticleProvider;
import com.selvivex.data.provider.RessortProvider;
import com.selvivex.ui.base.navigator.Navigator;
import com.selvivex.ui.base.viewmodel.BaseViewModel_MembersInjector;
import com.selvivex.ui.tracking.Tracker;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class ArticleDetailViewModel_Factory implements Provider<ArticleDetailViewModel> {
  public final Provider<Resources> resourcesProvider;

  public final Provider<ArticleProvider> providerProvider;

  public final Provider<RessortProvider> ressortProvider;

  public final Provider<Navigator> navigatorProvider;

  public final Provider<Tracker> trackerProvider;

  public ArticleDetailViewModel_Factory(Provider<Resources> resourcesProvider,
      Provider<ArticleProvider> providerProvider, Provider<RessortProvider> ressortProvider,
      Provider<Navigator> navigatorProvider, Provider<Tracker> trackerProvider) {
    this.resourcesProvider = resourcesProvider;
    this.providerProvider = providerProvider;
    this.ressortProvider = ressortProvider;
    this.navigatorProvider = navigatorProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public ArticleDetailViewModel get() {
    ArticleDetailViewModel instance = newInstance(resourcesProvider.get(), providerProvider.get(), ressortProvider.get(), navigatorProvider.get());
    BaseViewModel_MembersInjector.injectTracker(instance, trackerProvider.get());
    return instance;
  }

  /**
   * Only wraps the providers; nothing is resolved until get is called.
   */
  public static ArticleDetailViewModel_Factory create(Provider<Resources> resourcesProvider,
      Provider<ArticleProvider> providerProvider, Provider<RessortProvider> ressortProvider,
      Provider<Navigator> navigatorProvider, Provider<Tracker> trackerProvider) {
    return new ArticleDetailViewModel_Factory(resourcesProvider, providerProvider, ressortProvider, navigatorProvider, trackerProvider);
  }

  /**
   * Builds from ready values and sets no tracker, so a caller using this path must inject the
   * tracker itself.
   */
  public static ArticleDetailViewModel newInstance(Resources resources,
      ArticleProvider provider, RessortProvider ressort, Navigator navigator) {
    return new ArticleDetailViewModel(resources, provider, ressort, navigator);
  }
}
