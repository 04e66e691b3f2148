/*
 * Builds HoroscopeItemViewModel instances for Dagger from five providers. Four of their values go
 * into the constructor through newInstance, and the fifth, a Tracker, is set afterwards through
 * BaseViewModel_MembersInjector.injectTracker. create and the public constructor only store the
 * providers. They are read inside get, once each per call.
 */
package com.selvivex.ui.sections.horoscope;

import android.content.Context;
import android.content.res.Resources;

import com.selvivex.data.local.HoroscopeRepo;
import com.selvivex.ui.base.navigator.Navigator;
import com.selvivex.ui.base.viewmodel.BaseViewModel_MembersInjector;
import com.selvivex.ui.tracking.Tracker;

import javax.inject.Provider;

/**
 * Each get call builds Provider new HoroscopeItemViewModel from resources, navigator, repo and context,
 * then injects the tracker.
 */
public final class HoroscopeItemViewModel_Factory implements Provider<HoroscopeItemViewModel> {
  public final Provider<Resources> resProvider;

  public final Provider<Navigator> navigatorProvider;

  public final Provider<HoroscopeRepo> dbRepoProvider;

  public final Provider<Context> contextProvider;

  public final Provider<Tracker> trackerProvider;

  public HoroscopeItemViewModel_Factory(Provider<Resources> resProvider,
      Provider<Navigator> navigatorProvider, Provider<HoroscopeRepo> dbRepoProvider,
      Provider<Context> contextProvider, Provider<Tracker> trackerProvider) {
    this.resProvider = resProvider;
    this.navigatorProvider = navigatorProvider;
    this.dbRepoProvider = dbRepoProvider;
    this.contextProvider = contextProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public HoroscopeItemViewModel get() {
    // Each provider is read once here, in resources, navigator, repo, context order, and the
    // values are passed by position to match newInstance's parameter list.
    HoroscopeItemViewModel instance = newInstance(resProvider.get(), navigatorProvider.get(), dbRepoProvider.get(), contextProvider.get());
    // The tracker is injected only after the constructor returns, so the constructor always runs
    // before the tracker is set.
    BaseViewModel_MembersInjector.injectTracker(instance, trackerProvider.get());
    return instance;
  }

  public static HoroscopeItemViewModel_Factory create(Provider<Resources> resProvider,
      Provider<Navigator> navigatorProvider, Provider<HoroscopeRepo> dbRepoProvider,
      Provider<Context> contextProvider, Provider<Tracker> trackerProvider) {
    return new HoroscopeItemViewModel_Factory(resProvider, navigatorProvider, dbRepoProvider, contextProvider, trackerProvider);
  }

  public static HoroscopeItemViewModel newInstance(Resources res, Navigator navigator,
      HoroscopeRepo dbRepo, Context context) {
    return new HoroscopeItemViewModel(res, navigator, dbRepo, context);
  }
}
