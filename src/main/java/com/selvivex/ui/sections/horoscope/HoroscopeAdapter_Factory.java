/*
 * Supplies HoroscopeAdapter instances whose only dependency is a MutableSharedFlow of
 * SectionItemAction. That flow is read from a provider on each get call and passed to the
 * adapter's constructor through newInstance. Unlike the view model factories in these packages, no
 * member injection follows construction.
 */
package com.selvivex.ui.sections.horoscope;

import com.selvivex.ui.sections.manager.SectionItemAction;

import javax.inject.Provider;

import kotlinx.coroutines.flow.MutableSharedFlow;

public final class HoroscopeAdapter_Factory implements Provider<HoroscopeAdapter> {
  public final Provider<MutableSharedFlow<SectionItemAction>> sectionActionProvider;

  public HoroscopeAdapter_Factory(Provider<MutableSharedFlow<SectionItemAction>> sectionActionProvider) {
    this.sectionActionProvider = sectionActionProvider;
  }

  @Override
  public HoroscopeAdapter get() {
    // A fresh adapter each call.
    return newInstance(sectionActionProvider.get());
  }

  public static HoroscopeAdapter_Factory create(Provider<MutableSharedFlow<SectionItemAction>> sectionActionProvider) {
    return new HoroscopeAdapter_Factory(sectionActionProvider);
  }

  /**
   * Callers that already hold a flow can build an adapter here without going through a provider.
   */
  public static HoroscopeAdapter newInstance(MutableSharedFlow<SectionItemAction> sectionAction) {
    return new HoroscopeAdapter(sectionAction);
  }
}
