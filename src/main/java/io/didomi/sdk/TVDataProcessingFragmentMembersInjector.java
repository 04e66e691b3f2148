/*
 * Holds one static setter that stores a VendorDetailsViewModel in a TVDataProcessingFragment's
 * model field.
 */
package io.didomi.sdk;

import dagger.MembersInjector;

public abstract class TVDataProcessingFragmentMembersInjector implements MembersInjector {
  public abstract void injectMembers(Object instance);
  public static void injectField(TVDataProcessingFragment instance, VendorDetailsViewModel field) {
    instance.model=field;
  }
}
