/*
 * Sets YoutubePlayerActivity's tracker field: create stores one Tracker provider, and
 * injectMembers fetches an instance, casts it and passes it to the static injectTracker.
 */
package com.selvivex.ui.article.video;

import com.selvivex.ui.tracking.Tracker;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class YoutubePlayerActivity_MembersInjector implements MembersInjector<YoutubePlayerActivity> {
  private final Provider trackerProvider;

  private YoutubePlayerActivity_MembersInjector(Provider trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  public static MembersInjector<YoutubePlayerActivity> create(Provider trackerProvider) {
    return new YoutubePlayerActivity_MembersInjector(trackerProvider);
  }

  @Override
  public void injectMembers(YoutubePlayerActivity instance) {
    injectTracker(instance, (Tracker) trackerProvider.get());
  }

  // Public and static so the tracker can be assigned without a provider; it overwrites any value
  // already in the field.
  public static void injectTracker(YoutubePlayerActivity instance, Tracker tracker) {
    instance.tracker = tracker;
  }
}
