/*
 * Static helper that assigns a VendorDetailsViewModel to a QrCodeTvFragment's model field;
 * injectMembers stays abstract.
 */
package io.didomi.sdk;

import dagger.MembersInjector;

public abstract class EventsInjector implements MembersInjector {
  public static void injectModel(QrCodeTvFragment instance, VendorDetailsViewModel model) {
    instance.model = model;
  }

  @Override
  public abstract void injectMembers(Object instance);
}
