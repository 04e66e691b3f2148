package io.didomi.sdk;

import dagger.MembersInjector;

/**
 * Every inject method here takes a DataProcessingDialogs (the vendor list) and sets one of its
 * fields directly.
 */
public final class DataProcessingDialogsMembersInjector implements MembersInjector {
  public DataProcessingDialogsMembersInjector() {
  }

  public static void injectViewModel(DataProcessingDialogs instance, VendorsViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectThemeConfig(DataProcessingDialogs instance, ThemeProvider themeProvider) {
    instance.themeProvider = themeProvider;
  }

  public static void injectUiProvider(DataProcessingDialogs instance, ConsentNoticeState uiProvider) {
    instance.uiProvider = uiProvider;
  }

  @Override
  public void injectMembers(Object instance) {
  }
}
