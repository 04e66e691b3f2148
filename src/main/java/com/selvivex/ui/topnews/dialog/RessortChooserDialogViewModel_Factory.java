/*
 * Builds RessortChooserDialogViewModel instances for the dependency graph. Each get() call asks
 * five providers for a value: it passes three of them to the constructor, then sets the state and
 * tracker through the base-class injector. The static create method only wraps the providers, and
 * newInstance performs just the constructor step, so an object made through newInstance alone has
 * no state or tracker.
 */
package com.selvivex.ui.topnews.dialog;

import com.selvivex.data.provider.RegionProvider;
import com.selvivex.data.provider.RessortProvider;
import com.selvivex.ui.base.viewmodel.BaseStateViewModel_MembersInjector;
import com.selvivex.ui.topnews.dialog.recyclerview.RessortChooserAdapter;
import com.selvivex.ui.tracking.Tracker;

import javax.inject.Provider;

public final class RessortChooserDialogViewModel_Factory implements Provider<RessortChooserDialogViewModel> {
  public final Provider<RessortChooserAdapter> adapterProvider;

  public final Provider<RessortProvider> ressortProvider;

  public final Provider<RegionProvider> regionProvider;

  public final Provider<RessortChooserState> stateProvider;

  /**
   * State and tracker are not constructor arguments; they feed the member-injection steps in
   * get().
   */
  public final Provider<Tracker> trackerProvider;

  public RessortChooserDialogViewModel_Factory(Provider<RessortChooserAdapter> adapterProvider,
      Provider<RessortProvider> ressortProvider, Provider<RegionProvider> regionProvider,
      Provider<RessortChooserState> stateProvider, Provider<Tracker> trackerProvider) {
    this.adapterProvider = adapterProvider;
    this.ressortProvider = ressortProvider;
    this.regionProvider = regionProvider;
    this.stateProvider = stateProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public RessortChooserDialogViewModel get() {
    // Constructor dependencies come first, and state and tracker are set only once the object
    // exists, so the constructor cannot rely on either of them.
    RessortChooserDialogViewModel instance = newInstance(adapterProvider.get(), ressortProvider.get(), regionProvider.get());
    BaseStateViewModel_MembersInjector.injectState(instance, stateProvider.get());
    BaseStateViewModel_MembersInjector.injectTracker(instance, trackerProvider.get());
    return instance;
  }

  public static RessortChooserDialogViewModel_Factory create(
      Provider<RessortChooserAdapter> adapterProvider, Provider<RessortProvider> ressortProvider,
      Provider<RegionProvider> regionProvider, Provider<RessortChooserState> stateProvider,
      Provider<Tracker> trackerProvider) {
    return new RessortChooserDialogViewModel_Factory(adapterProvider, ressortProvider, regionProvider, stateProvider, trackerProvider);
  }

  /**
   * Skips member injection, so a direct caller must set state and tracker itself, for example
   * through RessortChooserDialogViewModel_MembersInjector.
   */
  public static RessortChooserDialogViewModel newInstance(RessortChooserAdapter adapter,
      RessortProvider ressortProvider, RegionProvider regionProvider) {
    return new RessortChooserDialogViewModel(adapter, ressortProvider, regionProvider);
  }
}
