/*
 * Sets the only field that DiashowOverviewViewModel receives by member injection, the Tracker
 * inherited from the base view model, by delegating to BaseViewModel_MembersInjector with a fresh
 * value from the stored provider.
 */
package com.selvivex.ui.article.diashow.overview;

import com.selvivex.ui.base.viewmodel.BaseViewModel_MembersInjector;
import com.selvivex.ui.tracking.Tracker;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DiashowOverviewViewModel_MembersInjector implements MembersInjector {
  private final Provider trackerProvider;

  private DiashowOverviewViewModel_MembersInjector(Provider trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  public static MembersInjector create(
      Provider trackerProvider) {
    return new DiashowOverviewViewModel_MembersInjector(trackerProvider);
  }

  // Casts the untyped argument, so passing any other type throws ClassCastException.
  public void injectMembers(Object instance) {
    injectMembers((DiashowOverviewViewModel) instance);
  }

  public void injectMembers(DiashowOverviewViewModel instance) {
    BaseViewModel_MembersInjector.injectTracker(instance, (Tracker) trackerProvider.get());
  }
}
