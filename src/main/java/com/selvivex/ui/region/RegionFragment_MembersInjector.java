/*
 * Dagger members injector for RegionFragment that fills six fields after the fragment is built.
 * View model and object watcher go through BaseFragment_MembersInjector into fields declared
 * higher in the hierarchy. Formatter, navigator, repository and tracker are set by this class's
 * own static methods. injectMembers reads each provider once per call in a fixed order, and the
 * static setters let a component fill a single field without creating the injector.
 */
package com.selvivex.ui.region;

import com.selvivex.data.local.RegionRepo;
import com.selvivex.ui.advertisement.TargetStringFormatter;
import com.selvivex.ui.base.BaseFragment_MembersInjector;
import com.selvivex.ui.base.navigator.Navigator;
import com.selvivex.ui.tracking.Tracker;

import dagger.MembersInjector;

import leakcanary.ObjectWatcher;

/**
 * Fills MembersInjector RegionFragment that already exists. Its fields are assigned rather than passed to MembersInjector
 * constructor, so they stay unset until injectMembers runs.
 */
public final class RegionFragment_MembersInjector implements MembersInjector<RegionFragment> {
  /**
   * Bound to the RegionMvvm.ViewModel interface, so the concrete view model type comes from the
   * binding, not from this class.
   */
  public final javax.inject.Provider<RegionMvvm.ViewModel> viewModelProvider;

  public final javax.inject.Provider<ObjectWatcher> objectWatcherProvider;

  public final javax.inject.Provider<TargetStringFormatter> targetStringFormatterProvider;

  public final javax.inject.Provider<Navigator> navigatorProvider;

  /**
   * RegionViewModel_Factory also takes a Provider of RegionRepo, so fragment and view model each
   * get their value from their own provider.
   */
  public final javax.inject.Provider<RegionRepo> regionRepoProvider;

  public final javax.inject.Provider<Tracker> trackerProvider;

  public RegionFragment_MembersInjector(javax.inject.Provider<RegionMvvm.ViewModel> viewModelProvider,
      javax.inject.Provider<ObjectWatcher> objectWatcherProvider,
      javax.inject.Provider<TargetStringFormatter> targetStringFormatterProvider,
      javax.inject.Provider<Navigator> navigatorProvider, javax.inject.Provider<RegionRepo> regionRepoProvider,
      javax.inject.Provider<Tracker> trackerProvider) {
    this.viewModelProvider = viewModelProvider;
    this.objectWatcherProvider = objectWatcherProvider;
    this.targetStringFormatterProvider = targetStringFormatterProvider;
    this.navigatorProvider = navigatorProvider;
    this.regionRepoProvider = regionRepoProvider;
    this.trackerProvider = trackerProvider;
  }

  public static MembersInjector<RegionFragment> create(javax.inject.Provider<RegionMvvm.ViewModel> viewModelProvider,
      javax.inject.Provider<ObjectWatcher> objectWatcherProvider,
      javax.inject.Provider<TargetStringFormatter> targetStringFormatterProvider,
      javax.inject.Provider<Navigator> navigatorProvider, javax.inject.Provider<RegionRepo> regionRepoProvider,
      javax.inject.Provider<Tracker> trackerProvider) {
    return new RegionFragment_MembersInjector(viewModelProvider, objectWatcherProvider, targetStringFormatterProvider, navigatorProvider, regionRepoProvider, trackerProvider);
  }

  /**
   * The two base fields are set first, then the four subclass fields; since each step is a plain
   * write, a provider that throws leaves earlier fields set and later ones unset.
   */
  @Override
  public void injectMembers(RegionFragment instance) {
    BaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    BaseFragment_MembersInjector.injectObjectWatcher(instance, objectWatcherProvider.get());
    injectTargetStringFormatter(instance, targetStringFormatterProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectRegionRepo(instance, regionRepoProvider.get());
    // This is the fragment's own tracker field; the view model receives its tracker through MembersInjector
    // separate injection.
    injectTracker(instance, trackerProvider.get());
  }

  /**
   * Each static setter writes one field directly with no null check, so passing null leaves that
   * field null.
   */
  public static void injectTargetStringFormatter(RegionFragment instance,
      TargetStringFormatter targetStringFormatter) {
    instance.targetStringFormatter = targetStringFormatter;
  }

  public static void injectNavigator(RegionFragment instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectRegionRepo(RegionFragment instance, RegionRepo regionRepo) {
    instance.regionRepo = regionRepo;
  }

  public static void injectTracker(RegionFragment instance, Tracker tracker) {
    instance.tracker = tracker;
  }
}
