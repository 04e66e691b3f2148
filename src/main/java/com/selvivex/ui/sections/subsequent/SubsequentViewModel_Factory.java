/*
 * Creates SubsequentViewModel objects from a resources provider, a navigator provider and a
 * tracker provider. get() builds the object through newInstance and then hands it to
 * BaseViewModel_MembersInjector.injectTracker. The create method only stores the providers, so no
 * dependency is fetched before get() runs.
 */
package com.selvivex.ui.sections.subsequent;

import android.content.res.Resources;

import com.selvivex.ui.base.navigator.Navigator;
import com.selvivex.ui.base.viewmodel.BaseViewModel_MembersInjector;
import com.selvivex.ui.tracking.Tracker;

import javax.inject.Provider;

/**
 * Builds Provider new SubsequentViewModel on each get(). Unlike its sibling view models, resources come
 * before the navigator, both here and in the constructor.
 */
public final class SubsequentViewModel_Factory implements Provider {
  public final Provider<Resources> resProvider;

  public final Provider<Navigator> navigatorProvider;

  public final Provider<Tracker> trackerProvider;

  public SubsequentViewModel_Factory(Provider<Resources> resProvider,
      Provider<Navigator> navigatorProvider, Provider<Tracker> trackerProvider) {
    this.resProvider = resProvider;
    this.navigatorProvider = navigatorProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public SubsequentViewModel get() {
    // Resources are fetched before the navigator, and each provider is queried once per get()
    // call.
    SubsequentViewModel instance = newInstance(resProvider.get(), navigatorProvider.get());
    // The tracker is set only after construction finishes, so the constructor cannot use it.
    BaseViewModel_MembersInjector.injectTracker(instance, trackerProvider.get());
    return instance;
  }

  public static SubsequentViewModel_Factory create(Provider<Resources> resProvider,
      Provider<Navigator> navigatorProvider, Provider<Tracker> trackerProvider) {
    return new SubsequentViewModel_Factory(resProvider, navigatorProvider, trackerProvider);
  }

  /**
   * Builds the object without a tracker; SubsequentViewModel_MembersInjector adds one when the
   * object is made this way.
   */
  public static SubsequentViewModel newInstance(Resources res, Navigator navigator) {
    return new SubsequentViewModel(res, navigator);
  }
}
