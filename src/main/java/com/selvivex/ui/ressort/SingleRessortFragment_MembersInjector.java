/*
 * Fills the five injected fields of a SingleRessortFragment: refresh manager, target string
 * formatter, tracker, content item manager and window-size helper. create stores one provider for
 * each, and injectMembers asks each for a value and writes it through the matching static setter.
 * The setters assign the fields directly, so other injection code can reuse them with values it
 * already holds.
 */
package com.selvivex.ui.ressort;

import com.selvivex.refresh.RefreshManager;
import com.selvivex.ui.advertisement.TargetStringFormatter;
import com.selvivex.ui.article.ContentItemManager;
import com.selvivex.ui.tracking.Tracker;
import com.selvivex.util.WindowSizeClassHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SingleRessortFragment_MembersInjector implements MembersInjector<SingleRessortFragment> {
  private final Provider<RefreshManager> refreshManagerProvider;

  private final Provider<TargetStringFormatter> targetStringFormatterProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<ContentItemManager> contentItemManagerProvider;

  private final Provider<WindowSizeClassHelper> windowSizeClassHelperProvider;

  /**
   * Private; only create builds instances. Providers are only stored here, so no dependency is
   * resolved before injectMembers runs.
   */
  private SingleRessortFragment_MembersInjector(
      Provider<RefreshManager> refreshManagerProvider,
      Provider<TargetStringFormatter> targetStringFormatterProvider, Provider<Tracker> trackerProvider,
      Provider<ContentItemManager> contentItemManagerProvider,
      Provider<WindowSizeClassHelper> windowSizeClassHelperProvider) {
    this.refreshManagerProvider = refreshManagerProvider;
    this.targetStringFormatterProvider = targetStringFormatterProvider;
    this.trackerProvider = trackerProvider;
    this.contentItemManagerProvider = contentItemManagerProvider;
    this.windowSizeClassHelperProvider = windowSizeClassHelperProvider;
  }

  /**
   * The argument order must match the constructor's parameters exactly: refresh manager,
   * formatter, tracker, content item manager, window-size helper. Swapping two providers of
   * different types would not compile, but the order is also the order of injection.
   */
  public static MembersInjector<SingleRessortFragment> create(
      Provider<RefreshManager> refreshManagerProvider,
      Provider<TargetStringFormatter> targetStringFormatterProvider, Provider<Tracker> trackerProvider,
      Provider<ContentItemManager> contentItemManagerProvider,
      Provider<WindowSizeClassHelper> windowSizeClassHelperProvider) {
    return new SingleRessortFragment_MembersInjector(refreshManagerProvider, targetStringFormatterProvider, trackerProvider, contentItemManagerProvider, windowSizeClassHelperProvider);
  }

  @Override
  public void injectMembers(SingleRessortFragment instance) {
    // Fields are set in this fixed order, one get() per provider per call. A provider that throws
    // leaves the fields after it unset, with the earlier ones already written.
    injectRefreshManager(instance, refreshManagerProvider.get());
    injectTargetStringFormatter(instance, targetStringFormatterProvider.get());
    injectTracker(instance, trackerProvider.get());
    injectContentItemManager(instance, contentItemManagerProvider.get());
    injectWindowSizeClassHelper(instance, windowSizeClassHelperProvider.get());
  }

  public static void injectRefreshManager(SingleRessortFragment instance,
      RefreshManager refreshManager) {
    // A plain field write with no check, so a null value from the provider is stored as null.
    instance.refreshManager = refreshManager;
  }

  public static void injectTargetStringFormatter(SingleRessortFragment instance,
      TargetStringFormatter targetStringFormatter) {
    instance.targetStringFormatter = targetStringFormatter;
  }

  public static void injectTracker(SingleRessortFragment instance, Tracker tracker) {
    // Writes the fragment's own tracker field.
    instance.tracker = tracker;
  }

  public static void injectContentItemManager(SingleRessortFragment instance,
      ContentItemManager contentItemManager) {
    instance.contentItemManager = contentItemManager;
  }

  public static void injectWindowSizeClassHelper(SingleRessortFragment instance,
      WindowSizeClassHelper windowSizeClassHelper) {
    instance.windowSizeClassHelper = windowSizeClassHelper;
  }
}
