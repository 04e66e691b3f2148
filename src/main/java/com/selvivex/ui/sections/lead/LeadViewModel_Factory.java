package com.selvivex.ui.sections.lead;

import android.content.res.Resources;

import com.selvivex.ui.base.navigator.Navigator;
import com.selvivex.ui.base.viewmodel.BaseViewModel_MembersInjector;
import com.selvivex.ui.tracking.Tracker;

import o.a.a;

/**
 * Each get call builds a new LeadViewModel from resources and navigator, then injects the tracker.
 */
public final class LeadViewModel_Factory implements a<LeadViewModel> {
  public final a<Resources> resProvider;

  public final a<Navigator> navigatorProvider;

  public final a<Tracker> trackerProvider;

  public LeadViewModel_Factory(a<Resources> resProvider,
      a<Navigator> navigatorProvider, a<Tracker> trackerProvider) {
    this.resProvider = resProvider;
    this.navigatorProvider = navigatorProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public LeadViewModel get() {
    LeadViewModel instance = newInstance(resProvider.get(), navigatorProvider.get());
    // The tracker is injected after construction, so code in the LeadViewModel constructor cannot
    // use it.
    BaseViewModel_MembersInjector.injectTracker(instance, trackerProvider.get());
    return instance;
  }

  public static LeadViewModel_Factory create(a<Resources> resProvider,
      a<Navigator> navigatorProvider, a<Tracker> trackerProvider) {
    return new LeadViewModel_Factory(resProvider, navigatorProvider, trackerProvider);
  }

  public static LeadViewModel newInstance(Resources res, Navigator navigator) {
    return new LeadViewModel(res, navigator);
  }
}
