/*
 * Builds a MyInterestsViewModel by passing a navigator, an interest provider and an adapter to its
 * constructor, then sets the tracker through the base view-model injector. get resolves all four
 * providers on each call, the three constructor ones first, and returns a new view model each
 * time; create only stores the providers.
 */
package com.selvivex.ui.mysite.interests.my;

import com.selvivex.data.provider.InterestProvider;
import com.selvivex.ui.base.navigator.Navigator;
import com.selvivex.ui.base.viewmodel.BaseViewModel_MembersInjector;
import com.selvivex.ui.mysite.interests.my.adapter.MyInterestsAdapter;
import com.selvivex.ui.tracking.Tracker;

import javax.inject.Provider;

public final class MyInterestsViewModel_Factory implements Provider<MyInterestsViewModel> {
  public final Provider<Navigator> navigatorProvider;

  public final Provider<InterestProvider> providerProvider;

  public final Provider<MyInterestsAdapter> adapterProvider;

  public final Provider<Tracker> trackerProvider;

  public MyInterestsViewModel_Factory(
      Provider<Navigator> navigatorProvider,
      Provider<InterestProvider> providerProvider,
      Provider<MyInterestsAdapter> adapterProvider,
      Provider<Tracker> trackerProvider) {
    this.navigatorProvider = navigatorProvider;
    this.providerProvider = providerProvider;
    this.adapterProvider = adapterProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public MyInterestsViewModel get() {
    // Arguments go in the order navigator, provider, adapter, which must match newInstance and the
    // constructor.
    MyInterestsViewModel instance =
        newInstance(navigatorProvider.get(), providerProvider.get(), adapterProvider.get());
    BaseViewModel_MembersInjector.injectTracker(instance, trackerProvider.get());
    return instance;
  }

  public static MyInterestsViewModel_Factory create(
      Provider<Navigator> navigatorProvider,
      Provider<InterestProvider> providerProvider,
      Provider<MyInterestsAdapter> adapterProvider,
      Provider<Tracker> trackerProvider) {
    return new MyInterestsViewModel_Factory(
        navigatorProvider, providerProvider, adapterProvider, trackerProvider);
  }

  /**
   * For callers that already hold the three dependencies; the tracker is not set here, so it must
   * be injected afterwards, for example with MyInterestsViewModel_MembersInjector.
   */
  public static MyInterestsViewModel newInstance(
      Navigator navigator, InterestProvider provider, MyInterestsAdapter adapter) {
    return new MyInterestsViewModel(navigator, provider, adapter);
  }
}
