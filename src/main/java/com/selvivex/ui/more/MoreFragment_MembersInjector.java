/*
 * Fills a MoreFragment's dependencies from two providers. Each injectMembers call pulls new
 * values. The static setters let callers assign one field directly without providers.
 */
package com.selvivex.ui.more;

import com.selvivex.ui.ElroNexManager;
import com.selvivex.ui.tracking.Tracker;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Writes the ElroNex manager and then the tracker directly into MoreFragment fields. Those
 * fields must therefore stay accessible from this package.
 */
public final class MoreFragment_MembersInjector implements MembersInjector {
  private final Provider elroNexManagerProvider;

  private final Provider trackerProvider;

  private MoreFragment_MembersInjector(
      Provider elroNexManagerProvider,
      Provider trackerProvider) {
    this.elroNexManagerProvider = elroNexManagerProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public void injectMembers(Object instance) {
    // Casts first, so any object that is not a MoreFragment fails with ClassCastException before
    // any field is set.
    injectMembers((MoreFragment) instance);
  }

  public void injectMembers(MoreFragment instance) {
    injectElroNexManager(instance, (ElroNexManager) elroNexManagerProvider.get());
    // If the tracker provider throws, the ElroNex manager assigned just before stays set.
    injectTracker(instance, (Tracker) trackerProvider.get());
  }

  public static MembersInjector create(
      Provider elroNexManagerProvider,
      Provider trackerProvider) {
    return new MoreFragment_MembersInjector(elroNexManagerProvider, trackerProvider);
  }

  public static void injectElroNexManager(MoreFragment instance,
      ElroNexManager elroNexManager) {
    // No null check: whatever value is passed, including null, is stored as is.
    instance.elroNexManager = elroNexManager;
  }

  public static void injectTracker(MoreFragment instance, Tracker tracker) {
    instance.tracker = tracker;
  }
}
