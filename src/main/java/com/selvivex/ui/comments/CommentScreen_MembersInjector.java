/*
 * Fills three CommentScreen fields, the tracker, the preference repo and the ElroNexManager, from
 * providers. injectMembers asks each provider once and hands the value to a static setter that
 * assigns the field directly, so those fields must be non-private and visible in this package.
 */
package com.selvivex.ui.comments;

import com.selvivex.data.local.PrefDataRepo;
import com.selvivex.ui.ElroNexManager;
import com.selvivex.ui.tracking.Tracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommentScreen_MembersInjector implements MembersInjector<CommentScreen> {
  private final Provider<Tracker> trackerProvider;

  private final Provider<PrefDataRepo> prefDataRepoProvider;

  private final Provider<ElroNexManager> elroNexManagerProvider;

  private CommentScreen_MembersInjector(Provider<Tracker> trackerProvider,
      Provider<PrefDataRepo> prefDataRepoProvider,
      Provider<ElroNexManager> elroNexManagerProvider) {
    this.trackerProvider = trackerProvider;
    this.prefDataRepoProvider = prefDataRepoProvider;
    this.elroNexManagerProvider = elroNexManagerProvider;
  }

  public static MembersInjector<CommentScreen> create(Provider<Tracker> trackerProvider,
      Provider<PrefDataRepo> prefDataRepoProvider,
      Provider<ElroNexManager> elroNexManagerProvider) {
    return new CommentScreen_MembersInjector(trackerProvider, prefDataRepoProvider, elroNexManagerProvider);
  }

  @Override
  public void injectMembers(CommentScreen instance) {
    // Fields are set in this order; if a provider throws, the later fields stay unset.
    injectTracker(instance, trackerProvider.get());
    injectPrefDataRepo(instance, prefDataRepoProvider.get());
    injectElroNexManager(instance, elroNexManagerProvider.get());
  }

  /**
   * Overwrites the field on every call and stores null unchanged; it can be used alone to set one
   * field.
   */
  public static void injectElroNexManager(CommentScreen instance,
      ElroNexManager elroNexManager) {
    instance.elroNexManager = elroNexManager;
  }

  public static void injectPrefDataRepo(CommentScreen instance, PrefDataRepo prefDataRepo) {
    instance.prefDataRepo = prefDataRepo;
  }

  public static void injectTracker(CommentScreen instance, Tracker tracker) {
    instance.tracker = tracker;
  }
}
