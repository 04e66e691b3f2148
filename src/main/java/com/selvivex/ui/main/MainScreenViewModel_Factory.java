/*
 * Builds MainScreenViewModel instances for Dagger from twenty-one raw javax.inject Provider
 * objects. create() stores the providers in fields in the order they are passed. Each get() then
 * pulls one value from every provider, casts it to the type the constructor expects, and builds
 * the view model through newInstance. It then sets the tracker through
 * ControllerViewModel_MembersInjector. Every call to get() produces a new view model. Whether two
 * view models share a dependency depends only on what each Provider hands back.
 */
package com.selvivex.ui.main;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import com.selvivex.data.local.PrefDataRepo;
import com.selvivex.data.local.PrefRepo;
import com.selvivex.data.local.RegionRepo;
import com.selvivex.data.local.UserRepo;
import com.selvivex.data.provider.InterestProvider;
import com.selvivex.data.provider.RegionProvider;
import com.selvivex.data.provider.RessortProvider;
import com.selvivex.data.provider.StatusProvider;
import com.selvivex.data.remote.FirstIDApi;
import com.selvivex.data.remote.PatronApi;
import com.selvivex.pianoabohublibandroid.init.PianoAbohubApi;
import com.selvivex.ui.ElroNexManager;
import com.selvivex.ui.base.viewmodel.ControllerViewModel_MembersInjector;
import com.selvivex.ui.billing.KlzPurchaseManager;
import com.selvivex.ui.tracking.Tracker;
import com.selvivex.util.BottomNavManager;
import com.selvivex.util.MainDrawerManager;
import com.selvivex.util.UserSyncManager;

import javax.inject.Provider;

/**
 * The fields are raw Provider types, so the type of each dependency is checked only by the casts
 * in get(). A provider of the wrong type fails there with a ClassCastException, not when the
 * factory is built.
 */
public final class MainScreenViewModel_Factory implements Provider {
  /**
   * Each field maps to exactly one constructor argument, and that link comes only from its
   * position in create(). Reordering parameters in one place but not the others silently rewires
   * dependencies wherever the types happen to match.
   */
  private final Provider prefRepoProvider;

  private final Provider statusProvider;

  private final Provider pianoAbohubApiProvider;

  private final Provider userRepoProvider;

  private final Provider klzPurchaseManagerProvider;

  private final Provider contextProvider;

  private final Provider savedStateHandleProvider;

  private final Provider drawerManagerProvider;

  private final Provider ressortProvider;

  private final Provider prefDataRepoProvider;

  private final Provider regionProvider;

  private final Provider interestProvider;

  private final Provider elroNexManagerProvider;

  private final Provider bottomNavManagerProvider;

  private final Provider bottomNavTrackerProvider;

  private final Provider regionRepoProvider;

  private final Provider userSyncManagerProvider;

  private final Provider patronApiProvider;

  /**
   * trackerV2Provider and trackerProvider both yield a Tracker. The first becomes the
   * constructor's trackerV2 argument, and the second goes to injectTracker after construction.
   * Swapping them would compile and pass every cast, so only the position in create() keeps them
   * apart.
   */
  private final Provider trackerV2Provider;

  private final Provider firstIDApiProvider;

  private final Provider trackerProvider;

  @Override
  public MainScreenViewModel get() {
    // Each provider's get() runs exactly once per view model, in argument order. If one throws,
    // for example the saved state handle provider, no view model is built and the providers
    // already called are not rolled back. The casts must match the newInstance signature one by
    // one: casting the bottomNavTrackerProvider value to BottomNavTracker works only if that
    // provider really supplies one.
    MainScreenViewModel instance = newInstance((PrefRepo) prefRepoProvider.get(), (StatusProvider) statusProvider.get(), (PianoAbohubApi) pianoAbohubApiProvider.get(), (UserRepo) userRepoProvider.get(), (KlzPurchaseManager) klzPurchaseManagerProvider.get(), (Context) contextProvider.get(), (SavedStateHandle) savedStateHandleProvider.get(), (MainDrawerManager) drawerManagerProvider.get(), (RessortProvider) ressortProvider.get(), (PrefDataRepo) prefDataRepoProvider.get(), (RegionProvider) regionProvider.get(), (InterestProvider) interestProvider.get(), (ElroNexManager) elroNexManagerProvider.get(), (BottomNavManager) bottomNavManagerProvider.get(), (BottomNavTracker) bottomNavTrackerProvider.get(), (RegionRepo) regionRepoProvider.get(), (UserSyncManager) userSyncManagerProvider.get(), (PatronApi) patronApiProvider.get(), (Tracker) trackerV2Provider.get(), (FirstIDApi) firstIDApiProvider.get());
    // This runs only after the constructor has returned, so nothing inside the constructor can
    // rely on what injectTracker sets. Moving this call earlier is impossible, because the
    // instance does not exist before newInstance.
    ControllerViewModel_MembersInjector.injectTracker(instance, (Tracker) trackerProvider.get());
    return instance;
  }

