/*
 * Creates RessortTitleViewModel objects whose constructor takes a navigator and a UrlHandler
 * instead of Resources. get() fetches both from their providers and builds the object through
 * newInstance. It then passes the object to BaseViewModel_MembersInjector.injectTracker with a
 * tracker from the third provider. create only stores the providers.
 */
package com.selvivex.ui.sections.ressort.title;

import com.selvivex.ui.base.navigator.Navigator;
import com.selvivex.ui.base.viewmodel.BaseViewModel_MembersInjector;
import com.selvivex.ui.tracking.Tracker;
import com.selvivex.util.UrlHandler;

import javax.inject.Provider;

/**
 * Builds Provider new RessortTitleViewModel on each get(). Each call fetches the navigator, URL handler
 * and tracker once from their providers.
 */
public final class RessortTitleViewModel_Factory implements Provider {
  public final Provider<Navigator> navigatorProvider;

  public final Provider<UrlHandler> urlHandlerProvider;

  public final Provider<Tracker> trackerProvider;

  public RessortTitleViewModel_Factory(Provider<Navigator> navigatorProvider,
      Provider<UrlHandler> urlHandlerProvider, Provider<Tracker> trackerProvider) {
    this.navigatorProvider = navigatorProvider;
    this.urlHandlerProvider = urlHandlerProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public RessortTitleViewModel get() {
    // The argument order here has to match the constructor: navigator first, then the URL handler.
    RessortTitleViewModel instance = newInstance(navigatorProvider.get(), urlHandlerProvider.get());
    // The tracker is set after the constructor returns, so it cannot be used during construction.
    BaseViewModel_MembersInjector.injectTracker(instance, trackerProvider.get());
    return instance;
  }

  public static RessortTitleViewModel_Factory create(Provider<Navigator> navigatorProvider,
      Provider<UrlHandler> urlHandlerProvider, Provider<Tracker> trackerProvider) {
    return new RessortTitleViewModel_Factory(navigatorProvider, urlHandlerProvider, trackerProvider);
  }

  /**
   * The returned object has no tracker yet; RessortTitleViewModel_MembersInjector or the factory's
   * get() supplies it.
   */
  public static RessortTitleViewModel newInstance(Navigator navigator, UrlHandler urlHandler) {
    return new RessortTitleViewModel(navigator, urlHandler);
  }
}
