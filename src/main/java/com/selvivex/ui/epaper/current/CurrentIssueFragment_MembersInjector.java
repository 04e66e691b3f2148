/*
 * Sets five dependencies on a CurrentIssueFragment through Dagger's MembersInjector contract.
 * create stores one Provider per dependency. injectMembers then asks each Provider for a value,
 * casts it to its concrete type and passes it to a static setter, which writes the matching field
 * on the fragment. The static setters can also be called on their own with values that are already
 * in hand.
 */
package com.selvivex.ui.epaper.current;

import com.selvivex.data.local.PrefDataRepo;
import com.selvivex.pianoabohublibandroid.init.PianoAbohubApi;
import com.selvivex.ui.ElroNexManager;
import com.selvivex.ui.billing.KlzPurchaseManager;
import com.selvivex.ui.tracking.Tracker;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CurrentIssueFragment_MembersInjector implements MembersInjector<CurrentIssueFragment> {
  // The Providers are raw, so values come back as Object and are cast in injectMembers. A Provider
  // of the wrong type fails there with ClassCastException, not in create.
  private final Provider tracker;

  private final Provider pianoAbohubApi;

  private final Provider klzPurchaseManager;

  private final Provider elroNexManager;

  private final Provider prefDataRepo;

  // Private, so instances come only from create.
  private CurrentIssueFragment_MembersInjector(Provider tracker,
      Provider pianoAbohubApi, Provider klzPurchaseManager,
      Provider elroNexManager, Provider prefDataRepo) {
    this.tracker = tracker;
    this.pianoAbohubApi = pianoAbohubApi;
    this.klzPurchaseManager = klzPurchaseManager;
    this.elroNexManager = elroNexManager;
    this.prefDataRepo = prefDataRepo;
  }

  @Override
  public void injectMembers(CurrentIssueFragment instance) {
    // Every Provider is queried again on each injectMembers call. Whether that returns a shared
    // object or a fresh one is up to the Provider.
    injectTracker(instance, (Tracker) tracker.get());
    injectPianoAbohubApi(instance, (PianoAbohubApi) pianoAbohubApi.get());
    injectKlzPurchaseManager(instance, (KlzPurchaseManager) klzPurchaseManager.get());
    injectElroNexManager(instance, (ElroNexManager) elroNexManager.get());
    injectPrefDataRepo(instance, (PrefDataRepo) prefDataRepo.get());
  }

  public static MembersInjector<CurrentIssueFragment> create(Provider tracker,
      Provider pianoAbohubApi, Provider klzPurchaseManager,
      Provider elroNexManager, Provider prefDataRepo) {
    return new CurrentIssueFragment_MembersInjector(tracker, pianoAbohubApi, klzPurchaseManager, elroNexManager, prefDataRepo);
  }

  // Writes the field directly, so the fragment's field must be visible from this package.
  public static void injectTracker(CurrentIssueFragment instance, Tracker tracker) {
    instance.tracker = tracker;
  }

  public static void injectPianoAbohubApi(CurrentIssueFragment instance,
      PianoAbohubApi pianoAbohubApi) {
    instance.pianoAbohubApi = pianoAbohubApi;
  }

  public static void injectKlzPurchaseManager(CurrentIssueFragment instance,
      KlzPurchaseManager klzPurchaseManager) {
    instance.klzPurchaseManager = klzPurchaseManager;
  }

  public static void injectElroNexManager(CurrentIssueFragment instance,
      ElroNexManager elroNexManager) {
    instance.elroNexManager = elroNexManager;
  }

  public static void injectPrefDataRepo(CurrentIssueFragment instance, PrefDataRepo prefDataRepo) {
    instance.prefDataRepo = prefDataRepo;
  }
}
