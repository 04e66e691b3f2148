package com.selvivex.ui.base;

import ik.a_2;

import leakcanary.f_2;

public final class BasePreferenceFragment_MembersInjector implements a_2<BasePreferenceFragment> {
  private final bm.a_2<f_2> objectWatcherProvider;

  public BasePreferenceFragment_MembersInjector(bm.a_2<f_2> objectWatcherProvider) {
    this.objectWatcherProvider = objectWatcherProvider;
  }

  public static a_2<BasePreferenceFragment> create(bm.a_2<f_2> objectWatcherProvider) {
    return new BasePreferenceFragment_MembersInjector(objectWatcherProvider);
  }

  @Override
  public void injectMembers(BasePreferenceFragment instance) {
    // Each call fetches a fresh value from the provider and overwrites any earlier one.
    injectObjectWatcher(instance, objectWatcherProvider.get());
  }

  public static void injectObjectWatcher(BasePreferenceFragment instance,
      f_2 objectWatcher) {
    // Direct field write; objectWatcher must stay non-private in BasePreferenceFragment.
    instance.objectWatcher = objectWatcher;
  }
}
