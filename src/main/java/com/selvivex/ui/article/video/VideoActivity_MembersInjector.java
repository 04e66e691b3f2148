/*
 * Sets VideoActivity's contentItemManager field from a single provider: create stores the
 * provider, and injectMembers fetches one instance, casts it and passes it to the static setter.
 */
package com.selvivex.ui.article.video;

import com.selvivex.ui.article.ContentItemManager;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class VideoActivity_MembersInjector implements MembersInjector<VideoActivity> {
  private final Provider contentItemManagerProvider;

  private VideoActivity_MembersInjector(Provider contentItemManagerProvider) {
    this.contentItemManagerProvider = contentItemManagerProvider;
  }

  public static MembersInjector<VideoActivity> create(
      Provider contentItemManagerProvider) {
    return new VideoActivity_MembersInjector(contentItemManagerProvider);
  }

  @Override
  public void injectMembers(VideoActivity instance) {
    // The provider is raw, so a result of the wrong type fails at this cast with
    // ClassCastException.
    injectContentItemManager(instance, (ContentItemManager) contentItemManagerProvider.get());
  }

  public static void injectContentItemManager(VideoActivity instance,
      ContentItemManager contentItemManager) {
    instance.contentItemManager = contentItemManager;
  }
}
