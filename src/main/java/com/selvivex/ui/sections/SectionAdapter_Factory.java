package com.selvivex.ui.sections;

import com.selvivex.ui.sections.manager.SectionAdapterManager;

import javax.inject.Provider;

/**
 * Builds a new SectionAdapter on every get(). Whether the manager is shared between adapters
 * depends on how managerProvider is bound.
 */
public final class SectionAdapter_Factory implements Provider<SectionAdapter> {
  public final Provider<SectionAdapterManager> managerProvider;

  public SectionAdapter_Factory(Provider<SectionAdapterManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public SectionAdapter get() {
    return newInstance(managerProvider.get());
  }

  public static SectionAdapter_Factory create(Provider<SectionAdapterManager> managerProvider) {
    return new SectionAdapter_Factory(managerProvider);
  }

  public static SectionAdapter newInstance(SectionAdapterManager manager) {
    return new SectionAdapter(manager);
  }
}
