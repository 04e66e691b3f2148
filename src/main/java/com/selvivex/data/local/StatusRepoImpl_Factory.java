/*
 * Dependency-injection provider that builds StatusRepoImpl from a Realm provider; create wraps the
 * dependency and newInstance does the construction.
 */
package com.selvivex.data.local;

import io.realm.Realm;

import javax.inject.Provider;

public final class StatusRepoImpl_Factory implements Provider<StatusRepoImpl> {
  public final Provider<Realm> realmProvider;

  public StatusRepoImpl_Factory(Provider<Realm> realmProvider) {
    this.realmProvider = realmProvider;
  }

  public static StatusRepoImpl_Factory create(Provider<Realm> realmProvider) {
    return new StatusRepoImpl_Factory(realmProvider);
  }

  public static StatusRepoImpl newInstance(Provider<Realm> realmProvider) {
    return new StatusRepoImpl(realmProvider);
  }

  @Override
  public StatusRepoImpl get() {
    return newInstance(realmProvider);
  }
}
