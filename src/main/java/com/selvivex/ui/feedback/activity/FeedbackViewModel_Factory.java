/*
 * Creates FeedbackViewModel instances in two stages. The API client, validator and progress dialog
 * manager come from three providers and go to the constructor. The state and tracker are then set
 * on the built object through the base view model's members injector. The factory keeps only
 * providers, so each get() call asks every provider again and returns a fresh view model.
 */
package com.selvivex.ui.feedback.activity;

import com.selvivex.data.remote.ShorelineApi;
import com.selvivex.ui.base.feedback.ProgressDialogManager;
import com.selvivex.ui.base.viewmodel.BaseStateViewModel_MembersInjector;
import com.selvivex.ui.tracking.Tracker;

import javax.inject.Provider;

public final class FeedbackViewModel_Factory implements Provider<FeedbackViewModel> {
  public final Provider<ShorelineApi> shorelineApiProvider;

  public final Provider<FeedbackValidator> validatorProvider;

  public final Provider<ProgressDialogManager> progressDialogManagerProvider;

  public final Provider<FeedbackViewModel.State> stateProvider;

  public final Provider<Tracker> trackerProvider;

  public FeedbackViewModel_Factory(
      Provider<ShorelineApi> shorelineApiProvider,
      Provider<FeedbackValidator> validatorProvider,
      Provider<ProgressDialogManager> progressDialogManagerProvider,
      Provider<FeedbackViewModel.State> stateProvider,
      Provider<Tracker> trackerProvider) {
    this.shorelineApiProvider = shorelineApiProvider;
    this.validatorProvider = validatorProvider;
    this.progressDialogManagerProvider = progressDialogManagerProvider;
    this.stateProvider = stateProvider;
    this.trackerProvider = trackerProvider;
  }

  public static FeedbackViewModel_Factory create(
      Provider<ShorelineApi> shorelineApiProvider,
      Provider<FeedbackValidator> validatorProvider,
      Provider<ProgressDialogManager> progressDialogManagerProvider,
      Provider<FeedbackViewModel.State> stateProvider,
      Provider<Tracker> trackerProvider) {
    return new FeedbackViewModel_Factory(
        shorelineApiProvider,
        validatorProvider,
        progressDialogManagerProvider,
        stateProvider,
        trackerProvider);
  }

  /**
   * A plain constructor call with no field injection, so a view model made here has no state or
   * tracker until they are injected separately.
   */
  public static FeedbackViewModel newInstance(
      ShorelineApi shorelineApi,
      FeedbackValidator validator,
      ProgressDialogManager progressDialogManager) {
    return new FeedbackViewModel(shorelineApi, validator, progressDialogManager);
  }

  @Override
  public FeedbackViewModel get() {
    FeedbackViewModel instance =
        newInstance(
            shorelineApiProvider.get(), validatorProvider.get(), progressDialogManagerProvider.get());
    // Field injection can only follow construction. The instance is returned only after both the
    // state and the tracker fields are set.
    BaseStateViewModel_MembersInjector.injectState(instance, stateProvider.get());
    BaseStateViewModel_MembersInjector.injectTracker(instance, trackerProvider.get());
    return instance;
  }
}
