package com.selvivex.ui.article.diashow.detail;

import android.content.Context;
import android.content.res.Resources;

import com.selvivex.data.provider.ArticleProvider;
import com.selvivex.ui.advertisement.TargetStringFormatter;
import com.selvivex.ui.article.diashow.GalleryManager;
import com.selvivex.ui.base.viewmodel.BaseViewModel_MembersInjector;
import com.selvivex.ui.tracking.Tracker;

import xg.e_2;

public final class DiashowViewModel_Factory implements e_2 {
  private final e_2 resourcesProvider;

  private final e_2 contextProvider;

  private final e_2 targetStringFormatterProvider;

  private final e_2 providerProvider;

  private final e_2 galleryManagerProvider;

  private final e_2 trackerProvider;

  @Override
  public DiashowViewModel get() {
    // The tracker is set only after the constructor returns, so DiashowViewModel's constructor
    // cannot use it.
    DiashowViewModel instance = newInstance((Resources) resourcesProvider.get(), (Context) contextProvider.get(), (TargetStringFormatter) targetStringFormatterProvider.get(), (ArticleProvider) providerProvider.get(), (GalleryManager) galleryManagerProvider.get());
    BaseViewModel_MembersInjector.injectTracker(instance, (Tracker) trackerProvider.get());
    return instance;
  }

  /**
   * All providers share one type, so an argument swap compiles and surfaces only as a
   * ClassCastException inside get().
   */
  private DiashowViewModel_Factory(e_2 resourcesProvider,
      e_2 contextProvider, e_2 targetStringFormatterProvider,
      e_2 providerProvider, e_2 galleryManagerProvider,
      e_2 trackerProvider) {
    this.resourcesProvider = resourcesProvider;
    this.contextProvider = contextProvider;
    this.targetStringFormatterProvider = targetStringFormatterProvider;
    this.providerProvider = providerProvider;
    this.galleryManagerProvider = galleryManagerProvider;
    this.trackerProvider = trackerProvider;
  }

  public static DiashowViewModel_Factory create(e_2 resourcesProvider,
      e_2 contextProvider, e_2 targetStringFormatterProvider,
      e_2 providerProvider, e_2 galleryManagerProvider,
      e_2 trackerProvider) {
    return new DiashowViewModel_Factory(resourcesProvider, contextProvider, targetStringFormatterProvider, providerProvider, galleryManagerProvider, trackerProvider);
  }

  /**
   * Builds the view model without the tracker; a direct caller must inject it afterwards, as get()
   * does.
   */
  public static DiashowViewModel newInstance(Resources resources, Context context,
      TargetStringFormatter targetStringFormatter, ArticleProvider provider,
      GalleryManager galleryManager) {
    return new DiashowViewModel(resources, context, targetStringFormatter, provider, galleryManager);
  }
}
