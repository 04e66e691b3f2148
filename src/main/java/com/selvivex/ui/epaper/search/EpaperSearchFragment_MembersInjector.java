/*
 * Fills the four injected fields of an EpaperSearchFragment from providers that are captured once
 * at construction through create(). Each injectMembers call pulls a fresh value from every
 * provider and hands it to one static setter per field. The setters can also be called on their
 * own, without an injector instance.
 */
package com.selvivex.ui.epaper.search;

import com.selvivex.data.local.PrefDataRepo;
import com.selvivex.pianoabohublibandroid.init.PianoAbohubApi;
import com.selvivex.ui.ElroNexManager;
import com.selvivex.ui.tracking.Tracker;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds raw Provider references, so the type of each value is checked only by the casts inside
 * injectMembers.
 */
public final class EpaperSearchFragment_MembersInjector implements MembersInjector {
  private final Provider pianoAbohubApiProvider;

  private final Provider trackerProvider;

  private final Provider prefDataRepoProvider;

  private final Provider elroNexManagerProvider;

  private EpaperSearchFragment_MembersInjector(Provider pianoAbohubApiProvider,
      Provider trackerProvider, Provider prefDataRepoProvider,
      Provider elroNexManagerProvider) {
    this.pianoAbohubApiProvider = pianoAbohubApiProvider;
    this.trackerProvider = trackerProvider;
    this.prefDataRepoProvider = prefDataRepoProvider;
    this.elroNexManagerProvider = elroNexManagerProvider;
  }

  /**
   * Bridge for the raw MembersInjector interface. Passing anything other than an
   * EpaperSearchFragment throws ClassCastException here.
   */
  public void injectMembers(Object instance) {
    injectMembers((EpaperSearchFragment) instance);
  }

  /**
   * Calls get() on each provider exactly once, in this order: pianoAbohubApi, tracker,
   * prefDataRepo, elroNexManager. A provider that returns the wrong type fails at its cast, and
   * the fields set before it stay assigned.
   */
  public void injectMembers(EpaperSearchFragment instance) {
    injectPianoAbohubApi(instance, (PianoAbohubApi) pianoAbohubApiProvider.get());
    injectTracker(instance, (Tracker) trackerProvider.get());
    injectPrefDataRepo(instance, (PrefDataRepo) prefDataRepoProvider.get());
    injectElroNexManager(instance, (ElroNexManager) elroNexManagerProvider.get());
  }

  public static MembersInjector create(
      Provider pianoAbohubApiProvider, Provider trackerProvider,
      Provider prefDataRepoProvider, Provider elroNexManagerProvider) {
    return new EpaperSearchFragment_MembersInjector(pianoAbohubApiProvider, trackerProvider, prefDataRepoProvider, elroNexManagerProvider);
  }

  /**
   * Each static setter writes the fragment field directly, with no null check, so a null argument
   * leaves the field null.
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
