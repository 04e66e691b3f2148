/*
 * Builds LeadViewModel instances for Dagger. get reads Resources and a Navigator, constructs the
 * view model through newInstance, and then injects a Tracker via
 * BaseViewModel_MembersInjector.injectTracker. create and the constructor both just store the
 * three providers. Nothing is read until get runs, and each provider is read once per call.
 */
package com.selvivex.ui.sections.lead;

import android.content.res.Resources;

import com.selvivex.ui.base.navigator.Navigator;
import com.selvivex.ui.base.viewmodel.BaseViewModel_MembersInjector;
import com.selvivex.ui.tracking.Tracker;

import javax.inject.Provider;

/**
 * Each get call builds Provider new LeadViewModel from resources and navigator, then injects the tracker.
 */
public final class LeadViewModel_Factory implements Provider<LeadViewModel> {
  public final Provider<Resources> resProvider;

  public final Provider<Navigator> navigatorProvider;

  public final Provider<Tracker> trackerProvider;

  public LeadViewModel_Factory(Provider<Resources> resProvider,
      Provider<Navigator> navigatorProvider, Provider<Tracker> trackerProvider) {
    this.resProvider = resProvider;
    this.navigatorProvider = navigatorProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public LeadViewModel get() {
    LeadViewModel instance = newInstance(resProvider.get(), navigatorProvider.get());
    BaseViewModel_MembersInjector.injectTracker(instance, trackerProvider.get());
    // The returned instance already holds its tracker, so callers of get need no separate
    // injectMembers step.
    return instance;
  }

  public static LeadViewModel_Factory create(Provider<Resources> resProvider,
      Provider<Navigator> navigatorProvider, Provider<Tracker> trackerProvider) {
    return new LeadViewModel_Factory(resProvider, navigatorProvider, trackerProvider);
  }

  public static LeadViewModel newInstance(Resources res, Navigator navigator) {
    return new LeadViewModel(res, navigator);
  }
}
