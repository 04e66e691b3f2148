/*
 * Fills a MorePreferenceSettingsFragment's dependencies from seven Dagger providers. The
 * constructor only stores the providers; nothing is resolved until injectMembers runs. That method
 * sets the ObjectWatcher through the base fragment's injector and then assigns the six fields this
 * class handles, calling each provider's get() once per injection, so each provider's scoping
 * decides whether fragments share an instance. The static inject methods set a single field and
 * can be called without a provider, and create is the factory that builds this injector.
 */
package com.selvivex.ui.more;

import javax.inject.Provider;
import com.selvivex.data.local.PrefRepo;
import com.selvivex.pianoabohublibandroid.init.PianoAbohubApi;
import com.selvivex.ui.base.BasePreferenceFragment_MembersInjector;
import com.selvivex.ui.base.feedback.ProgressDialogManager;
import com.selvivex.ui.base.navigator.Navigator;
import com.selvivex.ui.billing.KlzPurchaseManager;
import com.selvivex.ui.tracking.Tracker;

import dagger.MembersInjector;

import leakcanary.ObjectWatcher;

public final class MorePreferenceSettingsFragment_MembersInjector implements MembersInjector<MorePreferenceSettingsFragment> {
  public final Provider<ObjectWatcher> objectWatcherProvider;
  public final Provider<Navigator> navigatorProvider;
  public final Provider<Tracker> trackerProvider;
  public final Provider<PrefRepo> prefRepoProvider;
  public final Provider<PianoAbohubApi> pianoAbohubApiProvider;
  public final Provider<KlzPurchaseManager> klzPurchaseManagerProvider;
  public final Provider<ProgressDialogManager> progressDialogManagerProvider;
  public MorePreferenceSettingsFragment_MembersInjector(Provider<ObjectWatcher> objectWatcherProvider, Provider<Navigator> navigatorProvider, Provider<Tracker> trackerProvider, Provider<PrefRepo> prefRepoProvider, Provider<PianoAbohubApi> pianoAbohubApiProvider, Provider<KlzPurchaseManager> klzPurchaseManagerProvider, Provider<ProgressDialogManager> progressDialogManagerProvider) {
    this.objectWatcherProvider = objectWatcherProvider;
    this.navigatorProvider = navigatorProvider;
    this.trackerProvider = trackerProvider;
    this.prefRepoProvider = prefRepoProvider;
    this.pianoAbohubApiProvider = pianoAbohubApiProvider;
    this.klzPurchaseManagerProvider = klzPurchaseManagerProvider;
    this.progressDialogManagerProvider = progressDialogManagerProvider;
  }
  public static MembersInjector<MorePreferenceSettingsFragment> create(Provider<ObjectWatcher> objectWatcherProvider, Provider<Navigator> navigatorProvider, Provider<Tracker> trackerProvider, Provider<PrefRepo> prefRepoProvider, Provider<PianoAbohubApi> pianoAbohubApiProvider, Provider<KlzPurchaseManager> klzPurchaseManagerProvider, Provider<ProgressDialogManager> progressDialogManagerProvider) {
    return new MorePreferenceSettingsFragment_MembersInjector(objectWatcherProvider, navigatorProvider, trackerProvider, prefRepoProvider, pianoAbohubApiProvider, klzPurchaseManagerProvider, progressDialogManagerProvider);
  }
  @Override
  public void injectMembers(MorePreferenceSettingsFragment instance) {
    // The ObjectWatcher goes through BasePreferenceFragment_MembersInjector rather than a method
    // here, and it is set before the fragment's own fields.
    BasePreferenceFragment_MembersInjector.injectObjectWatcher(instance, objectWatcherProvider.get());
    // The fields are assigned directly from this class, so they must stay visible within the
    // package and not be private.
    injectNavigator(instance, navigatorProvider.get());
    injectTracker(instance, trackerProvider.get());
    injectPrefRepo(instance, prefRepoProvider.get());
    injectPianoAbohubApi(instance, pianoAbohubApiProvider.get());
    injectKlzPurchaseManager(instance, klzPurchaseManagerProvider.get());
    injectProgressDialogManager(instance, progressDialogManagerProvider.get());
  }
  /**
   * Stores the given value as is with no null check, so a null navigator is kept as null.
   */
  public static void injectNavigator(MorePreferenceSettingsFragment instance, Navigator navigator) {
    instance.navigator = navigator;
  }
  public static void injectTracker(MorePreferenceSettingsFragment instance, Tracker tracker) {
    instance.tracker = tracker;
  }
  public static void injectPrefRepo(MorePreferenceSettingsFragment instance, PrefRepo prefRepo) {
    instance.prefRepo = prefRepo;
  }
  public static void injectPianoAbohubApi(MorePreferenceSettingsFragment instance,
      PianoAbohubApi pianoAbohubApi) {
    instance.pianoAbohubApi = pianoAbohubApi;
  }
  public static void injectKlzPurchaseManager(MorePreferenceSettingsFragment instance,
      KlzPurchaseManager klzPurchaseManager) {
    instance.klzPurchaseManager = klzPurchaseManager;
  }
  public static void injectProgressDialogManager(MorePreferenceSettingsFragment instance,
      ProgressDialogManager progressDialogManager) {
    instance.progressDialogManager = progressDialogManager;
  }
}
