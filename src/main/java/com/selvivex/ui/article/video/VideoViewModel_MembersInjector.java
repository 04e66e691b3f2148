package com.selvivex.ui.article.video;

import com.selvivex.ui.base.viewmodel.ControllerViewModel_MembersInjector;
import com.selvivex.ui.tracking.Tracker;

import injection.MembersInjector;

import providers.DependencyProvider;

/**
 * Injects only the tracker, through the ControllerViewModel setter. This matches what
 * VideoViewModel_Factory.get() does after construction.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class VideoViewModel_MembersInjector implements MembersInjector<VideoViewModel> {
  private final DependencyProvider trackerProvider;

  private VideoViewModel_MembersInjector(DependencyProvider trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  public static MembersInjector<VideoViewModel> create(DependencyProvider trackerProvider) {
    return new VideoViewModel_MembersInjector(trackerProvider);
  }

  @Override
  public void injectMembers(VideoViewModel instance) {
    ControllerViewModel_MembersInjector.injectTracker(instance, (Tracker) trackerProvider.get());
  }
}
