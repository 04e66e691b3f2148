/*
 * Injects an existing WeatherLocationActivity with five dependencies, each held as a provider. The
 * providers are stored at construction. When injectMembers runs, it pulls one value from each and
 * hands it to the matching static setter on BaseActivity_MembersInjector. No provider is called
 * before injectMembers, so any failure to produce a value shows up at injection time, not when the
 * injector is built.
 */
package com.selvivex.ui.weather.weatherlocation;

import com.selvivex.data.local.UserRepo;
import com.selvivex.data.provider.UserProvider;
import com.selvivex.ui.base.BaseActivity_MembersInjector;
import com.selvivex.ui.base.feedback.ActivityProgressDialogManager;
import com.selvivex.ui.billing.KlzPurchaseManager;
import com.selvivex.ui.tracking.Tracker;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the fields of an existing WeatherLocationActivity: only the base-activity fields, since the
 * activity builds its own pager adapter.
 */
public final class WeatherLocationActivity_MembersInjector implements MembersInjector<WeatherLocationActivity> {
  /**
   * The five provider fields are set once in the constructor and are read only in injectMembers.
   */
  public final Provider<ActivityProgressDialogManager> mProgressDialogManagerProvider;

  public final Provider<Tracker> trackerProvider;

  public final Provider<KlzPurchaseManager> klzPurchaseManagerProvider;

  public final Provider<UserRepo> userRepoProvider;

  public final Provider<UserProvider> userProvider;

  public WeatherLocationActivity_MembersInjector(
      Provider<ActivityProgressDialogManager> mProgressDialogManagerProvider,
      Provider<Tracker> trackerProvider, Provider<KlzPurchaseManager> klzPurchaseManagerProvider,
      Provider<UserRepo> userRepoProvider, Provider<UserProvider> userProvider) {
    this.mProgressDialogManagerProvider = mProgressDialogManagerProvider;
    this.trackerProvider = trackerProvider;
    this.klzPurchaseManagerProvider = klzPurchaseManagerProvider;
    this.userRepoProvider = userRepoProvider;
    this.userProvider = userProvider;
  }

  /**
   * Static factory with the same effect as the constructor. Its parameters follow the
   * constructor's order, so arguments must be passed in that order.
   */
  public static MembersInjector<WeatherLocationActivity> create(
      Provider<ActivityProgressDialogManager> mProgressDialogManagerProvider,
      Provider<Tracker> trackerProvider, Provider<KlzPurchaseManager> klzPurchaseManagerProvider,
      Provider<UserRepo> userRepoProvider, Provider<UserProvider> userProvider) {
    return new WeatherLocationActivity_MembersInjector(
        mProgressDialogManagerProvider, trackerProvider, klzPurchaseManagerProvider, userRepoProvider, userProvider);
  }

  /**
   * Each provider is asked once per call, so two activities get shared or separate instances
   * depending on each provider's scope. The setters run in a fixed order: progress dialog manager,
   * tracker, purchase manager, user repo, then user provider.
   */
  @Override
  public void injectMembers(WeatherLocationActivity instance) {
    BaseActivity_MembersInjector.injectMProgressDialogManager(instance, mProgressDialogManagerProvider.get());
    BaseActivity_MembersInjector.injectTracker(instance, trackerProvider.get());
    BaseActivity_MembersInjector.injectKlzPurchaseManager(instance, klzPurchaseManagerProvider.get());
    BaseActivity_MembersInjector.injectUserRepo(instance, userRepoProvider.get());
    BaseActivity_MembersInjector.injectUserProvider(instance, userProvider.get());
  }
}
