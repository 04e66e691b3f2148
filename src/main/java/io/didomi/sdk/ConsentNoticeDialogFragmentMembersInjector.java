/*
 * Fills the dialog fragment's uiProvider, model, navigationManager and themeProvider fields, one
 * static method per field. Because each method assigns the field directly, the fields must be
 * visible within this package.
 */
package io.didomi.sdk;

import dagger.MembersInjector;

/**
 * Field injection for ConsentNoticeDialogFragment (written for DidomiComponent): each static method sets one field.
 */
public final class ConsentNoticeDialogFragmentMembersInjector implements MembersInjector<ConsentNoticeDialogFragment> {
  public static void injectUiProvider(ConsentNoticeDialogFragment instance, ConsentNoticeState value) {
    instance.uiProvider = value;
  }

  public static void injectViewModel(ConsentNoticeDialogFragment instance, ConsentNoticeViewModel value) {
    // The view model is stored in the fragment's field named model.
    instance.model = value;
  }

  public static void injectNavigationManager(ConsentNoticeDialogFragment instance, NoticeDisplayController value) {
    instance.navigationManager = value;
  }

  public static void injectThemeConfig(ConsentNoticeDialogFragment instance, ThemeProvider value) {
    instance.themeProvider = value;
  }

  @Override
  public void injectMembers(ConsentNoticeDialogFragment instance) {
  }
}
