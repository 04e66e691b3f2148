/*
 * Supplies SectionAdapter instances by constructor injection alone. get() takes one value from
 * each of the three providers and passes them to the constructor, with no field injection
 * afterwards, so each call builds a new adapter.
 */
package com.selvivex.ui.sections;

import com.selvivex.ui.sections.manager.SectionAdapterManager;
import com.selvivex.ui.tracking.GeneralNavigationElement;
import com.selvivex.ui.tracking.Tracker;

import javax.inject.Provider;

public final class SectionAdapter_Factory implements Provider<SectionAdapter> {
  public final Provider<SectionAdapterManager> managerProvider;

  public final Provider<Tracker> trackerProvider;

  public final Provider<GeneralNavigationElement> navigationElementProvider;

  public SectionAdapter_Factory(Provider<SectionAdapterManager> managerProvider,
      Provider<Tracker> trackerProvider, Provider<GeneralNavigationElement> navigationElementProvider) {
    this.managerProvider = managerProvider;
    this.trackerProvider = trackerProvider;
    this.navigationElementProvider = navigationElementProvider;
  }

  @Override
  public SectionAdapter get() {
    // Because the three dependency types differ, passing the arguments in the wrong order would
    // fail to compile rather than silently swap values.
    return newInstance(managerProvider.get(), trackerProvider.get(), navigationElementProvider.get());
  }

  public static SectionAdapter_Factory create(Provider<SectionAdapterManager> managerProvider,
      Provider<Tracker> trackerProvider, Provider<GeneralNavigationElement> navigationElementProvider) {
    return new SectionAdapter_Factory(managerProvider, trackerProvider, navigationElementProvider);
  }

  /**
   * Lets a caller that already holds the manager, tracker and navigation element build an adapter
   * without any providers.
   */
  public static SectionAdapter newInstance(SectionAdapterManager manager, Tracker tracker,
      GeneralNavigationElement navigationElement) {
    return new SectionAdapter(manager, tracker, navigationElement);
  }
}
