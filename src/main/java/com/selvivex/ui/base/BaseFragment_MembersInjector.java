package com.selvivex.ui.base;

import androidx.databinding.o_2;

import com.selvivex.ui.base.viewmodel.MvvmViewModel;

import ik.a_2;

import leakcanary.f_2;

public final class BaseFragment_MembersInjector<B extends o_2, VM extends MvvmViewModel<?>> implements a_2<BaseFragment<B, VM>> {
  private final bm.a_2<f_2> objectWatcherProvider;

  public BaseFragment_MembersInjector(bm.a_2<f_2> objectWatcherProvider) {
    this.objectWatcherProvider = objectWatcherProvider;
  }

  public static <B extends o_2, VM extends MvvmViewModel<?>> a_2<BaseFragment<B, VM>> create(
      bm.a_2<f_2> objectWatcherProvider) {
    return new BaseFragment_MembersInjector<B, VM>(objectWatcherProvider);
  }

  @Override
  public void injectMembers(BaseFragment<B, VM> instance) {
    // The provider is asked again on every injection, so repeated calls may assign a different
    // object watcher.
    injectObjectWatcher(instance, objectWatcherProvider.get());
  }

  public static <B extends o_2, VM extends MvvmViewModel<?>> void injectObjectWatcher(
      BaseFragment<B, VM> instance, f_2 objectWatcher) {
    // The field is assigned directly, so objectWatcher in BaseFragment must not become private.
    instance.objectWatcher = objectWatcher;
  }
}
