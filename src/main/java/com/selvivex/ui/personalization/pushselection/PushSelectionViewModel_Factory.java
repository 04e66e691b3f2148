/*
 * Builds PushSelectionViewModel on each get(). It constructs the view model from the
 * ElroNexManager and a Context, then sets the tracker field through ControllerViewModel's members
 * injector. The tracker is therefore unset while the constructor runs.
 */
package com.selvivex.ui.personalization.pushselection;

import android.content.Context;

import com.selvivex.ui.ElroNexManager;
import com.selvivex.ui.base.viewmodel.ControllerViewModel_MembersInjector;
import com.selvivex.ui.tracking.Tracker;

import javax.inject.Provider;

public final class PushSelectionViewModel_Factory implements Provider {
  private final Provider elroNexManagerProvider;

  private final Provider contextProvider;

  private final Provider trackerProvider;

  private PushSelectionViewModel_Factory(Provider elroNexManagerProvider,
      Provider contextProvider, Provider trackerProvider) {
    this.elroNexManagerProvider = elroNexManagerProvider;
    this.contextProvider = contextProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public PushSelectionViewModel get() {
    // Every get() asks both providers again and returns a new view model rather than a cached one.
    PushSelectionViewModel instance = newInstance((ElroNexManager) elroNexManagerProvider.get(), (Context) contextProvider.get());
    // Has to follow construction, since it writes a field of the finished instance.
    ControllerViewModel_MembersInjector.injectTracker(instance, (Tracker) trackerProvider.get());
    return instance;
  }

  public static PushSelectionViewModel_Factory create(
      Provider elroNexManagerProvider, Provider contextProvider,
      Provider trackerProvider) {
    return new PushSelectionViewModel_Factory(elroNexManagerProvider, contextProvider, trackerProvider);
  }

  /**
   * Leaves the tracker unset; callers that need it must inject it afterwards.
   */
  public static PushSelectionViewModel newInstance(ElroNexManager elroNexManager,
      Context context) {
    return new PushSelectionViewModel(elroNexManager, context);
  }
}
