/*
 * Assigns ten dependencies of a MorePreferenceFragment by writing its fields directly. create()
 * stores one raw provider per dependency, in a fixed positional order. injectMembers reads each
 * provider once and passes the value to the matching static setter. The static setters can also be
 * called alone to set a single field, for example to put a replacement object in place.
 */
package com.selvivex.ui.more;

import com.selvivex.data.KlzDatabase;
import com.selvivex.data.local.PrefDataRepo;
import com.selvivex.data.local.PrefRepo;
import com.selvivex.data.local.UserRepo;
import com.selvivex.data.remote.PatronApi;
import com.selvivex.pianoabohublibandroid.init.PianoAbohubApi;
import com.selvivex.ui.ElroNexManager;
import com.selvivex.ui.base.feedback.ProgressDialogManager;
import com.selvivex.ui.billing.KlzPurchaseManager;
import com.selvivex.ui.tracking.Tracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MorePreferenceFragment_MembersInjector implements MembersInjector {
  /**
   * Raw Provider fields carry no type. A provider passed in the wrong position is caught only by
   * the cast in injectMembers, or not at all if the types match.
   */
  private final Provider trackerProvider;

  private final Provider prefRepoProvider;

  private final Provider pianoAbohubApiProvider;

  private final Provider userRepoProvider;

  private final Provider elroNexManagerProvider;

  private final Provider klzPurchaseManagerProvider;

  private final Provider progressDialogManagerProvider;

  private final Provider klzDatabaseProvider;

  private final Provider prefDataRepoProvider;

  private final Provider patronApiProvider;

  /**
   * The parameter order here must match create() and the fields. The constructor is private, so
   * create() is the only way in.
   */
  private MorePreferenceFragment_MembersInjector(
      Provider trackerProvider, Provider prefRepoProvider,
      Provider pianoAbohubApiProvider,
      Provider userRepoProvider,
      Provider elroNexManagerProvider,
      Provider klzPurchaseManagerProvider,
      Provider progressDialogManagerProvider,
      Provider klzDatabaseProvider,
      Provider prefDataRepoProvider,
      Provider patronApiProvider) {
    this.trackerProvider = trackerProvider;
    this.prefRepoProvider = prefRepoProvider;
    this.pianoAbohubApiProvider = pianoAbohubApiProvider;
    this.userRepoProvider = userRepoProvider;
    this.elroNexManagerProvider = elroNexManagerProvider;
    this.klzPurchaseManagerProvider = klzPurchaseManagerProvider;
    this.progressDialogManagerProvider = progressDialogManagerProvider;
    this.klzDatabaseProvider = klzDatabaseProvider;
    this.prefDataRepoProvider = prefDataRepoProvider;
    this.patronApiProvider = patronApiProvider;
  }

  @Override
  public void injectMembers(Object instance) {
    // Casts before injecting, so a wrong instance type throws ClassCastException and leaves every
    // field untouched.
    injectMembers((MorePreferenceFragment) instance);
  }

  /**
   * Fields are set one after another, tracker first and patronApi last. If, say, the
   * klzDatabaseProvider throws, the first seven fields are already assigned and the last three
   * keep their previous values. Each call pulls new values from every provider.
   */
  public void injectMembers(MorePreferenceFragment instance) {
    injectTracker(instance, (Tracker) trackerProvider.get());
    injectPrefRepo(instance, (PrefRepo) prefRepoProvider.get());
    injectPianoAbohubApi(instance, (PianoAbohubApi) pianoAbohubApiProvider.get());
    injectUserRepo(instance, (UserRepo) userRepoProvider.get());
    injectElroNexManager(instance, (ElroNexManager) elroNexManagerProvider.get());
    injectKlzPurchaseManager(instance, (KlzPurchaseManager) klzPurchaseManagerProvider.get());
    injectProgressDialogManager(instance, (ProgressDialogManager) progressDialogManagerProvider.get());
    injectKlzDatabase(instance, (KlzDatabase) klzDatabaseProvider.get());
    injectPrefDataRepo(instance, (PrefDataRepo) prefDataRepoProvider.get());
    injectPatronApi(instance, (PatronApi) patronApiProvider.get());
  }

  public static MembersInjector create(
      Provider trackerProvider, Provider prefRepoProvider,
      Provider pianoAbohubApiProvider,
      Provider userRepoProvider,
      Provider elroNexManagerProvider,
      Provider klzPurchaseManagerProvider,
      Provider progressDialogManagerProvider,
      Provider klzDatabaseProvider,
      Provider prefDataRepoProvider,
      Provider patronApiProvider) {
    // Arguments pass straight through in the same order. Callers must supply the tracker provider
    // first and the patron API provider last.
    return new MorePreferenceFragment_MembersInjector(trackerProvider, prefRepoProvider, pianoAbohubApiProvider, userRepoProvider, elroNexManagerProvider, klzPurchaseManagerProvider, progressDialogManagerProvider, klzDatabaseProvider, prefDataRepoProvider, patronApiProvider);
  }

  /**
   * Each setter stores its argument without a null check, and the target fields must be reachable
   * from this package.
   */
  public static void injectElroNexManager(MorePreferenceFragment instance,
      ElroNexManager elroNexManager) {
    instance.elroNexManager = elroNexManager;
  }

  public static void injectKlzDatabase(MorePreferenceFragment instance, KlzDatabase klzDatabase) {
    instance.klzDatabase = klzDatabase;
  }

  /**
   * Like the other setters, this only assigns the field. It does not check whether the fragment
   * has already been attached or used.
   */
  public static void injectKlzPurchaseManager(MorePreferenceFragment instance,
      KlzPurchaseManager klzPurchaseManager) {
    instance.klzPurchaseManager = klzPurchaseManager;
  }

  public static void injectPatronApi(MorePreferenceFragment instance, PatronApi patronApi) {
    instance.patronApi = patronApi;
  }

  public static void injectPianoAbohubApi(MorePreferenceFragment instance,
      PianoAbohubApi pianoAbohubApi) {
    instance.pianoAbohubApi = pianoAbohubApi;
  }

  public static void injectPrefDataRepo(MorePreferenceFragment instance,
      PrefDataRepo prefDataRepo) {
    instance.prefDataRepo = prefDataRepo;
  }

  public static void injectPrefRepo(MorePreferenceFragment instance, PrefRepo prefRepo) {
    instance.prefRepo = prefRepo;
  }

  public static void injectProgressDialogManager(MorePreferenceFragment instance,
      ProgressDialogManager progressDialogManager) {
    instance.progressDialogManager = progressDialogManager;
  }

  /**
   * Sets the tracker field on this fragment type directly. Unlike the view model path, it does not
   * go through ControllerViewModel_MembersInjector.
   */
  public static void injectTracker(MorePreferenceFragment instance, Tracker tracker) {
    instance.tracker = tracker;
  }

  public static void injectUserRepo(MorePreferenceFragment instance, UserRepo userRepo) {
    instance.userRepo = userRepo;
  }
}
