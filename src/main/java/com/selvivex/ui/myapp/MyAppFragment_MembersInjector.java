/*
 * Sets MyAppFragment's ElroNexManager field from a stored Provider, calling get() once per
 * injectMembers call.
 */
package com.selvivex.ui.myapp;

import com.selvivex.ui.ElroNexManager;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MyAppFragment_MembersInjector implements MembersInjector<MyAppFragment> {
  // Raw Provider, so its element type is checked only by the cast in injectMembers.
  private final Provider elroNexManagerProvider;

  private MyAppFragment_MembersInjector(Provider elroNexManagerProvider) {
    this.elroNexManagerProvider = elroNexManagerProvider;
  }

  public static MembersInjector<MyAppFragment> create(Provider elroNexManagerProvider) {
    return new MyAppFragment_MembersInjector(elroNexManagerProvider);
  }

  @Override
  public void injectMembers(MyAppFragment instance) {
    // A provider yielding another type fails here with ClassCastException before the field is
    // written.
    injectElroNexManager(instance, (ElroNexManager) elroNexManagerProvider.get());
  }

  public static void injectElroNexManager(MyAppFragment instance,
      ElroNexManager elroNexManager) {
    // This is a direct field write from another class, so elroNexManager must stay visible
    // within the package.
    instance.elroNexManager = elroNexManager;
  }
}
