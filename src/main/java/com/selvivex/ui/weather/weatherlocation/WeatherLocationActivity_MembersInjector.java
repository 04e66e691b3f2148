package com.selvivex.ui.weather.weatherlocation;

import com.selvivex.ui.base.BaseActivity_MembersInjector;
import com.selvivex.ui.base.viewmodel.NoOpViewModel;

import dagger.MembersInjector;

import io.realm.Realm;

import javax.inject.Provider;

import leakcanary.ObjectWatcher;

/**
 * Fills the fields of an existing WeatherLocationActivity. The base-activity fields are set first,
 * then the activity's own pager adapter.
 */
public final class WeatherLocationActivity_MembersInjector implements MembersInjector<WeatherLocationActivity> {
  public final Provider<Realm> realmProvider;

  public final Provider<NoOpViewModel> viewModelProvider;

  public final Provider<ObjectWatcher> objectWatcherProvider;

  public final Provider<WeatherLocationPagerAdapter> adapterProvider;

  public WeatherLocationActivity_MembersInjector(
      Provider<Realm> realmProvider,
      Provider<NoOpViewModel> viewModelProvider,
      Provider<ObjectWatcher> objectWatcherProvider,
      Provider<WeatherLocationPagerAdapter> adapterProvider) {
    this.realmProvider = realmProvider;
    this.viewModelProvider = viewModelProvider;
    this.objectWatcherProvider = objectWatcherProvider;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<WeatherLocationActivity> create(
      Provider<Realm> realmProvider,
      Provider<NoOpViewModel> viewModelProvider,
      Provider<ObjectWatcher> objectWatcherProvider,
      Provider<WeatherLocationPagerAdapter> adapterProvider) {
    return new WeatherLocationActivity_MembersInjector(
        realmProvider, viewModelProvider, objectWatcherProvider, adapterProvider);
  }

  @Override
  public void injectMembers(WeatherLocationActivity instance) {
    // Each provider is asked once per call. Injecting the same activity again fetches fresh values
    // and overwrites the fields set before.
    BaseActivity_MembersInjector.injectRealm(instance, realmProvider.get());
    BaseActivity_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    BaseActivity_MembersInjector.injectObjectWatcher(instance, objectWatcherProvider.get());
    injectAdapter(instance, adapterProvider.get());
  }

  public static void injectAdapter(
      WeatherLocationActivity instance, WeatherLocationPagerAdapter adapter) {
    // The field is written directly, so adapter must stay visible to this package and must not
    // become private.
    instance.adapter = adapter;
  }
}
