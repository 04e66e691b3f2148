/*
 * Fills an AuthActivity's dependencies after construction by pulling one instance from each of
 * seven providers. injectMembers first hands five values to the base activity's static setters for
 * inherited fields. It then writes the two fields declared on AuthActivity itself through this
 * class's own static setters. The providers are held from create onward, so every injectMembers
 * call asks each provider again rather than reusing earlier values.
 */
package com.selvivex.ui.authorization;

import com.selvivex.data.local.UserRepo;
import com.selvivex.data.provider.UserProvider;
import com.selvivex.pianoabohublibandroid.init.PianoAbohubApi;
import com.selvivex.ui.article.ContentItemManager;
import com.selvivex.ui.base.BaseActivity_MembersInjector;
import com.selvivex.ui.base.feedback.ActivityProgressDialogManager;
import com.selvivex.ui.billing.KlzPurchaseManager;
import com.selvivex.ui.tracking.Tracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AuthActivity_MembersInjector implements MembersInjector<AuthActivity> {
  private final Provider<ActivityProgressDialogManager> mProgressDialogManagerProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<KlzPurchaseManager> klzPurchaseManagerProvider;

  private final Provider<UserRepo> userRepoProvider;

  private final Provider<UserProvider> userProvider;

  private final Provider<PianoAbohubApi> pianoAbohubApiProvider;

  private final Provider<ContentItemManager> contentItemManagerProvider;

  /**
   * Stores the seven providers without calling any of them, so no dependency is built until
   * injectMembers runs.
   */
  private AuthActivity_MembersInjector(
      Provider<ActivityProgressDialogManager> mProgressDialogManagerProvider,
      Provider<Tracker> trackerProvider, Provider<KlzPurchaseManager> klzPurchaseManagerProvider,
      Provider<UserRepo> userRepoProvider, Provider<UserProvider> userProvider,
      Provider<PianoAbohubApi> pianoAbohubApiProvider,
      Provider<ContentItemManager> contentItemManagerProvider) {
    this.mProgressDialogManagerProvider = mProgressDialogManagerProvider;
    this.trackerProvider = trackerProvider;
    this.klzPurchaseManagerProvider = klzPurchaseManagerProvider;
    this.userRepoProvider = userRepoProvider;
    this.userProvider = userProvider;
    this.pianoAbohubApiProvider = pianoAbohubApiProvider;
    this.contentItemManagerProvider = contentItemManagerProvider;
  }

  /**
   * Entry point for the component in place of the private constructor; the result is typed only as
   * MembersInjector.
   */
  public static MembersInjector<AuthActivity> create(
      Provider<ActivityProgressDialogManager> mProgressDialogManagerProvider,
      Provider<Tracker> trackerProvider, Provider<KlzPurchaseManager> klzPurchaseManagerProvider,
      Provider<UserRepo> userRepoProvider, Provider<UserProvider> userProvider,
      Provider<PianoAbohubApi> pianoAbohubApiProvider,
      Provider<ContentItemManager> contentItemManagerProvider) {
    return new AuthActivity_MembersInjector(mProgressDialogManagerProvider, trackerProvider, klzPurchaseManagerProvider, userRepoProvider, userProvider, pianoAbohubApiProvider, contentItemManagerProvider);
  }

  @Override
  public void injectMembers(AuthActivity instance) {
    // Inherited fields go through BaseActivity_MembersInjector's static setters, so the base
    // class's field access lives in one place instead of being repeated here.
    BaseActivity_MembersInjector.injectMProgressDialogManager(instance, mProgressDialogManagerProvider.get());
    BaseActivity_MembersInjector.injectTracker(instance, trackerProvider.get());
    BaseActivity_MembersInjector.injectKlzPurchaseManager(instance, klzPurchaseManagerProvider.get());
    BaseActivity_MembersInjector.injectUserRepo(instance, userRepoProvider.get());
    BaseActivity_MembersInjector.injectUserProvider(instance, userProvider.get());
    // Fields declared on AuthActivity itself are set last, after all five inherited ones.
    injectPianoAbohubApi(instance, pianoAbohubApiProvider.get());
    injectContentItemManager(instance, contentItemManagerProvider.get());
  }

  /**
   * A plain field write, which compiles only while the field stays non-private and visible to this
   * package.
   */
  public static void injectPianoAbohubApi(AuthActivity instance, PianoAbohubApi pianoAbohubApi) {
    instance.pianoAbohubApi = pianoAbohubApi;
  }

  public static void injectContentItemManager(AuthActivity instance,
      ContentItemManager contentItemManager) {
    instance.contentItemManager = contentItemManager;
  }
}
