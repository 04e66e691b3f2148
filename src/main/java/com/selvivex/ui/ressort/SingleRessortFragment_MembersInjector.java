package com.selvivex.ui.ressort;

import com.selvivex.refresh.RefreshManager;
import com.selvivex.ui.advertisement.TargetStringFormatter;
import com.selvivex.ui.article.ContentItemManager;
import com.selvivex.ui.tracking.Tracker;
import com.selvivex.util.WindowSizeClassHelper;

import mg.a_2;

import xg.e_2;

/**
 * Injection is plain field assignment, so all five fields on SingleRessortFragment must be visible
 * from this package. A private field, or a protected one inherited from another package, would not
 * compile here.
 */
public final class SingleRessortFragment_MembersInjector implements a_2<SingleRessortFragment> {
  private final e_2<RefreshManager> refreshManagerProvider;

  private final e_2<TargetStringFormatter> targetStringFormatterProvider;

  private final e_2<Tracker> trackerProvider;

  private final e_2<ContentItemManager> contentItemManagerProvider;

  private final e_2<WindowSizeClassHelper> windowSizeClassHelperProvider;

  private SingleRessortFragment_MembersInjector(
      e_2<RefreshManager> refreshManagerProvider,
      e_2<TargetStringFormatter> targetStringFormatterProvider, e_2<Tracker> trackerProvider,
      e_2<ContentItemManager> contentItemManagerProvider,
      e_2<WindowSizeClassHelper> windowSizeClassHelperProvider) {
    this.refreshManagerProvider = refreshManagerProvider;
    this.targetStringFormatterProvider = targetStringFormatterProvider;
    this.trackerProvider = trackerProvider;
    this.contentItemManagerProvider = contentItemManagerProvider;
    this.windowSizeClassHelperProvider = windowSizeClassHelperProvider;
  }

  public static a_2<SingleRessortFragment> create(
      e_2<RefreshManager> refreshManagerProvider,
      e_2<TargetStringFormatter> targetStringFormatterProvider, e_2<Tracker> trackerProvider,
      e_2<ContentItemManager> contentItemManagerProvider,
      e_2<WindowSizeClassHelper> windowSizeClassHelperProvider) {
    return new SingleRessortFragment_MembersInjector(refreshManagerProvider, targetStringFormatterProvider, trackerProvider, contentItemManagerProvider, windowSizeClassHelperProvider);
  }

  @Override
  public void injectMembers(SingleRessortFragment instance) {
    // Each injection calls get() on every provider exactly once, in the listed order. Nothing is
    // cached between injections, so a second injectMembers call pulls all five again.
    injectRefreshManager(instance, refreshManagerProvider.get());
    injectTargetStringFormatter(instance, targetStringFormatterProvider.get());
    injectTracker(instance, trackerProvider.get());
    injectContentItemManager(instance, contentItemManagerProvider.get());
    injectWindowSizeClassHelper(instance, windowSizeClassHelperProvider.get());
  }

  public static void injectRefreshManager(SingleRessortFragment instance,
      RefreshManager refreshManager) {
    instance.refreshManager = refreshManager;
  }

  public static void injectTargetStringFormatter(SingleRessortFragment instance,
      TargetStringFormatter targetStringFormatter) {
    instance.targetStringFormatter = targetStringFormatter;
  }

  public static void injectTracker(SingleRessortFragment instance, Tracker tracker) {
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
