/*
 * Builds HelpViewModel objects: newInstance passes a MoreProvider and a HelpItemAdapter to the
 * constructor, and get() then sets the tracker on the result through
 * BaseViewModel_MembersInjector. Every get() call pulls fresh values from all three providers and
 * returns a new view model.
 */
package com.selvivex.ui.help;

import com.selvivex.data.provider.MoreProvider;
import com.selvivex.ui.base.viewmodel.BaseViewModel_MembersInjector;
import com.selvivex.ui.help.recyclerview.HelpItemAdapter;
import com.selvivex.ui.tracking.Tracker;

import javax.inject.Provider;

public final class HelpViewModel_Factory implements Provider {
  public final Provider<MoreProvider> providerProvider;

  public final Provider<HelpItemAdapter> adapterProvider;

  public final Provider<Tracker> trackerProvider;

  public HelpViewModel_Factory(Provider<MoreProvider> providerProvider, Provider<HelpItemAdapter> adapterProvider,
      Provider<Tracker> trackerProvider) {
    this.providerProvider = providerProvider;
    this.adapterProvider = adapterProvider;
    this.trackerProvider = trackerProvider;
  }

  public static HelpViewModel_Factory create(Provider<MoreProvider> providerProvider,
      Provider<HelpItemAdapter> adapterProvider, Provider<Tracker> trackerProvider) {
    return new HelpViewModel_Factory(providerProvider, adapterProvider, trackerProvider);
  }

  /**
   * An object made only by this method has no tracker; the caller must inject one, as get() does.
   */
  public static HelpViewModel newInstance(MoreProvider provider, HelpItemAdapter adapter) {
    return new HelpViewModel(provider, adapter);
  }

  @Override
  public HelpViewModel get() {
    HelpViewModel instance = newInstance(providerProvider.get(), adapterProvider.get());
    // Runs after construction because it assigns onto the built instance.
    BaseViewModel_MembersInjector.injectTracker(instance, trackerProvider.get());
    return instance;
  }
}
