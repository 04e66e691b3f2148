package io.didomi.sdk;

import dagger.MembersInjector;

/**
 * Field injection for DurationRowView (written for DidomiComponent): each static method sets one field.
 */
public final class DurationRowViewMembersInjector implements MembersInjector<DurationRowView> {
  public static void injectLanguagesHelper(DurationRowView instance, TranslationManager value) {
    instance.languagesHelper = value;
  }

  public static void injectThemeProvider(DurationRowView instance, ThemeProvider value) {
    instance.themeProvider = value;
  }

  @Override
  public void injectMembers(DurationRowView instance) {
  }
}
