/*
 * Fills the injectable fields of an InterestsActivity. The Realm, view model and object watcher go
 * through the base activity injector, while the pager adapter and tracker are written straight
 * into the activity's own fields. Each of the five stored providers is queried once per
 * injectMembers call, base fields first and then the activity's own.
 */
package com.selvivex.ui.mysite.interests;

import com.selvivex.ui.base.BaseActivity_MembersInjector;
import com.selvivex.ui.base.viewmodel.NoOpViewModel;
import com.selvivex.ui.tracking.Tracker;

import dagger.MembersInjector;

import javax.inject.Provider;

import io.realm.Realm;

import leakcanary.ObjectWatcher;

public final class InterestsActivity_MembersInjector implements MembersInjector<InterestsActivity> {
  public final Provider<Realm> realmProvider;

  public final Provider<NoOpViewModel> viewModelProvider;

  public final Provider<ObjectWatcher> objectWatcherProvider;

  public final Provider<InterestsPagerAdapter> adapterProvider;

  public final Provider<Tracker> trackerProvider;

  public InterestsActivity_MembersInjector(
      Provider<Realm> realmProvider,
      Provider<NoOpViewModel> viewModelProvider,
      Provider<ObjectWatcher> objectWatcherProvider,
      Provider<InterestsPagerAdapter> adapterProvider,
      Provider<Tracker> trackerProvider) {
    this.realmProvider = realmProvider;
    this.viewModelProvider = viewModelProvider;
    this.objectWatcherProvider = objectWatcherProvider;
    this.adapterProvider = adapterProvider;
    this.trackerProvider = trackerProvider;
  }

  public static MembersInjector<InterestsActivity> create(
      Provider<Realm> realmProvider,
      Provider<NoOpViewModel> viewModelProvider,
      Provider<ObjectWatcher> objectWatcherProvider,
      Provider<InterestsPagerAdapter> adapterProvider,
      Provider<Tracker> trackerProvider) {
    return new InterestsActivity_MembersInjector(
        realmProvider, viewModelProvider, objectWatcherProvider, adapterProvider, trackerProvider);
  }

  @Override
  public void injectMembers(InterestsActivity instance) {
    // Each get() here fetches its dependency from the provider at injection time, so the activity
    // gets whatever scoping that provider applies.
    BaseActivity_MembersInjector.injectRealm(instance, realmProvider.get());
    BaseActivity_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    BaseActivity_MembersInjector.injectObjectWatcher(instance, objectWatcherProvider.get());
    injectAdapter(instance, adapterProvider.get());
    injectTracker(instance, trackerProvider.get());
  }

  /**
   * Static, so it can be called without an injector instance; it writes the field with no null
   * check, so a null from the provider leaves adapter null.
   */
  public static void injectAdapter(InterestsActivity instance, InterestsPagerAdapter adapter) {
    instance.adapter = adapter;
  }

  public static void injectTracker(InterestsActivity instance, Tracker tracker) {
    instance.tracker = tracker;
  }
}
