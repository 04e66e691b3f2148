/*
 * Fills the injectable fields of a DiashowOverviewActivity from six providers captured by create.
 * injectMembers first passes five dependencies to BaseActivity_MembersInjector for the base
 * activity's fields, then sets the activity's own galleryManager field. Every injection asks each
 * provider for a value again, so whether instances are shared depends entirely on the providers
 * given to create.
 */
package com.selvivex.ui.article.diashow.overview;

import com.selvivex.data.local.UserRepo;
import com.selvivex.data.provider.UserProvider;
import com.selvivex.ui.article.diashow.GalleryManager;
import com.selvivex.ui.base.BaseActivity_MembersInjector;
import com.selvivex.ui.base.feedback.ActivityProgressDialogManager;
import com.selvivex.ui.billing.KlzPurchaseManager;
import com.selvivex.ui.tracking.Tracker;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DiashowOverviewActivity_MembersInjector implements MembersInjector {
  private final Provider mProgressDialogManagerProvider;

  private final Provider trackerProvider;

  private final Provider klzPurchaseManagerProvider;

  private final Provider userRepoProvider;

  private final Provider userProvider;

  private final Provider galleryManagerProvider;

  private DiashowOverviewActivity_MembersInjector(
      Provider mProgressDialogManagerProvider,
      Provider trackerProvider, Provider klzPurchaseManagerProvider,
      Provider userRepoProvider, Provider userProvider,
      Provider galleryManagerProvider) {
    this.mProgressDialogManagerProvider = mProgressDialogManagerProvider;
    this.trackerProvider = trackerProvider;
    this.klzPurchaseManagerProvider = klzPurchaseManagerProvider;
    this.userRepoProvider = userRepoProvider;
    this.userProvider = userProvider;
    this.galleryManagerProvider = galleryManagerProvider;
  }

  // The only way to build an instance, since the constructor is private. The providers are untyped
  // and stored by position, so arguments given in a different order still compile but fail with
  // ClassCastException when injectMembers runs.
  public static MembersInjector create(
      Provider mProgressDialogManagerProvider,
      Provider trackerProvider, Provider klzPurchaseManagerProvider,
      Provider userRepoProvider, Provider userProvider,
      Provider galleryManagerProvider) {
    return new DiashowOverviewActivity_MembersInjector(mProgressDialogManagerProvider, trackerProvider, klzPurchaseManagerProvider, userRepoProvider, userProvider, galleryManagerProvider);
  }

  // Entry point for the untyped MembersInjector interface; an argument that is not a
  // DiashowOverviewActivity throws ClassCastException here.
  public void injectMembers(Object instance) {
    injectMembers((DiashowOverviewActivity) instance);
  }

  // Each cast assumes its provider yields the matching type, so a mismatched provider fails here
  // at injection time rather than in create.
  public void injectMembers(DiashowOverviewActivity instance) {
    BaseActivity_MembersInjector.injectMProgressDialogManager(instance,
        (ActivityProgressDialogManager) mProgressDialogManagerProvider.get());
    BaseActivity_MembersInjector.injectTracker(instance, (Tracker) trackerProvider.get());
    BaseActivity_MembersInjector.injectKlzPurchaseManager(instance,
        (KlzPurchaseManager) klzPurchaseManagerProvider.get());
    BaseActivity_MembersInjector.injectUserRepo(instance, (UserRepo) userRepoProvider.get());
    BaseActivity_MembersInjector.injectUserProvider(instance, (UserProvider) userProvider.get());
    injectGalleryManager(instance, (GalleryManager) galleryManagerProvider.get());
  }

  // Writes the package-visible field directly, storing whatever value is passed, null included,
  // and replacing any earlier value.
  public static void injectGalleryManager(DiashowOverviewActivity instance,
      GalleryManager galleryManager) {
    instance.galleryManager = galleryManager;
  }
}
