package com.selvivex.ui.base;

import androidx.databinding.o_2;

import com.selvivex.ui.base.viewmodel.MvvmViewModel;

import ik.a_2;

import leakcanary.f_2;

public final class BaseDialogFragment_MembersInjector<B extends o_2, VM extends MvvmViewModel<?>> implements a_2<BaseDialogFragment<B, VM>> {
  private final bm.a_2<f_2> objectWatcherProvider;

  public BaseDialogFragment_MembersInjector(bm.a_2<f_2> objectWatcherProvider) {
    this.objectWatcherProvider = objectWatcherProvider;
  }

  public static <B extends o_2, VM extends MvvmViewModel<?>> a_2<BaseDialogFragment<B,
      VM>> create(bm.a_2<f_2> objectWatcherProvider) {
    return new BaseDialogFragment_MembersInjector<B, VM>(objectWatcherProvider);
  }

  @Override
  public void injectMembers(BaseDialogFragment<B, VM> instance) {
    // The provider is asked again on every injection, so repeated calls may assign a different
    // object watcher.
    injectObjectWatcher(instance, objectWatcherProvider.get());
  }

  public static <B extends o_2, VM extends MvvmViewModel<?>> void injectObjectWatcher(
      BaseDialogFragment<B, VM> instance, f_2 objectWatcher) {
    // The field is assigned directly, so objectWatcher in BaseDialogFragment must not become
    // private or be renamed.
    instance.objectWatcher = objectWatcher;
  }
}
