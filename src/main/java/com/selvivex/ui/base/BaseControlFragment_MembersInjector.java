package com.selvivex.ui.base;

import com.selvivex.ui.base.viewmodel.ControllerViewModel;

import ik.a_2;

import leakcanary.f_2;

public final class BaseControlFragment_MembersInjector<VM extends ControllerViewModel<?, ?, ?>> implements a_2<BaseControlFragment<VM>> {
  private final bm.a_2<f_2> objectWatcherProvider;

  public BaseControlFragment_MembersInjector(bm.a_2<f_2> objectWatcherProvider) {
    this.objectWatcherProvider = objectWatcherProvider;
  }

  public static <VM extends ControllerViewModel<?, ?, ?>> a_2<BaseControlFragment<VM>> create(
      bm.a_2<f_2> objectWatcherProvider) {
    return new BaseControlFragment_MembersInjector<VM>(objectWatcherProvider);
  }

  @Override
  public void injectMembers(BaseControlFragment<VM> instance) {
    // The provider is asked again on every injection, so repeated calls may assign a different
    // object watcher.
    injectObjectWatcher(instance, objectWatcherProvider.get());
  }

  public static <VM extends ControllerViewModel<?, ?, ?>> void injectObjectWatcher(
      BaseControlFragment<VM> instance, f_2 objectWatcher) {
    // The field is assigned directly, so objectWatcher in BaseControlFragment must not become
    // private.
    instance.objectWatcher = objectWatcher;
  }
}
