/*
 * Builds DiashowItemViewModel instances for Dagger. get resolves the navigator and gallery manager
 * for the constructor, then sets the tracker through the base view model's static injector. The
 * providers are only stored by create and the constructor, and they are queried each time get
 * runs.
 */
package com.selvivex.ui.article.diashow.overview;

import com.selvivex.ui.article.diashow.GalleryManager;
import com.selvivex.ui.base.navigator.Navigator;
import com.selvivex.ui.base.viewmodel.BaseViewModel_MembersInjector;
import com.selvivex.ui.tracking.Tracker;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class DiashowItemViewModel_Factory implements Provider<DiashowItemViewModel> {
  public final Provider<Navigator> navigatorProvider;

  public final Provider<GalleryManager> galleryManagerProvider;

  public final Provider<Tracker> trackerProvider;

  public DiashowItemViewModel_Factory(Provider<Navigator> navigatorProvider,
      Provider<GalleryManager> galleryManagerProvider, Provider<Tracker> trackerProvider) {
    this.navigatorProvider = navigatorProvider;
    this.galleryManagerProvider = galleryManagerProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public DiashowItemViewModel get() {
    // The tracker provider is asked only after construction, since the tracker is set as a
    // base-class field.
    DiashowItemViewModel instance = newInstance(navigatorProvider.get(), galleryManagerProvider.get());
    BaseViewModel_MembersInjector.injectTracker(instance, trackerProvider.get());
    return instance;
  }

  public static DiashowItemViewModel_Factory create(Provider<Navigator> navigatorProvider,
      Provider<GalleryManager> galleryManagerProvider, Provider<Tracker> trackerProvider) {
    return new DiashowItemViewModel_Factory(navigatorProvider, galleryManagerProvider, trackerProvider);
  }

  /**
   * Builds from ready values without a tracker; callers using this path must inject one
   * separately.
   */
  public static DiashowItemViewModel newInstance(Navigator navigator,
      GalleryManager galleryManager) {
    return new DiashowItemViewModel(navigator, galleryManager);
  }
}
