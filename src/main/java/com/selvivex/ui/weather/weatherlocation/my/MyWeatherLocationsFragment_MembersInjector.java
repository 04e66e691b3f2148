/*
 * Holds three providers and resolves them only when injectMembers runs, writing the results into a
 * fragment that already exists. The adapter setter assigns the fragment's adapter field directly,
 * so that field must stay visible to this package. The other two values are set through the base
 * fragment injector's static setters.
 */
package com.selvivex.ui.weather.weatherlocation.my;

import com.selvivex.ui.base.BaseFragment_MembersInjector;
import com.selvivex.ui.weather.weatherlocation.my.recyclerview.MyWeatherLocationsAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

import leakcanary.ObjectWatcher;

/**
 * Fills an existing MyWeatherLocationsFragment. The view model and ObjectWatcher go through the base-fragment
 * injector, and the adapter is set here.
 */
public final class MyWeatherLocationsFragment_MembersInjector implements MembersInjector<MyWeatherLocationsFragment> {
  public final Provider<MyWeatherLocationsMvvm.ViewModel> viewModelProvider;

  public final Provider<ObjectWatcher> objectWatcherProvider;

  public final Provider<MyWeatherLocationsAdapter> adapterProvider;

  public MyWeatherLocationsFragment_MembersInjector(
      Provider<MyWeatherLocationsMvvm.ViewModel> viewModelProvider,
      Provider<ObjectWatcher> objectWatcherProvider,
      Provider<MyWeatherLocationsAdapter> adapterProvider) {
    this.viewModelProvider = viewModelProvider;
    this.objectWatcherProvider = objectWatcherProvider;
    this.adapterProvider = adapterProvider;
  }

  /**
   * Static factory equivalent to the constructor. The three providers must be passed in the same
   * order.
   */
  public static MembersInjector<MyWeatherLocationsFragment> create(
      Provider<MyWeatherLocationsMvvm.ViewModel> viewModelProvider,
      Provider<ObjectWatcher> objectWatcherProvider,
      Provider<MyWeatherLocationsAdapter> adapterProvider) {
    return new MyWeatherLocationsFragment_MembersInjector(viewModelProvider, objectWatcherProvider, adapterProvider);
  }

  @Override
  public void injectMembers(MyWeatherLocationsFragment instance) {
    // Each provider is asked once per call. The order is view model, then ObjectWatcher, then adapter.
    BaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    BaseFragment_MembersInjector.injectObjectWatcher(instance, objectWatcherProvider.get());
    injectAdapter(instance, adapterProvider.get());
  }

  /**
   * Public and static, so other code can set the adapter alone without a full injection. It
   * assigns without any check, so passing null leaves the fragment with a null adapter.
   */
  public static void injectAdapter(MyWeatherLocationsFragment instance,
      MyWeatherLocationsAdapter adapter) {
    instance.adapter = adapter;
  }
}
