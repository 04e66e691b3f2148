/*
 * Builds IssueArchiveViewModel in two steps. First, newInstance passes six dependencies to the
 * constructor. Then the Tracker declared on the ControllerViewModel base is set as a field. Each
 * get call asks every provider again and returns a new view model, keeping no instance.
 * newInstance lets callers build the view model from ready values, but without the Tracker.
 */
package com.selvivex.ui.epaper.archive;

import com.valtalia.enews.api.CCIIssueManager;
import com.selvivex.data.local.PrefDataRepo;
import com.selvivex.data.remote.PatronApi;
import com.selvivex.pianoabohublibandroid.init.PianoAbohubApi;
import com.selvivex.ui.base.viewmodel.ControllerViewModel_MembersInjector;
import com.selvivex.ui.tracking.Tracker;
import com.selvivex.util.network.NetworkConnectionManager;
import com.selvivex.util.services.InterstitialServiceHandler;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class IssueArchiveViewModel_Factory implements Provider<IssueArchiveViewModel> {
  private final Provider pianoAbohubApiProvider;

  private final Provider patronApiProvider;

  private final Provider interstitialServiceHandlerProvider;

  private final Provider prefDataRepoProvider;

  private final Provider issueManagerProvider;

  private final Provider networkConnectionManagerProvider;

  private final Provider trackerProvider;

  // Seven providers: the first six feed the constructor, and trackerProvider feeds the field set
  // after construction.
  private IssueArchiveViewModel_Factory(Provider pianoAbohubApiProvider,
      Provider patronApiProvider,
      Provider interstitialServiceHandlerProvider,
      Provider prefDataRepoProvider, Provider issueManagerProvider,
      Provider networkConnectionManagerProvider, Provider trackerProvider) {
    this.pianoAbohubApiProvider = pianoAbohubApiProvider;
    this.patronApiProvider = patronApiProvider;
    this.interstitialServiceHandlerProvider = interstitialServiceHandlerProvider;
    this.prefDataRepoProvider = prefDataRepoProvider;
    this.issueManagerProvider = issueManagerProvider;
    this.networkConnectionManagerProvider = networkConnectionManagerProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public IssueArchiveViewModel get() {
    // Values are fetched in constructor parameter order; issueManagerProvider supplies the
    // CCIIssueManager argument.
    IssueArchiveViewModel instance = newInstance((PianoAbohubApi) pianoAbohubApiProvider.get(), (PatronApi) patronApiProvider.get(), (InterstitialServiceHandler) interstitialServiceHandlerProvider.get(), (PrefDataRepo) prefDataRepoProvider.get(), (CCIIssueManager) issueManagerProvider.get(), (NetworkConnectionManager) networkConnectionManagerProvider.get());
    // Runs only after the constructor returns, so code in the view model's constructor cannot see
    // the tracker yet.
    ControllerViewModel_MembersInjector.injectTracker(instance, (Tracker) trackerProvider.get());
    return instance;
  }

  public static IssueArchiveViewModel_Factory create(Provider pianoAbohubApiProvider,
      Provider patronApiProvider,
      Provider interstitialServiceHandlerProvider,
      Provider prefDataRepoProvider, Provider issueManagerProvider,
      Provider networkConnectionManagerProvider, Provider trackerProvider) {
    return new IssueArchiveViewModel_Factory(pianoAbohubApiProvider, patronApiProvider, interstitialServiceHandlerProvider, prefDataRepoProvider, issueManagerProvider, networkConnectionManagerProvider, trackerProvider);
  }

  // Calls the constructor only; a view model made here has no tracker until
  // ControllerViewModel_MembersInjector.injectTracker is applied to it.
  public static IssueArchiveViewModel newInstance(PianoAbohubApi pianoAbohubApi,
      PatronApi patronApi, InterstitialServiceHandler interstitialServiceHandler,
      PrefDataRepo prefDataRepo, CCIIssueManager issueManager,
      NetworkConnectionManager networkConnectionManager) {
    return new IssueArchiveViewModel(pianoAbohubApi, patronApi, interstitialServiceHandler, prefDataRepo, issueManager, networkConnectionManager);
  }
}
