/*
 * Builds AboInfoViewModel instances for dependency injection: get() constructs the view model from
 * the Resources provider through newInstance, then sets its Tracker through the base view model's
 * injector, so construction always comes before member injection.
 */
package com.selvivex.ui.authorization.abo;

import android.content.res.Resources;

import com.selvivex.ui.base.viewmodel.BaseViewModel_MembersInjector;
import com.selvivex.ui.tracking.Tracker;

import javax.inject.Provider;

public final class AboInfoViewModel_Factory implements Provider<AboInfoViewModel> {
  public final Provider<Resources> resProvider;

  public final Provider<Tracker> trackerProvider;

  public AboInfoViewModel_Factory(Provider<Resources> resProvider,
      Provider<Tracker> trackerProvider) {
    this.resProvider = resProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public AboInfoViewModel get() {
    AboInfoViewModel instance = newInstance(resProvider.get());
    // The tracker is set only after the constructor returns, so the constructor itself cannot use
    // it; the Tracker provider is queried again on every get() call.
    BaseViewModel_MembersInjector.injectTracker(instance, trackerProvider.get());
    return instance;
  }

  public static AboInfoViewModel_Factory create(Provider<Resources> resProvider,
      Provider<Tracker> trackerProvider) {
    return new AboInfoViewModel_Factory(resProvider, trackerProvider);
  }

  public static AboInfoViewModel newInstance(Resources res) {
    return new AboInfoViewModel(res);
  }
}
