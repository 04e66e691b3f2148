package com.selvivex.ui.base;

import com.selvivex.ui.base.viewmodel.ControllerViewModel;

import ik.a_2;

import leakcanary.f_2;

public final class BaseControlActivity_MembersInjector<VM extends ControllerViewModel<?, ?, ?>> implements a_2<BaseControlActivity<VM>> {
  private final bm.a_2<f_2> objectWatcherProvider;

  public BaseControlActivity_MembersInjector(bm.a_2<f_2> objectWatcherProvider) {
    this.objectWatcherProvider = objectWatcherProvider;
  }

  public static <VM extends ControllerViewModel<?, ?, ?>> a_2<BaseControlActivity<VM>> create(
      bm.a_2<f_2> objectWatcherProvider) {
    return new BaseControlActivity_MembersInjector<VM>(objectWatcherProvider);
  }

  @Override
  public void injectMembers(BaseControlActivity<VM> instance) {
    // The provider is asked again on every injection, so repeated calls may assign a different
    // object watcher.
    injectObjectWatcher(instance, objectWatcherProvider.get());
  }

  public static <VM extends ControllerViewModel<?, ?, ?>> void injectObjectWatcher(
      BaseControlActivity<VM> instance, f_2 objectWatcher) {
    // The field is assigned directly, so objectWatcher in BaseControlActivity must not become
    // private.
    instance.objectWatcher = objectWatcher;
  }
}
