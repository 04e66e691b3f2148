/*
 * Field injector that fills eight dependency fields of IssueArchiveScreen. The component builds it
 * through create, passing one Provider per dependency. injectMembers then pulls a value from each
 * provider and passes it to the matching static setter. The static setters write package-visible
 * fields directly, so code in this package can set a single field without a full injection pass.
 */
package com.selvivex.ui.epaper.archive;

import com.selvivex.data.local.PrefDataRepo;
import com.selvivex.pianoabohublibandroid.init.PianoAbohubApi;
import com.selvivex.ui.ElroNexManager;
import com.selvivex.ui.advertisement.TargetStringFormatter;
import com.selvivex.ui.billing.KlzPurchaseManager;
import com.selvivex.ui.tracking.Tracker;
import com.selvivex.util.BottomNavManager;
import com.selvivex.util.WindowSizeClassHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class IssueArchiveScreen_MembersInjector implements MembersInjector<IssueArchiveScreen> {
  // Providers are held untyped, and each value is cast to its field type in injectMembers, so a
  // provider of the wrong type fails there with ClassCastException.
  private final Provider targetStringFormatterProvider;

  private final Provider trackerProvider;

  private final Provider pianoAbohubApiProvider;

  private final Provider klzPurchaseManagerProvider;

  private final Provider windowSizeClassHelperProvider;

  private final Provider bottomNavManagerProvider;

  private final Provider prefDataRepoProvider;

  private final Provider elroNexManagerProvider;

  // Private so instances come only from create; arguments are stored in the same order create
  // receives them.
  private IssueArchiveScreen_MembersInjector(
      Provider targetStringFormatterProvider, Provider trackerProvider,
      Provider pianoAbohubApiProvider, Provider klzPurchaseManagerProvider,
      Provider windowSizeClassHelperProvider,
      Provider bottomNavManagerProvider, Provider prefDataRepoProvider,
      Provider elroNexManagerProvider) {
    this.targetStringFormatterProvider = targetStringFormatterProvider;
    this.trackerProvider = trackerProvider;
    this.pianoAbohubApiProvider = pianoAbohubApiProvider;
    this.klzPurchaseManagerProvider = klzPurchaseManagerProvider;
    this.windowSizeClassHelperProvider = windowSizeClassHelperProvider;
    this.bottomNavManagerProvider = bottomNavManagerProvider;
    this.prefDataRepoProvider = prefDataRepoProvider;
    this.elroNexManagerProvider = elroNexManagerProvider;
  }

  // Each call builds a new injector and nothing is cached; callers apply the returned raw
  // MembersInjector to an IssueArchiveScreen.
  public static MembersInjector create(Provider targetStringFormatterProvider,
      Provider trackerProvider, Provider pianoAbohubApiProvider,
      Provider klzPurchaseManagerProvider,
      Provider windowSizeClassHelperProvider,
      Provider bottomNavManagerProvider, Provider prefDataRepoProvider,
      Provider elroNexManagerProvider) {
    return new IssueArchiveScreen_MembersInjector(targetStringFormatterProvider, trackerProvider, pianoAbohubApiProvider, klzPurchaseManagerProvider, windowSizeClassHelperProvider, bottomNavManagerProvider, prefDataRepoProvider, elroNexManagerProvider);
  }

  // Plain assignment with no null check; passing null leaves the field null.
  public static void injectTargetStringFormatter(IssueArchiveScreen instance,
      TargetStringFormatter targetStringFormatter) {
    instance.targetStringFormatter = targetStringFormatter;
  }

  public static void injectTracker(IssueArchiveScreen instance, Tracker tracker) {
    instance.tracker = tracker;
  }

  public static void injectPianoAbohubApi(IssueArchiveScreen instance,
      PianoAbohubApi pianoAbohubApi) {
    instance.pianoAbohubApi = pianoAbohubApi;
  }

  public static void injectKlzPurchaseManager(IssueArchiveScreen instance,
      KlzPurchaseManager klzPurchaseManager) {
    instance.klzPurchaseManager = klzPurchaseManager;
  }

  public static void injectWindowSizeClassHelper(IssueArchiveScreen instance,
      WindowSizeClassHelper windowSizeClassHelper) {
    instance.windowSizeClassHelper = windowSizeClassHelper;
  }

  public static void injectBottomNavManager(IssueArchiveScreen instance,
      BottomNavManager bottomNavManager) {
    instance.bottomNavManager = bottomNavManager;
  }

  public static void injectPrefDataRepo(IssueArchiveScreen instance, PrefDataRepo prefDataRepo) {
    instance.prefDataRepo = prefDataRepo;
  }

  public static void injectElroNexManager(IssueArchiveScreen instance,
      ElroNexManager elroNexManager) {
    instance.elroNexManager = elroNexManager;
  }

  // Fields are set in a fixed order with one get call per provider. Whether each call yields a
  // shared or a fresh object depends on how that provider is scoped. Injecting the same screen
  // twice calls all eight providers again and overwrites every field.
  @Override
  public void injectMembers(IssueArchiveScreen instance) {
    injectTargetStringFormatter(instance, (TargetStringFormatter) targetStringFormatterProvider.get());
    injectTracker(instance, (Tracker) trackerProvider.get());
    injectPianoAbohubApi(instance, (PianoAbohubApi) pianoAbohubApiProvider.get());
    injectKlzPurchaseManager(instance, (KlzPurchaseManager) klzPurchaseManagerProvider.get());
    injectWindowSizeClassHelper(instance, (WindowSizeClassHelper) windowSizeClassHelperProvider.get());
    injectBottomNavManager(instance, (BottomNavManager) bottomNavManagerProvider.get());
    injectPrefDataRepo(instance, (PrefDataRepo) prefDataRepoProvider.get());
    injectElroNexManager(instance, (ElroNexManager) elroNexManagerProvider.get());
  }
}
