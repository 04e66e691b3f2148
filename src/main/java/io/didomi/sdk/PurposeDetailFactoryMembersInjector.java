/*
 * Holds a static setter that assigns a PurposesViewModel2 to a TvPurposesFragment's model field;
 * the class itself is abstract.
 */
package io.didomi.sdk;

import dagger.MembersInjector;

public abstract class PurposeDetailFactoryMembersInjector implements MembersInjector {
  public abstract void injectMembers(Object instance);
  public static void injectField(TvPurposesFragment instance, PurposesViewModel2 field) {
    instance.model=field;
  }
}
