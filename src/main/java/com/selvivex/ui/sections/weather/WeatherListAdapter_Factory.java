/*
 * Creates a WeatherListAdapter around a MutableSharedFlow of SectionItemAction, and injects
 * nothing after construction. Unlike the view model factories, it uses dagger.internal.Provider
 * instead of javax.inject.Provider, so create needs Dagger's own provider type.
 */
package com.selvivex.ui.sections.weather;

import com.selvivex.ui.sections.manager.SectionItemAction;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.flow.MutableSharedFlow;

public final class WeatherListAdapter_Factory implements Factory<WeatherListAdapter> {
  public final Provider<MutableSharedFlow<SectionItemAction>> sectionActionProvider;

  public WeatherListAdapter_Factory(Provider<MutableSharedFlow<SectionItemAction>> sectionActionProvider) {
    this.sectionActionProvider = sectionActionProvider;
  }

  @Override
  public WeatherListAdapter get() {
    // Adapters share one stream of actions only if the provider hands back the same flow object on
    // each call.
    return newInstance(sectionActionProvider.get());
  }

  public static WeatherListAdapter_Factory create(Provider<MutableSharedFlow<SectionItemAction>> sectionActionProvider) {
    return new WeatherListAdapter_Factory(sectionActionProvider);
  }

  public static WeatherListAdapter newInstance(MutableSharedFlow<SectionItemAction> sectionAction) {
    return new WeatherListAdapter(sectionAction);
  }
}
