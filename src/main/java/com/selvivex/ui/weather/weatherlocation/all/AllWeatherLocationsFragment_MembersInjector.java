package com.selvivex.ui.weather.weatherlocation.all;

import com.selvivex.ui.base.BaseFragment_MembersInjector;
import com.selvivex.ui.weather.weatherlocation.all.recyclerview.AllWeatherLocationsAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

import leakcanary.ObjectWatcher;

/**
 * Fills an existing AllWeatherLocationsFragment. The view model and ObjectWatcher go through the base-fragment
 * injector, and the adapter is set here.
 */
public final class AllWeatherLocationsFragment_MembersInjector implements MembersInjector<AllWeatherLocationsFragment> {
  public final Provider<AllWeatherLocationsMvvm.ViewModel> viewModelProvider;

  public final Provider<ObjectWatcher> objectWatcherProvider;

  public final Provider<AllWeatherLocationsAdapter> adapterProvider;

  public AllWeatherLocationsFragment_MembersInjector(
      Provider<AllWeatherLocationsMvvm.ViewModel> viewModelProvider,
      Provider<ObjectWatcher> objectWatcherProvider,
      Provider<AllWeatherLocationsAdapter> adapterProvider) {
    this.viewModelProvider = viewModelProvider;
    this.objectWatcherProvider = objectWatcherProvider;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<AllWeatherLocationsFragment> create(
      Provider<AllWeatherLocationsMvvm.ViewModel> viewModelProvider,
      Provider<ObjectWatcher> objectWatcherProvider,
      Provider<AllWeatherLocationsAdapter> adapterProvider) {
    return new AllWeatherLocationsFragment_MembersInjector(viewModelProvider, objectWatcherProvider, adapterProvider);
  }

  @Override
  public void injectMembers(AllWeatherLocationsFragment instance) {
    // No Realm is set for fragments. Only the view model, ObjectWatcher and the adapter are set, in that
    // order.
    BaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    BaseFragment_MembersInjector.injectObjectWatcher(instance, objectWatcherProvider.get());
    injectAdapter(instance, adapterProvider.get());
  }

  public static void injectAdapter(AllWeatherLocationsFragment instance,
      AllWeatherLocationsAdapter adapter) {
    // The field is written directly, so adapter must stay accessible from this package.
    instance.adapter = adapter;
  }
}
