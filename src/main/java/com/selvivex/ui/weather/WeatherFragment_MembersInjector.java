/*
 * Fills in the fields of a WeatherFragment after the fragment exists. The view model and object
 * watcher go through the base-fragment injector, while this class's own injectTracker assigns the
 * tracker. Each injectMembers call takes one value from each of the three providers, in the order
 * view model, object watcher, tracker.
 */
package com.selvivex.ui.weather;

import com.selvivex.ui.base.BaseFragment_MembersInjector;
import com.selvivex.ui.tracking.Tracker;

import dagger.MembersInjector;

import javax.inject.Provider;

import leakcanary.ObjectWatcher;

public final class WeatherFragment_MembersInjector implements MembersInjector<WeatherFragment> {
  public final Provider<WeatherMvvm.ViewModel> viewModelProvider;

  public final Provider<ObjectWatcher> objectWatcherProvider;

  public final Provider<Tracker> trackerProvider;

  public WeatherFragment_MembersInjector(Provider<WeatherMvvm.ViewModel> viewModelProvider,
      Provider<ObjectWatcher> objectWatcherProvider, Provider<Tracker> trackerProvider) {
    this.viewModelProvider = viewModelProvider;
    this.objectWatcherProvider = objectWatcherProvider;
    this.trackerProvider = trackerProvider;
  }

  public static MembersInjector<WeatherFragment> create(
      Provider<WeatherMvvm.ViewModel> viewModelProvider,
      Provider<ObjectWatcher> objectWatcherProvider, Provider<Tracker> trackerProvider) {
    return new WeatherFragment_MembersInjector(viewModelProvider, objectWatcherProvider, trackerProvider);
  }

  @Override
  public void injectMembers(WeatherFragment instance) {
    BaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    BaseFragment_MembersInjector.injectObjectWatcher(instance, objectWatcherProvider.get());
    injectTracker(instance, trackerProvider.get());
  }

  /**
   * Writes the fragment's tracker field directly, so that field must not be private. It can be
   * called alone to set a tracker without touching the other members.
   */
  public static void injectTracker(WeatherFragment instance, Tracker tracker) {
    instance.tracker = tracker;
  }
}
