/*
 * Fills the dependency fields of an already-created ChooseRegionActivity from six providers stored
 * at construction. injectMembers asks each provider for one value per call. The realm, view model
 * and object watcher go through the base activity's injector. The location manager, tracker and
 * region provider are then assigned here. Whether two activities share an instance depends only on
 * what each provider returns, because nothing is cached in this class.
 */
package com.selvivex.ui.region.choose;

import com.selvivex.data.provider.RegionProvider;
import com.selvivex.ui.base.BaseActivity_MembersInjector;
import com.selvivex.ui.locationmanager.KlzLocationManager;
import com.selvivex.ui.tracking.Tracker;

import dagger.MembersInjector;

import io.realm.Realm;

import javax.inject.Provider;

import leakcanary.ObjectWatcher;

public final class ChooseRegionActivity_MembersInjector implements MembersInjector<ChooseRegionActivity> {
  public final Provider<Realm> realmProvider;

  /**
   * Typed by the ChooseRegionMvvm.ViewModel interface, so the concrete view model the activity
   * gets is decided by whichever binding supplies this provider.
   */
  public final Provider<ChooseRegionMvvm.ViewModel> viewModelProvider;

  public final Provider<ObjectWatcher> objectWatcherProvider;

  public final Provider<KlzLocationManager> klzLocationManagerProvider;

  public final Provider<Tracker> trackerProvider;

  public final Provider<RegionProvider> regionProvider;

  public ChooseRegionActivity_MembersInjector(Provider<Realm> realmProvider,
      Provider<ChooseRegionMvvm.ViewModel> viewModelProvider,
      Provider<ObjectWatcher> objectWatcherProvider,
      Provider<KlzLocationManager> klzLocationManagerProvider, Provider<Tracker> trackerProvider,
      Provider<RegionProvider> regionProvider) {
    this.realmProvider = realmProvider;
    this.viewModelProvider = viewModelProvider;
    this.objectWatcherProvider = objectWatcherProvider;
    this.klzLocationManagerProvider = klzLocationManagerProvider;
    this.trackerProvider = trackerProvider;
    this.regionProvider = regionProvider;
  }

  /**
   * Does the same as the constructor but returns the MembersInjector interface, so callers depend
   * only on injectMembers and not on the public provider fields.
   */
  public static MembersInjector<ChooseRegionActivity> create(Provider<Realm> realmProvider,
      Provider<ChooseRegionMvvm.ViewModel> viewModelProvider,
      Provider<ObjectWatcher> objectWatcherProvider,
      Provider<KlzLocationManager> klzLocationManagerProvider, Provider<Tracker> trackerProvider,
      Provider<RegionProvider> regionProvider) {
    return new ChooseRegionActivity_MembersInjector(realmProvider, viewModelProvider, objectWatcherProvider, klzLocationManagerProvider, trackerProvider, regionProvider);
  }

  @Override
  public void injectMembers(ChooseRegionActivity instance) {
    // Fields declared by the base activity are written only through the base injector's static
    // helpers. The three activity-specific fields follow below.
    BaseActivity_MembersInjector.injectRealm(instance, realmProvider.get());
    BaseActivity_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    BaseActivity_MembersInjector.injectObjectWatcher(instance, objectWatcherProvider.get());
    injectKlzLocationManager(instance, klzLocationManagerProvider.get());
    injectTracker(instance, trackerProvider.get());
    injectRegionProvider(instance, regionProvider.get());
  }

  /**
   * The static setters assign the activity's fields directly, so those fields must stay
   * non-private and visible from this package. A caller can also use one setter alone to set a
   * single field without touching the others.
   */
  public static void injectKlzLocationManager(ChooseRegionActivity instance,
      KlzLocationManager klzLocationManager) {
    instance.klzLocationManager = klzLocationManager;
  }

  public static void injectTracker(ChooseRegionActivity instance, Tracker tracker) {
    instance.tracker = tracker;
  }

  public static void injectRegionProvider(ChooseRegionActivity instance,
      RegionProvider regionProvider) {
    instance.regionProvider = regionProvider;
  }
}
