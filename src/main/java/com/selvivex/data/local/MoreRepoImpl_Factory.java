/*
 * Dependency-injection provider for MoreRepoImpl; create wraps the Realm provider and newInstance
 * does the construction.
 */
package com.selvivex.data.local;

import io.realm.Realm;

import javax.inject.Provider;

public final class MoreRepoImpl_Factory implements Provider<MoreRepoImpl> {
  public final Provider<Realm> realmProvider;

  public MoreRepoImpl_Factory(Provider<Realm> realmProvider) {
    this.realmProvider = realmProvider;
  }

  public static MoreRepoImpl_Factory create(Provider<Realm> realmProvider) {
    return new MoreRepoImpl_Factory(realmProvider);
  }

  public static MoreRepoImpl newInstance(Provider<Realm> realmProvider) {
    return new MoreRepoImpl(realmProvider);
  }

  @Override
  public MoreRepoImpl get() {
    return newInstance(realmProvider);
  }
}