  /**
   * The constructor is private, so create() is the only way to obtain a factory. It does no null
   * checks, so a null provider shows up only as a NullPointerException on the first get().
   */
  private MainScreenViewModel_Factory(Provider prefRepoProvider,
      Provider statusProvider,
      Provider pianoAbohubApiProvider,
      Provider userRepoProvider,
      Provider klzPurchaseManagerProvider,
      Provider contextProvider,
      Provider savedStateHandleProvider,
      Provider drawerManagerProvider,
      Provider ressortProvider,
      Provider prefDataRepoProvider,
      Provider regionProvider,
      Provider interestProvider,
      Provider elroNexManagerProvider,
      Provider bottomNavManagerProvider,
      Provider bottomNavTrackerProvider,
      Provider regionRepoProvider,
      Provider userSyncManagerProvider,
      Provider patronApiProvider,
      Provider trackerV2Provider,
      Provider firstIDApiProvider, Provider trackerProvider) {
    this.prefRepoProvider = prefRepoProvider;
    this.statusProvider = statusProvider;
    this.pianoAbohubApiProvider = pianoAbohubApiProvider;
    this.userRepoProvider = userRepoProvider;
    this.klzPurchaseManagerProvider = klzPurchaseManagerProvider;
    this.contextProvider = contextProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.drawerManagerProvider = drawerManagerProvider;
    this.ressortProvider = ressortProvider;
    this.prefDataRepoProvider = prefDataRepoProvider;
    this.regionProvider = regionProvider;
    this.interestProvider = interestProvider;
    this.elroNexManagerProvider = elroNexManagerProvider;
    this.bottomNavManagerProvider = bottomNavManagerProvider;
    this.bottomNavTrackerProvider = bottomNavTrackerProvider;
    this.regionRepoProvider = regionRepoProvider;
    this.userSyncManagerProvider = userSyncManagerProvider;
    this.patronApiProvider = patronApiProvider;
    this.trackerV2Provider = trackerV2Provider;
    this.firstIDApiProvider = firstIDApiProvider;
    this.trackerProvider = trackerProvider;
  }

  /**
   * Passes its arguments straight through in the same order. The Dagger component that calls
   * create() has to supply the providers in exactly this sequence.
   */
  public static MainScreenViewModel_Factory create(
      Provider prefRepoProvider,
      Provider statusProvider,
      Provider pianoAbohubApiProvider,
      Provider userRepoProvider,
      Provider klzPurchaseManagerProvider,
      Provider contextProvider,
      Provider savedStateHandleProvider,
      Provider drawerManagerProvider,
      Provider ressortProvider,
      Provider prefDataRepoProvider,
      Provider regionProvider,
      Provider interestProvider,
      Provider elroNexManagerProvider,
      Provider bottomNavManagerProvider,
      Provider bottomNavTrackerProvider,
      Provider regionRepoProvider,
      Provider userSyncManagerProvider,
      Provider patronApiProvider,
      Provider trackerV2Provider,
      Provider firstIDApiProvider,
      Provider trackerProvider) {
    return new MainScreenViewModel_Factory(prefRepoProvider, statusProvider, pianoAbohubApiProvider, userRepoProvider, klzPurchaseManagerProvider, contextProvider, savedStateHandleProvider, drawerManagerProvider, ressortProvider, prefDataRepoProvider, regionProvider, interestProvider, elroNexManagerProvider, bottomNavManagerProvider, bottomNavTrackerProvider, regionRepoProvider, userSyncManagerProvider, patronApiProvider, trackerV2Provider, firstIDApiProvider, trackerProvider);
  }

  /**
   * Builds a view model from ready values without touching any provider. Unlike get(), it never
   * calls injectTracker, so a view model made only through this method has no tracker set by this
   * file.
   */
  public static MainScreenViewModel newInstance(PrefRepo prefRepo, StatusProvider statusProvider,
      PianoAbohubApi pianoAbohubApi, UserRepo userRepo, KlzPurchaseManager klzPurchaseManager,
      Context context, SavedStateHandle savedStateHandle, MainDrawerManager drawerManager,
      RessortProvider ressortProvider, PrefDataRepo prefDataRepo, RegionProvider regionProvider,
      InterestProvider interestProvider, ElroNexManager elroNexManager,
      BottomNavManager bottomNavManager, BottomNavTracker bottomNavTracker, RegionRepo regionRepo,
      UserSyncManager userSyncManager, PatronApi patronApi, Tracker trackerV2,
      FirstIDApi firstIdApi) {
    return new MainScreenViewModel(prefRepo, statusProvider, pianoAbohubApi, userRepo, klzPurchaseManager, context, savedStateHandle, drawerManager, ressortProvider, prefDataRepo, regionProvider, interestProvider, elroNexManager, bottomNavManager, bottomNavTracker, regionRepo, userSyncManager, patronApi, trackerV2, firstIdApi);
  }
}
