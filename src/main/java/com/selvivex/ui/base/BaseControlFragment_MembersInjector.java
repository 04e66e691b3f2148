/*
 * Dagger members injector for BaseControlFragment that puts an ObjectWatcher into the fragment's
 * objectWatcher field.
 */
package com.selvivex.ui.base;

import com.selvivex.ui.base.viewmodel.ControllerViewModel;

import dagger.MembersInjector;

import leakcanary.ObjectWatcher;

public final class BaseControlFragment_MembersInjector<VM extends ControllerViewModel<?, ?, ?>> implements MembersInjector<BaseControlFragment<VM>> {
  private final javax.inject.Provider<ObjectWatcher> objectWatcherProvider;

  public BaseControlFragment_MembersInjector(javax.inject.Provider<ObjectWatcher> objectWatcherProvider) {
    this.objectWatcherProvider = objectWatcherProvider;
  }

  public static <VM extends ControllerViewModel<?, ?, ?>> MembersInjector<BaseControlFragment<VM>> create(
      javax.inject.Provider<ObjectWatcher> objectWatcherProvider) {
    return new BaseControlFragment_MembersInjector<VM>(objectWatcherProvider);
  }

  @Override
  public void injectMembers(BaseControlFragment<VM> instance) {
    // One Provider lookup per injected fragment; whatever comes back, null included, is stored
    // without checks.
    injectObjectWatcher(instance, objectWatcherProvider.get());
  }

  /**
   * Static so callers holding a watcher can skip the Provider; the field must be visible from this
   * package for the write to compile.
   */
  public static <VM extends ControllerViewModel<?, ?, ?>> void injectObjectWatcher(
      BaseControlFragment<VM> instance, ObjectWatcher objectWatcher) {
    instance.objectWatcher = objectWatcher;
  }
}
