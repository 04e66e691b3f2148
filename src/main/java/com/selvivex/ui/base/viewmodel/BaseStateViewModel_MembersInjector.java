/*
 * Fills a BaseStateViewModel's state and tracker fields for Dagger. Each field has its own
 * Provider, and each Provider is read once per injectMembers call.
 */
package com.selvivex.ui.base.viewmodel;

import com.selvivex.ui.base.view.MvvmView;
import com.selvivex.ui.tracking.Tracker;

import dagger.MembersInjector;

public final class BaseStateViewModel_MembersInjector<T extends MvvmView, S extends BaseState> implements MembersInjector<BaseStateViewModel<T, S>> {
  /**
   * Typed by S, so each view model subclass receives the state class it declares rather than a
   * plain BaseState.
   */
  private final javax.inject.Provider<S> stateProvider;

  private final javax.inject.Provider<Tracker> trackerProvider;

  public BaseStateViewModel_MembersInjector(javax.inject.Provider<S> stateProvider,
      javax.inject.Provider<Tracker> trackerProvider) {
    this.stateProvider = stateProvider;
    this.trackerProvider = trackerProvider;
  }

  public static <T extends MvvmView, S extends BaseState> MembersInjector<BaseStateViewModel<T, S>> create(
      javax.inject.Provider<S> stateProvider, javax.inject.Provider<Tracker> trackerProvider) {
    return new BaseStateViewModel_MembersInjector<T, S>(stateProvider, trackerProvider);
  }

  @Override
  public void injectMembers(BaseStateViewModel<T, S> instance) {
    // State is written before tracker; neither setter reads the other field, and both are also
    // public statics for direct use.
    injectState(instance, stateProvider.get());
    injectTracker(instance, trackerProvider.get());
  }

  public static <T extends MvvmView, S extends BaseState> void injectState(
      BaseStateViewModel<T, S> instance, S state) {
    instance.state = state;
  }

  public static <T extends MvvmView, S extends BaseState> void injectTracker(
      BaseStateViewModel<T, S> instance, Tracker tracker) {
    instance.tracker = tracker;
  }
}
