/*
 * Builds DiashowViewModel objects in two steps. The constructor receives resources, context, the
 * TargetStringFormatter, the article provider and the gallery manager; after that, the tracker
 * field declared on the base view model is injected. The six providers are captured by create, and
 * each get call pulls one value from each of them, so whether objects are shared depends on how
 * those providers are scoped.
 */
package com.selvivex.ui.article.diashow.detail;

import android.content.Context;
import android.content.res.Resources;

import com.selvivex.data.provider.ArticleProvider;
import com.selvivex.ui.advertisement.TargetStringFormatter;
import com.selvivex.ui.article.diashow.GalleryManager;
import com.selvivex.ui.base.viewmodel.BaseViewModel_MembersInjector;
import com.selvivex.ui.tracking.Tracker;

import javax.inject.Provider;

public final class DiashowViewModel_Factory implements Provider {
  private final Provider resourcesProvider;

  private final Provider contextProvider;

  private final Provider targetStringFormatterProvider;

  private final Provider providerProvider;

  private final Provider galleryManagerProvider;

  private final Provider trackerProvider;

  @Override
  public DiashowViewModel get() {
    // Constructor arguments are resolved first, because the tracker can only be injected once the
    // instance exists.
    DiashowViewModel instance = newInstance((Resources) resourcesProvider.get(), (Context) contextProvider.get(), (TargetStringFormatter) targetStringFormatterProvider.get(), (ArticleProvider) providerProvider.get(), (GalleryManager) galleryManagerProvider.get());
    // Without this step the tracker field stays unset, because newInstance passes no tracker to
    // the constructor.
    BaseViewModel_MembersInjector.injectTracker(instance, (Tracker) trackerProvider.get());
    return instance;
  }

  private DiashowViewModel_Factory(Provider resourcesProvider,
      Provider contextProvider, Provider targetStringFormatterProvider,
      Provider providerProvider, Provider galleryManagerProvider,
      Provider trackerProvider) {
    this.resourcesProvider = resourcesProvider;
    this.contextProvider = contextProvider;
    this.targetStringFormatterProvider = targetStringFormatterProvider;
    this.providerProvider = providerProvider;
    this.galleryManagerProvider = galleryManagerProvider;
    this.trackerProvider = trackerProvider;
  }

  public static DiashowViewModel_Factory create(Provider resourcesProvider,
      Provider contextProvider, Provider targetStringFormatterProvider,
      Provider providerProvider, Provider galleryManagerProvider,
      Provider trackerProvider) {
    return new DiashowViewModel_Factory(resourcesProvider, contextProvider, targetStringFormatterProvider, providerProvider, galleryManagerProvider, trackerProvider);
  }

  /**
   * Runs only the constructor, so a caller that uses it directly must inject the tracker itself,
   * as get does.
   */
  public static DiashowViewModel newInstance(Resources resources, Context context,
      TargetStringFormatter targetStringFormatter, ArticleProvider provider,
      GalleryManager galleryManager) {
    return new DiashowViewModel(resources, context, targetStringFormatter, provider, galleryManager);
  }
}
