package com.selvivex.ui.region;

import com.selvivex.data.local.RegionRepo;
import com.selvivex.ui.advertisement.TargetStringFormatter;
import com.selvivex.ui.base.BaseFragment_MembersInjector;
import com.selvivex.ui.base.navigator.Navigator;
import com.selvivex.ui.tracking.Tracker;

import l.a;

import r.c;

/**
 * Fills a RegionFragment that already exists. Its fields are assigned rather than passed to a
 * constructor, so they stay unset until injectMembers runs.
 */
public final class RegionFragment_MembersInjector implements a<RegionFragment> {
  public final o.a.a<RegionMvvm.ViewModel> viewModelProvider;

  public final o.a.a<c> objectWatcherProvider;

  public final o.a.a<TargetStringFormatter> targetStringFormatterProvider;

  public final o.a.a<Navigator> navigatorProvider;

  public final o.a.a<RegionRepo> regionRepoProvider;

  public final o.a.a<Tracker> trackerProvider;

  public RegionFragment_MembersInjector(o.a.a<RegionMvvm.ViewModel> viewModelProvider,
      o.a.a<c> objectWatcherProvider,
      o.a.a<TargetStringFormatter> targetStringFormatterProvider,
      o.a.a<Navigator> navigatorProvider, o.a.a<RegionRepo> regionRepoProvider,
      o.a.a<Tracker> trackerProvider) {
    this.viewModelProvider = viewModelProvider;
    this.objectWatcherProvider = objectWatcherProvider;
    this.targetStringFormatterProvider = targetStringFormatterProvider;
    this.navigatorProvider = navigatorProvider;
    this.regionRepoProvider = regionRepoProvider;
    this.trackerProvider = trackerProvider;
  }

  public static a<RegionFragment> create(o.a.a<RegionMvvm.ViewModel> viewModelProvider,
      o.a.a<c> objectWatcherProvider,
      o.a.a<TargetStringFormatter> targetStringFormatterProvider,
      o.a.a<Navigator> navigatorProvider, o.a.a<RegionRepo> regionRepoProvider,
      o.a.a<Tracker> trackerProvider) {
    return new RegionFragment_MembersInjector(viewModelProvider, objectWatcherProvider, targetStringFormatterProvider, navigatorProvider, regionRepoProvider, trackerProvider);
  }

  @Override
  public void injectMembers(RegionFragment instance) {
    // Base fragment fields come first, then this class's own four; each get() is called once per
    // injection.
    BaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    BaseFragment_MembersInjector.injectObjectWatcher(instance, objectWatcherProvider.get());
    injectTargetStringFormatter(instance, targetStringFormatterProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectRegionRepo(instance, regionRepoProvider.get());
    // This is the fragment's own tracker field; the view model receives its tracker through a
    // separate injection.
    injectTracker(instance, trackerProvider.get());
  }

  /**
   * These static setters write the fields directly, so those fields must stay non-private and
   * visible within this package.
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
