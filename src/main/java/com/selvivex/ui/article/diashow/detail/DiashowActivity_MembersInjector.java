/*
 * Fills the injected fields of a DiashowActivity from seven providers that are captured when the
 * injector is built. First, five base-class fields are set through BaseActivity_MembersInjector:
 * progress dialog manager, tracker, purchase manager, user repository and user provider. Then the
 * activity's own adapter and gallery manager are set through the static helpers below. Each
 * injectMembers call asks every provider for a value, so whether instances are shared depends on
 * the providers passed to create.
 */
package com.selvivex.ui.article.diashow.detail;

import com.selvivex.data.local.UserRepo;
import com.selvivex.data.provider.UserProvider;
import com.selvivex.ui.article.diashow.GalleryManager;
import com.selvivex.ui.base.BaseActivity_MembersInjector;
import com.selvivex.ui.base.feedback.ActivityProgressDialogManager;
import com.selvivex.ui.billing.KlzPurchaseManager;
import com.selvivex.ui.tracking.Tracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DiashowActivity_MembersInjector implements MembersInjector {
  private final Provider mProgressDialogManagerProvider;

  private final Provider trackerProvider;

  private final Provider klzPurchaseManagerProvider;

  private final Provider userRepoProvider;

  private final Provider userProvider;

  private final Provider adapterProvider;

  private final Provider galleryManagerProvider;

  /**
   * Untyped entry point from the MembersInjector interface; an argument that is not a
   * DiashowActivity fails with ClassCastException.
   */
  public void injectMembers(Object instance) {
    injectMembers((DiashowActivity) instance);
  }

  public void injectMembers(DiashowActivity instance) {
    // Base-class fields are filled before the subclass fields, and each provider is called exactly
    // once per injection.
    BaseActivity_MembersInjector.injectMProgressDialogManager(instance, (ActivityProgressDialogManager) mProgressDialogManagerProvider.get());
    BaseActivity_MembersInjector.injectTracker(instance, (Tracker) trackerProvider.get());
    BaseActivity_MembersInjector.injectKlzPurchaseManager(instance, (KlzPurchaseManager) klzPurchaseManagerProvider.get());
    BaseActivity_MembersInjector.injectUserRepo(instance, (UserRepo) userRepoProvider.get());
    BaseActivity_MembersInjector.injectUserProvider(instance, (UserProvider) userProvider.get());
    injectAdapter(instance, (DiashowPagerAdapter) adapterProvider.get());
    injectGalleryManager(instance, (GalleryManager) galleryManagerProvider.get());
  }

  private DiashowActivity_MembersInjector(Provider mProgressDialogManagerProvider,
      Provider trackerProvider, Provider klzPurchaseManagerProvider,
      Provider userRepoProvider, Provider userProvider,
      Provider adapterProvider, Provider galleryManagerProvider) {
    this.mProgressDialogManagerProvider = mProgressDialogManagerProvider;
    this.trackerProvider = trackerProvider;
    this.klzPurchaseManagerProvider = klzPurchaseManagerProvider;
    this.userRepoProvider = userRepoProvider;
    this.userProvider = userProvider;
    this.adapterProvider = adapterProvider;
    this.galleryManagerProvider = galleryManagerProvider;
  }

  /**
   * This is the only way to build the injector, because the constructor is private; the arguments
   * must be passed in the same order the constructor takes them.
   */
  public static MembersInjector create(Provider mProgressDialogManagerProvider,
      Provider trackerProvider, Provider klzPurchaseManagerProvider,
      Provider userRepoProvider, Provider userProvider,
      Provider adapterProvider, Provider galleryManagerProvider) {
    return new DiashowActivity_MembersInjector(mProgressDialogManagerProvider, trackerProvider, klzPurchaseManagerProvider, userRepoProvider, userProvider, adapterProvider, galleryManagerProvider);
  }

  /**
   * Assigns the field directly with no null check, so a null adapter is stored as is; the same
   * applies to the gallery manager helper below.
   */
  public static void injectAdapter(DiashowActivity instance, DiashowPagerAdapter adapter) {
    instance.adapter = adapter;
  }

  public static void injectGalleryManager(DiashowActivity instance, GalleryManager galleryManager) {
    instance.galleryManager = galleryManager;
  }
}
