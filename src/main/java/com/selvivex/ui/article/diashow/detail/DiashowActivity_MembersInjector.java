package com.selvivex.ui.article.diashow.detail;

import com.selvivex.data.local.UserRepo;
import com.selvivex.data.provider.UserProvider;
import com.selvivex.ui.article.diashow.GalleryManager;
import com.selvivex.ui.base.BaseActivity_MembersInjector;
import com.selvivex.ui.base.feedback.ActivityProgressDialogManager;
import com.selvivex.ui.billing.KlzPurchaseManager;
import com.selvivex.ui.tracking.Tracker;

import mg.a_2;

import xg.e_2;

public final class DiashowActivity_MembersInjector implements a_2 {
  private final e_2 mProgressDialogManagerProvider;

  private final e_2 trackerProvider;

  private final e_2 klzPurchaseManagerProvider;

  private final e_2 userRepoProvider;

  private final e_2 userProvider;

  private final e_2 adapterProvider;

  private final e_2 galleryManagerProvider;

  /**
   * Untyped entry point; any argument that is not a DiashowActivity fails here with a
   * ClassCastException.
   */
  public void injectMembers(Object instance) {
    injectMembers((DiashowActivity) instance);
  }

  /**
   * Base-class fields are set first, then adapter and galleryManager; get() is called on each
   * provider once per injection.
   */
  public void injectMembers(DiashowActivity instance) {
    BaseActivity_MembersInjector.injectMProgressDialogManager(instance, (ActivityProgressDialogManager) mProgressDialogManagerProvider.get());
    BaseActivity_MembersInjector.injectTracker(instance, (Tracker) trackerProvider.get());
    BaseActivity_MembersInjector.injectKlzPurchaseManager(instance, (KlzPurchaseManager) klzPurchaseManagerProvider.get());
    BaseActivity_MembersInjector.injectUserRepo(instance, (UserRepo) userRepoProvider.get());
    BaseActivity_MembersInjector.injectUserProvider(instance, (UserProvider) userProvider.get());
    injectAdapter(instance, (DiashowPagerAdapter) adapterProvider.get());
    injectGalleryManager(instance, (GalleryManager) galleryManagerProvider.get());
  }

  /**
   * All providers share one type, so swapping two arguments still compiles and fails only as a
   * ClassCastException when injecting.
   */
  private DiashowActivity_MembersInjector(e_2 mProgressDialogManagerProvider,
      e_2 trackerProvider, e_2 klzPurchaseManagerProvider,
      e_2 userRepoProvider, e_2 userProvider,
      e_2 adapterProvider, e_2 galleryManagerProvider) {
    this.mProgressDialogManagerProvider = mProgressDialogManagerProvider;
    this.trackerProvider = trackerProvider;
    this.klzPurchaseManagerProvider = klzPurchaseManagerProvider;
    this.userRepoProvider = userRepoProvider;
    this.userProvider = userProvider;
    this.adapterProvider = adapterProvider;
    this.galleryManagerProvider = galleryManagerProvider;
  }

  public static a_2 create(e_2 mProgressDialogManagerProvider,
      e_2 trackerProvider, e_2 klzPurchaseManagerProvider,
      e_2 userRepoProvider, e_2 userProvider,
      e_2 adapterProvider, e_2 galleryManagerProvider) {
    return new DiashowActivity_MembersInjector(mProgressDialogManagerProvider, trackerProvider, klzPurchaseManagerProvider, userRepoProvider, userProvider, adapterProvider, galleryManagerProvider);
  }

  /**
   * Another class writes this field directly, so DiashowActivity.adapter must not be private.
   */
  public static void injectAdapter(DiashowActivity instance, DiashowPagerAdapter adapter) {
    instance.adapter = adapter;
  }

  public static void injectGalleryManager(DiashowActivity instance, GalleryManager galleryManager) {
    instance.galleryManager = galleryManager;
  }
}
