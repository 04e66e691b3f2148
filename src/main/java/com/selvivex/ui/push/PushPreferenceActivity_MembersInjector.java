/*
 * Fills the fields of a PushPreferenceActivity that already exists, using four providers held
 * since construction. Realm, view model and object watcher go through BaseActivity_MembersInjector
 * into inherited fields. The API client is written directly by injectPianoAbohubApi. Each
 * injectMembers call reads every provider once, in that order.
 */
package com.selvivex.ui.push;

import com.selvivex.pianoabohublibandroid.init.PianoAbohubApi;
import com.selvivex.ui.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import io.realm.Realm;
import javax.inject.Provider;

import leakcanary.ObjectWatcher;

public final class PushPreferenceActivity_MembersInjector implements MembersInjector<PushPreferenceActivity> {
  public final Provider<Realm> realmProvider;

  public final Provider<PushPreferenceMvvm.ViewModel> viewModelProvider;

  public final Provider<ObjectWatcher> objectWatcherProvider;

  public final Provider<PianoAbohubApi> pianoAbohubApiProvider;

  public PushPreferenceActivity_MembersInjector(Provider<Realm> realmProvider,
      Provider<PushPreferenceMvvm.ViewModel> viewModelProvider,
      Provider<ObjectWatcher> objectWatcherProvider,
      Provider<PianoAbohubApi> pianoAbohubApiProvider) {
    this.realmProvider = realmProvider;
    this.viewModelProvider = viewModelProvider;
    this.objectWatcherProvider = objectWatcherProvider;
    this.pianoAbohubApiProvider = pianoAbohubApiProvider;
  }

  public static MembersInjector<PushPreferenceActivity> create(Provider<Realm> realmProvider,
      Provider<PushPreferenceMvvm.ViewModel> viewModelProvider,
      Provider<ObjectWatcher> objectWatcherProvider,
      Provider<PianoAbohubApi> pianoAbohubApiProvider) {
    return new PushPreferenceActivity_MembersInjector(realmProvider, viewModelProvider, objectWatcherProvider, pianoAbohubApiProvider);
  }

  /**
   * Values come from get() at injection time, so whether the activity shares an object with others
   * depends on how each provider is bound, not on this class.
   */
  @Override
  public void injectMembers(PushPreferenceActivity instance) {
    BaseActivity_MembersInjector.injectRealm(instance, realmProvider.get());
    BaseActivity_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    BaseActivity_MembersInjector.injectObjectWatcher(instance, objectWatcherProvider.get());
    injectPianoAbohubApi(instance, pianoAbohubApiProvider.get());
  }

  /**
   * Static so a component can set this one field without building an injector; it is a plain field
   * write with no null check.
   */
  public static void injectPianoAbohubApi(PushPreferenceActivity instance,
      PianoAbohubApi pianoAbohubApi) {
    instance.pianoAbohubApi = pianoAbohubApi;
  }
}
