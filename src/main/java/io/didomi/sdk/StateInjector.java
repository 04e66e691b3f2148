/*
 * Static helpers that each assign one injected value to a VendorDetailFragment field:
 * disclosuresModel, model, themeProvider or uiProvider. They write the fields directly, so those
 * fields must be reachable from this package. injectMembers stays abstract.
 */
package io.didomi.sdk;

import dagger.MembersInjector;

public abstract class StateInjector implements MembersInjector {
  public static void injectDisclosuresModel(VendorDetailFragment instance,
      VendorDeviceStorageViewModel disclosuresModel) {
    instance.disclosuresModel = disclosuresModel;
  }

  public static void injectModel(VendorDetailFragment instance, VendorsViewModel model) {
    instance.model = model;
  }

  public static void injectThemeProvider(VendorDetailFragment instance, ThemeProvider themeProvider) {
    instance.themeProvider = themeProvider;
  }

  public static void injectUiProvider(VendorDetailFragment instance, ConsentNoticeState uiProvider) {
    instance.uiProvider = uiProvider;
  }

  @Override
  public abstract void injectMembers(Object instance);
}
