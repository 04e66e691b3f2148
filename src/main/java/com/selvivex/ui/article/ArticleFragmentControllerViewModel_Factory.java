/*
 * Assembles an ArticleFragmentControllerViewModel in two steps: constructor injection of eleven
 * dependencies through newInstance, then field injection of a Tracker through
 * ControllerViewModel_MembersInjector. create() takes twelve providers and only stores them. Each
 * get() reads every provider afresh, so whether the view model shares objects with others depends
 * on what those providers return. Calling newInstance alone skips the Tracker step.
 */
package com.selvivex.ui.article;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import com.selvivex.data.local.UserRepo;
import com.selvivex.data.provider.ArticleProvider;
import com.selvivex.data.provider.BookmarkProvider;
import com.selvivex.data.remote.PatronApi;
import com.selvivex.pianoabohublibandroid.init.PianoAbohubApi;
import com.selvivex.refresh.RefreshManager;
import com.selvivex.ui.article.diashow.GalleryManager;
import com.selvivex.ui.base.viewmodel.ControllerViewModel_MembersInjector;
import com.selvivex.ui.billing.KlzPurchaseManager;
import com.selvivex.ui.tracking.Tracker;

import javax.inject.Provider;

public final class ArticleFragmentControllerViewModel_Factory implements Provider {
  private final Provider savedStateHandleProvider;

  private final Provider contentItemManagerProvider;

  private final Provider articleProvider;

  private final Provider contextProvider;

  private final Provider bookmarkProvider;

  private final Provider pianoAbohubApiProvider;

  private final Provider refreshManagerProvider;

  private final Provider userRepoProvider;

  private final Provider galleryManagerProvider;

  private final Provider klzPurchaseManagerProvider;

  private final Provider patronApiProvider;

  /**
   * Feeds the Tracker field, which is set after construction rather than passed to the
   * constructor.
   */
  private final Provider trackerProvider;

  @Override
  public ArticleFragmentControllerViewModel get() {
    // Providers are read in constructor-argument order; each cast requires its provider to return
    // the named type, or get() fails with ClassCastException before any view model exists.
    ArticleFragmentControllerViewModel instance =
        newInstance((SavedStateHandle) savedStateHandleProvider.get(), (ContentItemManager) contentItemManagerProvider.get(), (ArticleProvider) articleProvider.get(), (Context) contextProvider.get(), (BookmarkProvider) bookmarkProvider.get(), (PianoAbohubApi) pianoAbohubApiProvider.get(), (RefreshManager) refreshManagerProvider.get(), (UserRepo) userRepoProvider.get(), (GalleryManager) galleryManagerProvider.get(), (KlzPurchaseManager) klzPurchaseManagerProvider.get(), (PatronApi) patronApiProvider.get());
    // The tracker is assigned only after construction, so it is not yet set while the
    // ArticleFragmentControllerViewModel constructor runs; trackerProvider is the one provider not
    // handed to newInstance.
    ControllerViewModel_MembersInjector.injectTracker(instance, (Tracker) trackerProvider.get());
    return instance;
  }

  private ArticleFragmentControllerViewModel_Factory(Provider savedStateHandleProvider,
      Provider contentItemManagerProvider, Provider articleProvider,
      Provider contextProvider, Provider bookmarkProvider,
      Provider pianoAbohubApiProvider, Provider refreshManagerProvider,
      Provider userRepoProvider, Provider galleryManagerProvider,
      Provider klzPurchaseManagerProvider, Provider patronApiProvider,
      Provider trackerProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.contentItemManagerProvider = contentItemManagerProvider;
    this.articleProvider = articleProvider;
    this.contextProvider = contextProvider;
    this.bookmarkProvider = bookmarkProvider;
    this.pianoAbohubApiProvider = pianoAbohubApiProvider;
    this.refreshManagerProvider = refreshManagerProvider;
    this.userRepoProvider = userRepoProvider;
    this.galleryManagerProvider = galleryManagerProvider;
    this.klzPurchaseManagerProvider = klzPurchaseManagerProvider;
    this.patronApiProvider = patronApiProvider;
    this.trackerProvider = trackerProvider;
  }

  /**
   * Every parameter is a raw Provider stored by position, so two swapped arguments still compile
   * and only show up at get() as a ClassCastException.
   */
  public static ArticleFragmentControllerViewModel_Factory create(
      Provider savedStateHandleProvider,
      Provider contentItemManagerProvider, Provider articleProvider,
      Provider contextProvider, Provider bookmarkProvider,
      Provider pianoAbohubApiProvider, Provider refreshManagerProvider,
      Provider userRepoProvider, Provider galleryManagerProvider,
      Provider klzPurchaseManagerProvider, Provider patronApiProvider,
      Provider trackerProvider) {
    return new ArticleFragmentControllerViewModel_Factory(savedStateHandleProvider, contentItemManagerProvider, articleProvider, contextProvider, bookmarkProvider, pianoAbohubApiProvider, refreshManagerProvider, userRepoProvider, galleryManagerProvider, klzPurchaseManagerProvider, patronApiProvider, trackerProvider);
  }

  /**
   * Creates the view model from constructor arguments only; this path does not inject the Tracker,
   * which get() adds afterwards.
   */
  public static ArticleFragmentControllerViewModel newInstance(SavedStateHandle savedStateHandle,
      ContentItemManager contentItemManager, ArticleProvider articleProvider, Context context,
      BookmarkProvider bookmarkProvider, PianoAbohubApi pianoAbohubApi,
      RefreshManager refreshManager, UserRepo userRepo, GalleryManager galleryManager,
      KlzPurchaseManager klzPurchaseManager, PatronApi patronApi) {
    return new ArticleFragmentControllerViewModel(savedStateHandle, contentItemManager, articleProvider, context, bookmarkProvider, pianoAbohubApi, refreshManager, userRepo, galleryManager, klzPurchaseManager, patronApi);
  }
}
