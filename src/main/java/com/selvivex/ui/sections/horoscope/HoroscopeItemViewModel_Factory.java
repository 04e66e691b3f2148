package com.selvivex.ui.sections.horoscope;

import android.content.Context;
import android.content.res.Resources;

import com.selvivex.data.local.HoroscopeRepo;
import com.selvivex.ui.base.navigator.Navigator;
import com.selvivex.ui.base.viewmodel.BaseViewModel_MembersInjector;
import com.selvivex.ui.tracking.Tracker;

import o.a.a;

/**
 * Each get call builds a new HoroscopeItemViewModel from resources, navigator, repo and context,
 * then injects the tracker.
 */
public final class HoroscopeItemViewModel_Factory implements a<HoroscopeItemViewModel> {
  public final a<Resources> resProvider;

  public final a<Navigator> navigatorProvider;

  public final a<HoroscopeRepo> dbRepoProvider;

  public final a<Context> contextProvider;

  public final a<Tracker> trackerProvider;

  public HoroscopeItemViewModel_Factory(a<Resources> resProvider,
      a<Navigator> navigatorProvider, a<HoroscopeRepo> dbRepoProvider,
      a<Context> contextProvider, a<Tracker> trackerProvider) {
    this.resProvider = resProvider;
    this.navigatorProvider = navigatorProvider;
    this.dbRepoProvider = dbRepoProvider;
    this.contextProvider = contextProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public HoroscopeItemViewModel get() {
    // Argument order must match newInstance and the constructor: res, navigator, dbRepo, context.
    HoroscopeItemViewModel instance = newInstance(resProvider.get(), navigatorProvider.get(), dbRepoProvider.get(), contextProvider.get());
    // Tracker injection follows construction, so nothing in the HoroscopeItemViewModel constructor
    // may depend on the tracker.
    BaseViewModel_MembersInjector.injectTracker(instance, trackerProvider.get());
    return instance;
  }

  public static HoroscopeItemViewModel_Factory create(a<Resources> resProvider,
      a<Navigator> navigatorProvider, a<HoroscopeRepo> dbRepoProvider,
      a<Context> contextProvider, a<Tracker> trackerProvider) {
    return new HoroscopeItemViewModel_Factory(resProvider, navigatorProvider, dbRepoProvider, contextProvider, trackerProvider);
  }

  public static HoroscopeItemViewModel newInstance(Resources res, Navigator navigator,
      HoroscopeRepo dbRepo, Context context) {
    return new HoroscopeItemViewModel(res, navigator, dbRepo, context);
  }
}
