/*
 * Sets DataProcessingDetailFragment fields one at a time through static methods, while
 * injectMembers itself leaves the instance unchanged.
 */
package io.didomi.sdk;

import dagger.MembersInjector;

public final class SdkComponentMembersInjector implements MembersInjector<DataProcessingDetailFragment> {
  @Override
  public void injectMembers(DataProcessingDetailFragment instance) {
  }

  public static void injectHandler(DataProcessingDetailFragment instance,
      DataProcessingViewModel handler) {
    instance.model = handler;
  }

  public static void injectSettings(DataProcessingDetailFragment instance, ThemeProvider settings) {
    instance.themeProvider = settings;
  }

  /**
   * Despite its name, this sets uiProvider to the given ConsentNoticeState.
   */
  public static void injectLogger(DataProcessingDetailFragment instance, ConsentNoticeState logger) {
    instance.uiProvider = logger;
  }
}
