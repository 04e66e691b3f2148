/*
 * Sets PurposeDetailFragment2's model only through the static injectFactory, while injectMembers
 * leaves the instance unchanged.
 */
package io.didomi.sdk;

import dagger.MembersInjector;

public final class FragmentMembersInjector implements MembersInjector<PurposeDetailFragment2> {
  @Override
  public void injectMembers(PurposeDetailFragment2 instance) {
  }

  public static void injectFactory(PurposeDetailFragment2 instance, VendorPurposeItems factory) {
    instance.model = factory;
  }
}
