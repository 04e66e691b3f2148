/*
 * Holds one static setter that stores a PurposesViewModel2 in a TvPurposesFragment's model field.
 */
package io.didomi.sdk;

import dagger.MembersInjector;

public abstract class TvPurposesFragmentMembersInjector implements MembersInjector {
  public abstract void injectMembers(Object instance);
  public static void injectField(TvPurposesFragment instance, PurposesViewModel2 field) {
    instance.model=field;
  }
}
