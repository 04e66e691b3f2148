/*
 * Fills the bottom fragment's uiProvider, model, navigationManager and themeProvider fields, one
 * value per static method. The assignments are direct, so those fields cannot be private.
 */
package io.didomi.sdk;

import dagger.MembersInjector;

/**
 * Field injection for ConsentNoticeBottomFragment (written for DidomiComponent): each static method sets one field.
 */
public final class ConsentNoticeBottomFragmentMembersInjector implements MembersInjector<ConsentNoticeBottomFragment> {
  public static void injectUiProvider(ConsentNoticeBottomFragment instance, ConsentNoticeState value) {
    instance.uiProvider = value;
  }

  public static void injectViewModel(ConsentNoticeBottomFragment instance, ConsentNoticeViewModel value) {
    // The view model goes into the field named model, not viewModel.
    instance.model = value;
  }

  public static void injectNavigationManager(ConsentNoticeBottomFragment instance, NoticeDisplayController value) {
    instance.navigationManager = value;
  }

  public static void injectThemeConfig(ConsentNoticeBottomFragment instance, ThemeProvider value) {
    instance.themeProvider = value;
  }

  @Override
  public void injectMembers(ConsentNoticeBottomFragment instance) {
  }
}
