package com.selvivex.ui.sections.loveis;

import android.content.res.Resources;

import com.selvivex.ui.base.navigator.Navigator;
import com.selvivex.ui.base.viewmodel.BaseViewModel_MembersInjector;
import com.selvivex.ui.tracking.Tracker;

import o.a.a;

/**
 * Each get call builds a new LoveItemViewModel from resources and navigator, then injects the
 * tracker.
 */
public final class LoveItemViewModel_Factory implements a<LoveItemViewModel> {
  public final a<Resources> resProvider;

  public final a<Navigator> navigatorProvider;

  public final a<Tracker> trackerProvider;

  public LoveItemViewModel_Factory(a<Resources> resProvider,
      a<Navigator> navigatorProvider, a<Tracker> trackerProvider) {
    this.resProvider = resProvider;
    this.navigatorProvider = navigatorProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public LoveItemViewModel get() {
    LoveItemViewModel instance = newInstance(resProvider.get(), navigatorProvider.get());
    // The tracker is injected after construction, so code in the LoveItemViewModel constructor
    // cannot use it.
    BaseViewModel_MembersInjector.injectTracker(instance, trackerProvider.get());
    return instance;
  }

  public static LoveItemViewModel_Factory create(a<Resources> resProvider,
      a<Navigator> navigatorProvider, a<Tracker> trackerProvider) {
    return new LoveItemViewModel_Factory(resProvider, navigatorProvider, trackerProvider);
  }

  public static LoveItemViewModel newInstance(Resources res, Navigator navigator) {
    return new LoveItemViewModel(res, navigator);
  }
}
