/*
 * Fills the injectable fields of an existing OnboardingRegionFragment from three providers held
 * since construction. The view model and ObjectWatcher are set through
 * BaseFragment_MembersInjector. The location manager is set by this class's own static helper.
 * Each injection queries every provider once.
 */
package com.selvivex.ui.onboarding;

import com.selvivex.ui.base.BaseFragment_MembersInjector;
import com.selvivex.ui.locationmanager.KlzLocationManager;

import dagger.MembersInjector;

import leakcanary.ObjectWatcher;

import javax.inject.Provider;

public final class OnboardingRegionFragment_MembersInjector
    implements MembersInjector<OnboardingRegionFragment> {
  public final Provider<OnboardingRegionMvvm.ViewModel> viewModelProvider;

  public final Provider<ObjectWatcher> objectWatcherProvider;

  public final Provider<KlzLocationManager> klzLocationManagerProvider;

  public OnboardingRegionFragment_MembersInjector(
      Provider<OnboardingRegionMvvm.ViewModel> viewModelProvider,
      Provider<ObjectWatcher> objectWatcherProvider,
      Provider<KlzLocationManager> klzLocationManagerProvider) {
    this.viewModelProvider = viewModelProvider;
    this.objectWatcherProvider = objectWatcherProvider;
    this.klzLocationManagerProvider = klzLocationManagerProvider;
  }

  public static MembersInjector<OnboardingRegionFragment> create(
      Provider<OnboardingRegionMvvm.ViewModel> viewModelProvider,
      Provider<ObjectWatcher> objectWatcherProvider,
      Provider<KlzLocationManager> klzLocationManagerProvider) {
    return new OnboardingRegionFragment_MembersInjector(
        viewModelProvider, objectWatcherProvider, klzLocationManagerProvider);
  }

  @Override
  public void injectMembers(OnboardingRegionFragment instance) {
    // The base-fragment fields are set first, then the fragment's own location manager.
    BaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    BaseFragment_MembersInjector.injectObjectWatcher(instance, objectWatcherProvider.get());
    injectKlzLocationManager(instance, klzLocationManagerProvider.get());
  }

  /**
   * Because it is public and static, it can be called without an injector instance. It writes the
   * field directly, so klzLocationManager must not be private and must be visible from this
   * package.
   */
  public static void injectKlzLocationManager(
      OnboardingRegionFragment instance, KlzLocationManager klzLocationManager) {
    instance.klzLocationManager = klzLocationManager;
  }
}
