/*
 * Field-injects the Tracker into an existing VideoViewModel, using the same ControllerViewModel
 * setter that VideoViewModel_Factory calls after construction.
 */
package com.selvivex.ui.article.video;

import com.selvivex.ui.base.viewmodel.ControllerViewModel_MembersInjector;
import com.selvivex.ui.tracking.Tracker;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class VideoViewModel_MembersInjector implements MembersInjector<VideoViewModel> {
  private final Provider trackerProvider;

  private VideoViewModel_MembersInjector(Provider trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  public static MembersInjector<VideoViewModel> create(Provider trackerProvider) {
    return new VideoViewModel_MembersInjector(trackerProvider);
  }

  @Override
  public void injectMembers(VideoViewModel instance) {
    // Delegates to the ControllerViewModel setter rather than writing a field here.
    ControllerViewModel_MembersInjector.injectTracker(instance, (Tracker) trackerProvider.get());
  }
}
