/*
 * Fills a SingleRessortActivity's fields. The realm, view model and object watcher belong to the
 * base activity and go through its injector. The target string formatter belongs to this activity
 * and is assigned here. Providers are stored once at construction and queried once per
 * injectMembers call.
 */
package com.selvivex.ui.ressort;

import com.selvivex.ui.advertisement.TargetStringFormatter;
import com.selvivex.ui.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import io.realm.Realm;

import javax.inject.Provider;

import leakcanary.ObjectWatcher;

public final class SingleRessortActivity_MembersInjector implements MembersInjector<SingleRessortActivity> {
  public final Provider<Realm> realmProvider;

  /**
   * Typed by the SingleRessortMvvm.ViewModel interface, so the concrete view model comes from
   * whatever binding supplies this provider.
   */
  public final Provider<SingleRessortMvvm.ViewModel> viewModelProvider;

  public final Provider<ObjectWatcher> objectWatcherProvider;

  public final Provider<TargetStringFormatter> targetStringFormatterProvider;

  public SingleRessortActivity_MembersInjector(Provider<Realm> realmProvider,
      Provider<SingleRessortMvvm.ViewModel> viewModelProvider,
      Provider<ObjectWatcher> objectWatcherProvider,
      Provider<TargetStringFormatter> targetStringFormatterProvider) {
    this.realmProvider = realmProvider;
    this.viewModelProvider = viewModelProvider;
    this.objectWatcherProvider = objectWatcherProvider;
    this.targetStringFormatterProvider = targetStringFormatterProvider;
  }

  public static MembersInjector<SingleRessortActivity> create(Provider<Realm> realmProvider,
      Provider<SingleRessortMvvm.ViewModel> viewModelProvider,
      Provider<ObjectWatcher> objectWatcherProvider,
      Provider<TargetStringFormatter> targetStringFormatterProvider) {
    return new SingleRessortActivity_MembersInjector(realmProvider, viewModelProvider, objectWatcherProvider, targetStringFormatterProvider);
  }

  @Override
  public void injectMembers(SingleRessortActivity instance) {
    // Follows the same base-first sequence as ChooseRegionActivity_MembersInjector: the base
    // activity fields are set first, then the activity's own field.
    BaseActivity_MembersInjector.injectRealm(instance, realmProvider.get());
    BaseActivity_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    BaseActivity_MembersInjector.injectObjectWatcher(instance, objectWatcherProvider.get());
    injectTargetStringFormatter(instance, targetStringFormatterProvider.get());
  }

  /**
   * Assigns the field directly, so targetStringFormatter must stay non-private and reachable from
   * this package.
   */
  public static void injectTargetStringFormatter(SingleRessortActivity instance,
      TargetStringFormatter targetStringFormatter) {
    instance.targetStringFormatter = targetStringFormatter;
  }
}
