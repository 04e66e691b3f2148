/*
 * Sets the objectWatcher field of a BaseControlActivity for Dagger. The instance form keeps a
 * Provider and asks it for a watcher on every injectMembers call, then delegates to the static
 * injectObjectWatcher. That static method does only the field write and can be called on its own
 * with a watcher already in hand.
 */
package com.selvivex.ui.base;

import com.selvivex.ui.base.viewmodel.ControllerViewModel;

import dagger.MembersInjector;

import leakcanary.ObjectWatcher;

public final class BaseControlActivity_MembersInjector<VM extends ControllerViewModel<?, ?, ?>> implements MembersInjector<BaseControlActivity<VM>> {
  private final javax.inject.Provider<ObjectWatcher> objectWatcherProvider;

  public BaseControlActivity_MembersInjector(javax.inject.Provider<ObjectWatcher> objectWatcherProvider) {
    this.objectWatcherProvider = objectWatcherProvider;
  }

  public static <VM extends ControllerViewModel<?, ?, ?>> MembersInjector<BaseControlActivity<VM>> create(
      javax.inject.Provider<ObjectWatcher> objectWatcherProvider) {
    return new BaseControlActivity_MembersInjector<VM>(objectWatcherProvider);
  }

  @Override
  public void injectMembers(BaseControlActivity<VM> instance) {
    injectObjectWatcher(instance, objectWatcherProvider.get());
  }

  public static <VM extends ControllerViewModel<?, ?, ?>> void injectObjectWatcher(
      BaseControlActivity<VM> instance, ObjectWatcher objectWatcher) {
    instance.objectWatcher = objectWatcher;
  }
}
