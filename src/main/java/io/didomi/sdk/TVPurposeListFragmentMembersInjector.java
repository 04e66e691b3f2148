/*
 * Injects into a TVPurposeListFragment through two static overloads chosen by argument type: a
 * PurposesViewModel2 goes to model and a ConsentNoticeState goes to dataProvider.
 */
package io.didomi.sdk;

import dagger.MembersInjector;

public abstract class TVPurposeListFragmentMembersInjector implements MembersInjector {
  public abstract void injectMembers(Object instance);
  public static void injectField(TVPurposeListFragment instance, PurposesViewModel2 field) {
    instance.model=field;
  }
  public static void injectField(TVPurposeListFragment instance, ConsentNoticeState field) {
    instance.dataProvider=field;
  }
}
