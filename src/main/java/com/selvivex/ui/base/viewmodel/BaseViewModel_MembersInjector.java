/*
 * Sets the tracker field on an existing BaseViewModel for Dagger member injection. create wraps a
 * tracker provider, and injectMembers reads one Tracker from it per call and hands it to the
 * static injectTracker, which other code can also call directly.
 */
package com.selvivex.ui.base.viewmodel;

import com.selvivex.ui.base.view.MvvmView;
import com.selvivex.ui.tracking.Tracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseViewModel_MembersInjector<V extends MvvmView> implements MembersInjector {
  private final Provider trackerProvider;

  public void injectMembers(Object instance) {
    // The cast is unchecked, so an argument that is not a BaseViewModel fails here with
    // ClassCastException.
    injectMembers((BaseViewModel<V>) instance);
  }

  public void injectMembers(BaseViewModel<V> instance) {
    injectTracker(instance, (Tracker) trackerProvider.get());
  }

  private BaseViewModel_MembersInjector(Provider trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  public static <V extends MvvmView> MembersInjector create(
      Provider trackerProvider) {
    return new BaseViewModel_MembersInjector<V>(trackerProvider);
  }

  public static <V extends MvvmView> void injectTracker(BaseViewModel<V> instance,
      Tracker tracker) {
    instance.tracker = tracker;
  }
}
