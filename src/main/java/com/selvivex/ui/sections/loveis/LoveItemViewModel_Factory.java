/*
 * Builds LoveItemViewModel instances for Dagger with the same shape as LeadViewModel_Factory. get
 * reads Resources and a Navigator, constructs the view model through newInstance, and then injects
 * a Tracker via BaseViewModel_MembersInjector.injectTracker. Providers are stored at creation and
 * read only inside get, once each per call.
 */
package com.selvivex.ui.sections.loveis;

import android.content.res.Resources;

import com.selvivex.ui.base.navigator.Navigator;
import com.selvivex.ui.base.viewmodel.BaseViewModel_MembersInjector;
import com.selvivex.ui.tracking.Tracker;

import javax.inject.Provider;

/**
 * Each get call builds Provider new LoveItemViewModel from resources and navigator, then injects the
 * tracker.
 */
public final class LoveItemViewModel_Factory implements Provider<LoveItemViewModel> {
  public final Provider<Resources> resProvider;

  public final Provider<Navigator> navigatorProvider;

  public final Provider<Tracker> trackerProvider;

  public LoveItemViewModel_Factory(Provider<Resources> resProvider,
      Provider<Navigator> navigatorProvider, Provider<Tracker> trackerProvider) {
    this.resProvider = resProvider;
    this.navigatorProvider = navigatorProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public LoveItemViewModel get() {
    LoveItemViewModel instance = newInstance(resProvider.get(), navigatorProvider.get());
    BaseViewModel_MembersInjector.injectTracker(instance, trackerProvider.get());
    return instance;
  }

  public static LoveItemViewModel_Factory create(Provider<Resources> resProvider,
      Provider<Navigator> navigatorProvider, Provider<Tracker> trackerProvider) {
    return new LoveItemViewModel_Factory(resProvider, navigatorProvider, trackerProvider);
  }

  /**
   * This returns a view model with no tracker set, so code calling it directly has to set the
   * tracker separately, as get does.
   */
  public static LoveItemViewModel newInstance(Resources res, Navigator navigator) {
    return new LoveItemViewModel(res, navigator);
  }
}
