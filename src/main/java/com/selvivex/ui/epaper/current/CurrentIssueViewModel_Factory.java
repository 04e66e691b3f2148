/*
 * Builds CurrentIssueViewModel instances for Dagger. get() takes six constructor arguments from
 * their Providers and constructs the view model through newInstance. It then sets the tracker
 * field declared on ControllerViewModel before returning. Construction comes before field
 * injection, so the constructor cannot rely on the tracker being set. create only stores the seven
 * Providers, and nothing is resolved until get() runs.
 */
package com.selvivex.ui.epaper.current;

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
public final class CurrentIssueViewModel_Factory implements Provider<CurrentIssueViewModel> {
  private final Provider pianoAbohubApi;

  private final Provider patronApi;

  private final Provider interstitialServiceHandler;

  private final Provider prefDataRepo;

  private final Provider networkConnectionManager;

  private final Provider issueManager;

  // Not a constructor argument. It is injected as a field after construction.
  private final Provider tracker;

  private CurrentIssueViewModel_Factory(Provider pianoAbohubApi,
      Provider patronApi, Provider interstitialServiceHandler,
      Provider prefDataRepo, Provider networkConnectionManager,
      Provider issueManager, Provider tracker) {
    this.pianoAbohubApi = pianoAbohubApi;
    this.patronApi = patronApi;
    this.interstitialServiceHandler = interstitialServiceHandler;
    this.prefDataRepo = prefDataRepo;
    this.networkConnectionManager = networkConnectionManager;
    this.issueManager = issueManager;
    this.tracker = tracker;
  }

  @Override
  public CurrentIssueViewModel get() {
    // The order of the Provider values must match newInstance's parameter order. The raw casts
    // throw ClassCastException if a Provider yields the wrong type.
    CurrentIssueViewModel instance = newInstance((PianoAbohubApi) pianoAbohubApi.get(), (PatronApi) patronApi.get(), (InterstitialServiceHandler) interstitialServiceHandler.get(), (PrefDataRepo) prefDataRepo.get(), (NetworkConnectionManager) networkConnectionManager.get(), (CCIIssueManager) issueManager.get());
    // tracker belongs to ControllerViewModel, so the superclass injector's static setter is reused
    // here. CurrentIssueViewModel_MembersInjector does the same step.
    ControllerViewModel_MembersInjector.injectTracker(instance, (Tracker) tracker.get());
    return instance;
  }

  public static CurrentIssueViewModel_Factory create(Provider pianoAbohubApi,
      Provider patronApi, Provider interstitialServiceHandler,
      Provider prefDataRepo, Provider networkConnectionManager,
      Provider issueManager, Provider tracker) {
    return new CurrentIssueViewModel_Factory(pianoAbohubApi, patronApi, interstitialServiceHandler, prefDataRepo, networkConnectionManager, issueManager, tracker);
  }

  // Does not set tracker, so a caller using this directly must inject it as get() does.
  public static CurrentIssueViewModel newInstance(PianoAbohubApi pianoAbohubApi, PatronApi patronApi,
      InterstitialServiceHandler interstitialServiceHandler, PrefDataRepo prefDataRepo,
      NetworkConnectionManager networkConnectionManager, CCIIssueManager issueManager) {
    return new CurrentIssueViewModel(pianoAbohubApi, patronApi, interstitialServiceHandler, prefDataRepo, networkConnectionManager, issueManager);
  }
}
