package com.selvivex.ui.myapp;

import com.selvivex.ui.ElroNexManager;

import mg.a_2;

import xg.e_2;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MyAppFragment_MembersInjector implements a_2<MyAppFragment> {
  private final e_2 elroNexManagerProvider;

  private MyAppFragment_MembersInjector(e_2 elroNexManagerProvider) {
    this.elroNexManagerProvider = elroNexManagerProvider;
  }

  public static a_2<MyAppFragment> create(e_2 elroNexManagerProvider) {
    return new MyAppFragment_MembersInjector(elroNexManagerProvider);
  }

  @Override
  public void injectMembers(MyAppFragment instance) {
    // This calls get() each time, so a second injectMembers assigns whatever the provider returns
    // then.
    injectElroNexManager(instance, (ElroNexManager) elroNexManagerProvider.get());
  }

  public static void injectElroNexManager(MyAppFragment instance,
      ElroNexManager elroNexManager) {
    // This is a direct field write from another class, so elroNexManager must stay visible
    // within the package.
    instance.elroNexManager = elroNexManager;
  }
}
