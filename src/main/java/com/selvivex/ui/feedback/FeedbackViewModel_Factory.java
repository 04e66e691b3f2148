/*
 * Builds a FeedbackViewModel by passing four dependencies to its constructor and then assigning
 * the tracker through the shared ControllerViewModel setter. The five providers are fixed when
 * create() is called, and each get() produces a new instance.
 */
package com.selvivex.ui.feedback;

import android.content.Context;

import com.selvivex.data.local.UserRepo;
import com.selvivex.data.remote.PatronApi;
import com.selvivex.pianoabohublibandroid.init.PianoAbohubApi;
import com.selvivex.ui.base.viewmodel.ControllerViewModel_MembersInjector;
import com.selvivex.ui.tracking.Tracker;

import javax.inject.Provider;

/**
 * Implements the raw Provider, so callers see Object unless they use the covariant get() declared
 * below.
 */
public final class FeedbackViewModel_Factory implements Provider {
  private final Provider patronApiProvider;

  private final Provider pianoAbohubApiProvider;

  private final Provider userRepoProvider;

  private final Provider contextProvider;

  private final Provider trackerProvider;

  private FeedbackViewModel_Factory(Provider patronApiProvider,
      Provider pianoAbohubApiProvider, Provider userRepoProvider,
      Provider contextProvider, Provider trackerProvider) {
    this.patronApiProvider = patronApiProvider;
    this.pianoAbohubApiProvider = pianoAbohubApiProvider;
    this.userRepoProvider = userRepoProvider;
    this.contextProvider = contextProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public FeedbackViewModel get() {
    // Providers are read in constructor order (patronApi, pianoAbohubApi, userRepo, context), then
    // tracker. Each cast throws if its provider returns the wrong type.
    FeedbackViewModel instance = newInstance((PatronApi) patronApiProvider.get(), (PianoAbohubApi) pianoAbohubApiProvider.get(), (UserRepo) userRepoProvider.get(), (Context) contextProvider.get());
    // The tracker is assigned after construction, so the FeedbackViewModel constructor cannot use
    // it.
    ControllerViewModel_MembersInjector.injectTracker(instance, (Tracker) trackerProvider.get());
    return instance;
  }

  public static FeedbackViewModel_Factory create(Provider patronApiProvider,
      Provider pianoAbohubApiProvider, Provider userRepoProvider,
      Provider contextProvider, Provider trackerProvider) {
    return new FeedbackViewModel_Factory(patronApiProvider, pianoAbohubApiProvider, userRepoProvider, contextProvider, trackerProvider);
  }

  /**
   * Constructs the model without setting the tracker; a caller that uses this directly must inject
   * it separately.
   */
  public static FeedbackViewModel newInstance(PatronApi patronApi,
      PianoAbohubApi pianoAbohubApi, UserRepo userRepo, Context context) {
    return new FeedbackViewModel(patronApi, pianoAbohubApi, userRepo, context);
  }
}
