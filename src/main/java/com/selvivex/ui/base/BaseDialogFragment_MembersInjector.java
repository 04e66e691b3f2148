/*
 * Gives a BaseDialogFragment its ObjectWatcher through Dagger's MembersInjector contract. The B
 * and VM type parameters only pin the exact dialog type being injected and play no part in the
 * work.
 */
package com.selvivex.ui.base;

import androidx.databinding.ViewDataBinding;

import com.selvivex.ui.base.viewmodel.MvvmViewModel;

import dagger.MembersInjector;

import leakcanary.ObjectWatcher;

public final class BaseDialogFragment_MembersInjector<B extends ViewDataBinding, VM extends MvvmViewModel<?>> implements MembersInjector<BaseDialogFragment<B, VM>> {
  private final javax.inject.Provider<ObjectWatcher> objectWatcherProvider;

  public BaseDialogFragment_MembersInjector(javax.inject.Provider<ObjectWatcher> objectWatcherProvider) {
    this.objectWatcherProvider = objectWatcherProvider;
  }

  public static <B extends ViewDataBinding, VM extends MvvmViewModel<?>> MembersInjector<BaseDialogFragment<B,
      VM>> create(javax.inject.Provider<ObjectWatcher> objectWatcherProvider) {
    return new BaseDialogFragment_MembersInjector<B, VM>(objectWatcherProvider);
  }

  @Override
  public void injectMembers(BaseDialogFragment<B, VM> instance) {
    // Pulls a watcher from the Provider each time it runs and hands it to the static setter below.
    injectObjectWatcher(instance, objectWatcherProvider.get());
  }

  public static <B extends ViewDataBinding, VM extends MvvmViewModel<?>> void injectObjectWatcher(
      BaseDialogFragment<B, VM> instance, ObjectWatcher objectWatcher) {
    // Plain field assignment with no checks; a second call overwrites the earlier watcher.
    instance.objectWatcher = objectWatcher;
  }
}
