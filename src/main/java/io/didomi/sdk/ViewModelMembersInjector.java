/*
 * Sets UserInfoDialogFragment fields through static methods, while injectMembers leaves the
 * instance unchanged.
 */
package io.didomi.sdk;

import dagger.MembersInjector;

public final class ViewModelMembersInjector implements MembersInjector<UserInfoDialogFragment> {
  @Override
  public void injectMembers(UserInfoDialogFragment instance) {
  }

  public static void injectDelegate(UserInfoDialogFragment instance,
      UserInformationViewModel delegate) {
    instance.model = delegate;
  }

  /**
   * Despite its name, this stores the ThemeProvider in themeProvider.
   */
  public static void injectLogger(UserInfoDialogFragment instance, ThemeProvider logger) {
    instance.themeProvider = logger;
  }
}
