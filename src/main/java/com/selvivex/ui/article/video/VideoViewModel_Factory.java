/*
 * Builds VideoViewModel instances in two steps. First, constructor injection of an
 * ArticleProvider, SavedStateHandle and ContentItemManager goes through newInstance. Then field
 * injection of a Tracker goes through the ControllerViewModel setter. Each get() call asks all
 * four providers and returns a new view model.
 */
package com.selvivex.ui.article.video;

import androidx.lifecycle.SavedStateHandle;

import com.selvivex.data.provider.ArticleProvider;
import com.selvivex.ui.article.ContentItemManager;
import com.selvivex.ui.base.viewmodel.ControllerViewModel_MembersInjector;
import com.selvivex.ui.tracking.Tracker;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class VideoViewModel_Factory implements Provider<VideoViewModel> {
  private final Provider providerProvider;

  private final Provider savedStateHandleProvider;

  private final Provider contentItemManagerProvider;

  private final Provider trackerProvider;

  private VideoViewModel_Factory(Provider providerProvider,
      Provider savedStateHandleProvider,
      Provider contentItemManagerProvider,
      Provider trackerProvider) {
    this.providerProvider = providerProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.contentItemManagerProvider = contentItemManagerProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public VideoViewModel get() {
    // Argument order must match the VideoViewModel constructor: article provider, saved state
    // handle, content item manager.
    VideoViewModel instance = newInstance((ArticleProvider) providerProvider.get(), (SavedStateHandle) savedStateHandleProvider.get(), (ContentItemManager) contentItemManagerProvider.get());
    // The tracker is set only after construction, so the VideoViewModel constructor cannot use it.
    ControllerViewModel_MembersInjector.injectTracker(instance, (Tracker) trackerProvider.get());
    return instance;
  }

  public static VideoViewModel_Factory create(Provider providerProvider,
      Provider savedStateHandleProvider,
      Provider contentItemManagerProvider,
      Provider trackerProvider) {
    return new VideoViewModel_Factory(providerProvider, savedStateHandleProvider, contentItemManagerProvider, trackerProvider);
  }

  // Static so callers holding dependencies directly can build a view model without providers; it
  // sets no tracker.
  public static VideoViewModel newInstance(ArticleProvider provider,
      SavedStateHandle savedStateHandle, ContentItemManager contentItemManager) {
    return new VideoViewModel(provider, savedStateHandle, contentItemManager);
  }
}
