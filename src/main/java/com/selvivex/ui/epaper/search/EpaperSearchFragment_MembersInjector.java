package com.selvivex.ui.epaper.search;

import com.selvivex.data.local.PrefDataRepo;
import com.selvivex.pianoabohublibandroid.init.PianoAbohubApi;
import com.selvivex.ui.ElroNexManager;
import com.selvivex.ui.tracking.Tracker;

import mg.a_2;

import xg.e_2;

/**
 * Sets the four injected fields of an EpaperSearchFragment from the providers passed to create().
 */
public final class EpaperSearchFragment_MembersInjector implements a_2 {
  private final e_2 pianoAbohubApiProvider;

  private final e_2 trackerProvider;

  private final e_2 prefDataRepoProvider;

  private final e_2 elroNexManagerProvider;

  private EpaperSearchFragment_MembersInjector(e_2 pianoAbohubApiProvider,
      e_2 trackerProvider, e_2 prefDataRepoProvider,
      e_2 elroNexManagerProvider) {
    this.pianoAbohubApiProvider = pianoAbohubApiProvider;
    this.trackerProvider = trackerProvider;
    this.prefDataRepoProvider = prefDataRepoProvider;
    this.elroNexManagerProvider = elroNexManagerProvider;
  }

  /**
   * Untyped entry point; throws ClassCastException if the instance is not an EpaperSearchFragment.
   */
  public void injectMembers(Object instance) {
    injectMembers((EpaperSearchFragment) instance);
  }

  /**
   * Each provider's get() is called once per injection, in this order. A cast fails at runtime if
   * a provider yields another type.
   */
  public void injectMembers(EpaperSearchFragment instance) {
    injectPianoAbohubApi(instance, (PianoAbohubApi) pianoAbohubApiProvider.get());
    injectTracker(instance, (Tracker) trackerProvider.get());
    injectPrefDataRepo(instance, (PrefDataRepo) prefDataRepoProvider.get());
    injectElroNexManager(instance, (ElroNexManager) elroNexManagerProvider.get());
  }

  public static a_2 create(
      e_2 pianoAbohubApiProvider, e_2 trackerProvider,
      e_2 prefDataRepoProvider, e_2 elroNexManagerProvider) {
    return new EpaperSearchFragment_MembersInjector(pianoAbohubApiProvider, trackerProvider, prefDataRepoProvider, elroNexManagerProvider);
  }

  /**
   * These static setters write the fields directly, so the fields must stay visible to this
   * package. Making them private breaks injection.
   */
  public static void injectElroNexManager(EpaperSearchFragment instance,
      ElroNexManager elroNexManager) {
    instance.elroNexManager = elroNexManager;
  }

  public static void injectPianoAbohubApi(EpaperSearchFragment instance,
      PianoAbohubApi pianoAbohubApi) {
    instance.pianoAbohubApi = pianoAbohubApi;
  }

  public static void injectPrefDataRepo(EpaperSearchFragment instance, PrefDataRepo prefDataRepo) {
    instance.prefDataRepo = prefDataRepo;
  }

  public static void injectTracker(EpaperSearchFragment instance, Tracker tracker) {
    instance.tracker = tracker;
  }
}
