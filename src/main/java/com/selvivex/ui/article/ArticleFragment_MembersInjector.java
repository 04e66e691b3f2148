/*
 * Fills seven fields of an ArticleFragment that already exists, from providers passed to create().
 * injectMembers reads each provider once per call and assigns through the static inject methods,
 * which write the fields directly and can be used alone when a caller already holds the
 * dependency. Nothing here checks for null values.
 */
package com.selvivex.ui.article;

import com.selvivex.data.local.PrefDataRepo;
import com.selvivex.ui.ElroNexManager;
import com.selvivex.ui.advertisement.TargetStringFormatter;
import com.selvivex.ui.article.diashow.GalleryManager;
import com.selvivex.ui.tracking.Tracker;
import com.selvivex.util.WindowSizeClassHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ArticleFragment_MembersInjector implements MembersInjector {
  private final Provider targetStringFormatterProvider;

  private final Provider galleryManagerProvider;

  private final Provider contentItemManagerProvider;

  private final Provider trackerProvider;

  private final Provider sizeClassHelperProvider;

  private final Provider prefDataRepoProvider;

  private final Provider elroNexManagerProvider;

  public void injectMembers(Object instance) {
    injectMembers((ArticleFragment) instance);
  }

  /**
   * Assignments run in sequence with no rollback: if one provider throws, fields set before it
   * stay assigned and the rest keep their prior values. Each call fetches new values, so injecting
   * twice replaces every field with whatever the providers return then.
   */
  public void injectMembers(ArticleFragment instance) {
    injectTargetStringFormatter(instance, (TargetStringFormatter) targetStringFormatterProvider.get());
    injectGalleryManager(instance, (GalleryManager) galleryManagerProvider.get());
    injectContentItemManager(instance, (ContentItemManager) contentItemManagerProvider.get());
    injectTracker(instance, (Tracker) trackerProvider.get());
    injectSizeClassHelper(instance, (WindowSizeClassHelper) sizeClassHelperProvider.get());
    injectPrefDataRepo(instance, (PrefDataRepo) prefDataRepoProvider.get());
    injectElroNexManager(instance, (ElroNexManager) elroNexManagerProvider.get());
  }

  private ArticleFragment_MembersInjector(Provider targetStringFormatterProvider,
      Provider galleryManagerProvider, Provider contentItemManagerProvider,
      Provider trackerProvider, Provider sizeClassHelperProvider,
      Provider prefDataRepoProvider, Provider elroNexManagerProvider) {
    this.targetStringFormatterProvider = targetStringFormatterProvider;
    this.galleryManagerProvider = galleryManagerProvider;
    this.contentItemManagerProvider = contentItemManagerProvider;
    this.trackerProvider = trackerProvider;
    this.sizeClassHelperProvider = sizeClassHelperProvider;
    this.prefDataRepoProvider = prefDataRepoProvider;
    this.elroNexManagerProvider = elroNexManagerProvider;
  }

  /**
   * Returns the general MembersInjector type; the parameters are positional raw Providers, so a
   * swap compiles and fails only at injection with a ClassCastException.
   */
  public static MembersInjector create(Provider targetStringFormatterProvider,
      Provider galleryManagerProvider, Provider contentItemManagerProvider,
      Provider trackerProvider, Provider sizeClassHelperProvider,
      Provider prefDataRepoProvider, Provider elroNexManagerProvider) {
    return new ArticleFragment_MembersInjector(targetStringFormatterProvider, galleryManagerProvider, contentItemManagerProvider, trackerProvider, sizeClassHelperProvider, prefDataRepoProvider, elroNexManagerProvider);
  }

  /**
   * Writes the field directly, so ArticleFragment's elroNexManager must be reachable from this
   * package; the same holds for every inject method below.
   */
  public static void injectElroNexManager(ArticleFragment instance,
      ElroNexManager elroNexManager) {
    instance.elroNexManager = elroNexManager;
  }

  public static void injectContentItemManager(ArticleFragment instance,
      ContentItemManager contentItemManager) {
    instance.contentItemManager = contentItemManager;
  }

  public static void injectGalleryManager(ArticleFragment instance,
      GalleryManager galleryManager) {
    instance.galleryManager = galleryManager;
  }

  public static void injectPrefDataRepo(ArticleFragment instance, PrefDataRepo prefDataRepo) {
    instance.prefDataRepo = prefDataRepo;
  }

  public static void injectSizeClassHelper(ArticleFragment instance,
      WindowSizeClassHelper sizeClassHelper) {
    instance.sizeClassHelper = sizeClassHelper;
  }

  public static void injectTargetStringFormatter(ArticleFragment instance,
      TargetStringFormatter targetStringFormatter) {
    instance.targetStringFormatter = targetStringFormatter;
  }

  /**
   * Sets the fragment's own tracker field, separate from the Tracker injected into the view model.
   */
  public static void injectTracker(ArticleFragment instance, Tracker tracker) {
    instance.tracker = tracker;
  }
}
