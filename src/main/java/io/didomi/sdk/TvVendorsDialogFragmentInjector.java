/*
 * Writes the model and disclosuresModel fields of TvVendorsDialogFragment through two static
 * overloads chosen by argument type.
 */
package io.didomi.sdk;

import dagger.MembersInjector;

public final class TvVendorsDialogFragmentInjector implements MembersInjector {
  // Members are injected through the static methods below.
  @Override
  public void injectMembers(Object instance) {
  }

  public static void inject(TvVendorsDialogFragment instance, VendorDetailsViewModel model) {
    instance.model = model;
  }

  /**
   * Replaces any disclosuresModel already set; the other field is left untouched.
   */
  public static void inject(TvVendorsDialogFragment instance,
      DeviceStorageDisclosureFormatter disclosuresModel) {
    instance.disclosuresModel = disclosuresModel;
  }
}
