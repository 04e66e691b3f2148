/*
 * Builds OnboardingSortViewModel instances. get() takes a MyInterestsAdapter, the interest
 * provider, a navigator and Resources from their providers and constructs the view model. It then
 * sets the view model's tracker through the base view-model injector. Each call produces a new
 * view model.
 */
package com.selvivex.ui.onboarding;

import android.content.res.Resources;

import com.selvivex.data.provider.InterestProvider;
import com.selvivex.ui.base.navigator.Navigator;
import com.selvivex.ui.base.viewmodel.BaseViewModel_MembersInjector;
import com.selvivex.ui.mysite.interests.my.adapter.MyInterestsAdapter;
import com.selvivex.ui.tracking.Tracker;

import javax.inject.Provider;

public final class OnboardingSortViewModel_Factory implements Provider<OnboardingSortViewModel> {
  /**
   * If this provider is backed by MyInterestsAdapter_Factory, each view model gets its own new
   * adapter, because that factory caches nothing.
   */
  public final Provider<MyInterestsAdapter> adapterProvider;

  public final Provider<InterestProvider> interestProvider;

  public final Provider<Navigator> navigatorProvider;

  public final Provider<Resources> resProvider;

  public final Provider<Tracker> trackerProvider;

  public OnboardingSortViewModel_Factory(
      Provider<MyInterestsAdapter> adapterProvider,
      Provider<InterestProvider> interestProvider,
      Provider<Navigator> navigatorProvider,
      Provider<Resources> resProvider,
      Provider<Tracker> trackerProvider) {
    this.adapterProvider = adapterProvider;
    this.interestProvider = interestProvider;
    this.navigatorProvider = navigatorProvider;
    this.resProvider = resProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public OnboardingSortViewModel get() {
    // All four constructor dependencies are fetched, in parameter order, before the tracker
    // provider is queried.
    OnboardingSortViewModel instance =
        newInstance(
            adapterProvider.get(), interestProvider.get(), navigatorProvider.get(), resProvider.get());
    // The tracker is assigned after the constructor returns, so the constructor cannot rely on it.
    BaseViewModel_MembersInjector.injectTracker(instance, trackerProvider.get());
    return instance;
  }

  public static OnboardingSortViewModel_Factory create(
      Provider<MyInterestsAdapter> adapterProvider,
      Provider<InterestProvider> interestProvider,
      Provider<Navigator> navigatorProvider,
      Provider<Resources> resProvider,
      Provider<Tracker> trackerProvider) {
    return new OnboardingSortViewModel_Factory(
        adapterProvider, interestProvider, navigatorProvider, resProvider, trackerProvider);
  }

  /**
   * Takes the dependencies in the constructor's order and sets no tracker.
   */
  public static OnboardingSortViewModel newInstance(
      MyInterestsAdapter adapter,
      InterestProvider interestProvider,
      Navigator navigator,
      Resources res) {
    return new OnboardingSortViewModel(
        adapter, interestProvider, navigator, res);
  }
}
