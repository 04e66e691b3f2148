/*
 * Dagger members injector for the non-generic BasePreferenceFragment: injectMembers asks the
 * stored Provider for an ObjectWatcher and passes it to the static injectObjectWatcher.
 */
package com.selvivex.ui.base;

import dagger.MembersInjector;

import leakcanary.ObjectWatcher;

public final class BasePreferenceFragment_MembersInjector implements MembersInjector<BasePreferenceFragment> {
  private final javax.inject.Provider<ObjectWatcher> objectWatcherProvider;

  public BasePreferenceFragment_MembersInjector(javax.inject.Provider<ObjectWatcher> objectWatcherProvider) {
    this.objectWatcherProvider = objectWatcherProvider;
  }

  public static MembersInjector<BasePreferenceFragment> create(javax.inject.Provider<ObjectWatcher> objectWatcherProvider) {
    return new BasePreferenceFragment_MembersInjector(objectWatcherProvider);
  }

  @Override
  public void injectMembers(BasePreferenceFragment instance) {
    injectObjectWatcher(instance, objectWatcherProvider.get());
  }

  public static void injectObjectWatcher(BasePreferenceFragment instance,
      ObjectWatcher objectWatcher) {
    // Assigns the watcher as given with no null check, replacing any value set earlier on the same
    // fragment.
    instance.objectWatcher = objectWatcher;
  }
}
