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

import injection.DependencyProvider;

/**
 * Builds a MainScreenViewModel from twenty constructor dependencies and one field-injected
 * tracker. Each get() makes a new instance and calls every provider's get() once for it.
 */
public final class MainScreenViewModel_Factory implements DependencyProvider {
  private final DependencyProvider prefRepoProvider;

  private final DependencyProvider statusProvider;

  private final DependencyProvider pianoAbohubApiProvider;

  private final DependencyProvider userRepoProvider;

  private final DependencyProvider klzPurchaseManagerProvider;

  private final DependencyProvider contextProvider;

  private final DependencyProvider savedStateHandleProvider;

  private final DependencyProvider drawerManagerProvider;

  private final DependencyProvider ressortProvider;

  private final DependencyProvider prefDataRepoProvider;

  private final DependencyProvider regionProvider;

  private final DependencyProvider interestProvider;

  private final DependencyProvider elroNexManagerProvider;

  private final DependencyProvider bottomNavManagerProvider;

  private final DependencyProvider bottomNavTrackerProvider;

  private final DependencyProvider regionRepoProvider;

  private final DependencyProvider userSyncManagerProvider;

  private final DependencyProvider patronApiProvider;

  private final DependencyProvider trackerV2Provider;

  private final DependencyProvider firstIDApiProvider;

  private final DependencyProvider trackerProvider;

  @Override
  public MainScreenViewModel get() {
    // Each provider result is cast to the type the constructor expects, so a provider returning
    // another type fails here with a ClassCastException. trackerV2Provider feeds the constructor's
    // Tracker argument and is separate from trackerProvider below.
    MainScreenViewModel instance = newInstance((PrefRepo) prefRepoProvider.get(), (StatusProvider) statusProvider.get(), (PianoAbohubApi) pianoAbohubApiProvider.get(), (UserRepo) userRepoProvider.get(), (KlzPurchaseManager) klzPurchaseManagerProvider.get(), (Context) contextProvider.get(), (SavedStateHandle) savedStateHandleProvider.get(), (MainDrawerManager) drawerManagerProvider.get(), (RessortProvider) ressortProvider.get(), (PrefDataRepo) prefDataRepoProvider.get(), (RegionProvider) regionProvider.get(), (InterestProvider) interestProvider.get(), (ElroNexManager) elroNexManagerProvider.get(), (BottomNavManager) bottomNavManagerProvider.get(), (BottomNavTracker) bottomNavTrackerProvider.get(), (RegionRepo) regionRepoProvider.get(), (UserSyncManager) userSyncManagerProvider.get(), (PatronApi) patronApiProvider.get(), (Tracker) trackerV2Provider.get(), (FirstIDApi) firstIDApiProvider.get());
    // The tracker field is set only after the constructor returns, so it is not yet set while the
    // constructor runs.
    ControllerViewModel_MembersInjector.injectTracker(instance, (Tracker) trackerProvider.get());
    return instance;
  }

  /**
   * Private, so callers must use create(). The parameter order here must match create() and the
   * assignments below, because every argument has the same type and a swap would still compile.
   */
  private MainScreenViewModel_Factory(DependencyProvider prefRepoProvider,
      DependencyProvider statusProvider,
      DependencyProvider pianoAbohubApiProvider,
      DependencyProvider userRepoProvider,
      DependencyProvider klzPurchaseManagerProvider,
      DependencyProvider contextProvider,
      DependencyProvider savedStateHandleProvider,
      DependencyProvider drawerManagerProvider,
      DependencyProvider ressortProvider,
      DependencyProvider prefDataRepoProvider,
      DependencyProvider regionProvider,
      DependencyProvider interestProvider,
      DependencyProvider elroNexManagerProvider,
      DependencyProvider bottomNavManagerProvider,
      DependencyProvider bottomNavTrackerProvider,
      DependencyProvider regionRepoProvider,
      DependencyProvider userSyncManagerProvider,
      DependencyProvider patronApiProvider,
      DependencyProvider trackerV2Provider,
      DependencyProvider firstIDApiProvider, DependencyProvider trackerProvider) {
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
   * Takes providers rather than values, so no dependency is resolved until get() is called.
   */
  public static MainScreenViewModel_Factory create(
      DependencyProvider prefRepoProvider,
      DependencyProvider statusProvider,
      DependencyProvider pianoAbohubApiProvider,
      DependencyProvider userRepoProvider,
      DependencyProvider klzPurchaseManagerProvider,
      DependencyProvider contextProvider,
      DependencyProvider savedStateHandleProvider,
      DependencyProvider drawerManagerProvider,
      DependencyProvider ressortProvider,
      DependencyProvider prefDataRepoProvider,
      DependencyProvider regionProvider,
      DependencyProvider interestProvider,
      DependencyProvider elroNexManagerProvider,
      DependencyProvider bottomNavManagerProvider,
      DependencyProvider bottomNavTrackerProvider,
      DependencyProvider regionRepoProvider,
      DependencyProvider userSyncManagerProvider,
      DependencyProvider patronApiProvider,
      DependencyProvider trackerV2Provider,
      DependencyProvider firstIDApiProvider,
      DependencyProvider trackerProvider) {
    return new MainScreenViewModel_Factory(prefRepoProvider, statusProvider, pianoAbohubApiProvider, userRepoProvider, klzPurchaseManagerProvider, contextProvider, savedStateHandleProvider, drawerManagerProvider, ressortProvider, prefDataRepoProvider, regionProvider, interestProvider, elroNexManagerProvider, bottomNavManagerProvider, bottomNavTrackerProvider, regionRepoProvider, userSyncManagerProvider, patronApiProvider, trackerV2Provider, firstIDApiProvider, trackerProvider);
  }

  /**
   * Builds the view model without setting the tracker field. A direct caller must set it, for
   * example through ControllerViewModel_MembersInjector.injectTracker, as get() does.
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
