/*
 * Injects only the base view model's tracker field into an existing DiashowViewModel, pulling a
 * value from the tracker provider on each injectMembers call.
 */
package com.selvivex.ui.article.diashow.detail;

import com.selvivex.ui.base.viewmodel.BaseViewModel_MembersInjector;
import com.selvivex.ui.tracking.Tracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DiashowViewModel_MembersInjector implements MembersInjector {
  private final Provider trackerProvider;

  /**
   * Casts the untyped argument; anything other than a DiashowViewModel throws ClassCastException.
   */
  public void injectMembers(Object instance) {
    injectMembers((DiashowViewModel) instance);
  }

  public void injectMembers(DiashowViewModel instance) {
    BaseViewModel_MembersInjector.injectTracker(instance, (Tracker) trackerProvider.get());
  }

  private DiashowViewModel_MembersInjector(Provider trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  public static MembersInjector create(Provider trackerProvider) {
    return new DiashowViewModel_MembersInjector(trackerProvider);
  }
}
