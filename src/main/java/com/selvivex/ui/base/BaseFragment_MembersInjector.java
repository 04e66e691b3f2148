/*
 * Injects an ObjectWatcher into BaseFragment for Dagger, with type parameters that only match the
 * fragment's binding and view model types.
 */
package com.selvivex.ui.base;

import androidx.databinding.ViewDataBinding;

import com.selvivex.ui.base.viewmodel.MvvmViewModel;

import dagger.MembersInjector;

import leakcanary.ObjectWatcher;

public final class BaseFragment_MembersInjector<B extends ViewDataBinding, VM extends MvvmViewModel<?>> implements MembersInjector<BaseFragment<B, VM>> {
  private final javax.inject.Provider<ObjectWatcher> objectWatcherProvider;

  public BaseFragment_MembersInjector(javax.inject.Provider<ObjectWatcher> objectWatcherProvider) {
    // Keeps the Provider rather than a watcher, so the lookup happens at injection time, not when
    // this injector is built.
    this.objectWatcherProvider = objectWatcherProvider;
  }

  public static <B extends ViewDataBinding, VM extends MvvmViewModel<?>> MembersInjector<BaseFragment<B, VM>> create(
      javax.inject.Provider<ObjectWatcher> objectWatcherProvider) {
    return new BaseFragment_MembersInjector<B, VM>(objectWatcherProvider);
  }

  @Override
  public void injectMembers(BaseFragment<B, VM> instance) {
    injectObjectWatcher(instance, objectWatcherProvider.get());
  }

  /**
   * Writes the field directly; callers with a watcher in hand may use it without a Provider.
   */
  public static <B extends ViewDataBinding, VM extends MvvmViewModel<?>> void injectObjectWatcher(
      BaseFragment<B, VM> instance, ObjectWatcher objectWatcher) {
    instance.objectWatcher = objectWatcher;
  }
}
