/*
 * Injects into a PurposeDetailFragment through two static overloads chosen by argument type: a
 * PurposesViewModel goes to model and a ThemeProvider goes to themeProvider.
 */
package io.didomi.sdk;

import dagger.MembersInjector;

public abstract class PurposeDetailFragmentMembersInjector implements MembersInjector {
  public abstract void injectMembers(Object instance);
  public static void injectField(PurposeDetailFragment instance, PurposesViewModel field) {
    instance.model=field;
  }
  public static void injectField(PurposeDetailFragment instance, ThemeProvider field) {
    instance.themeProvider=field;
  }
}
