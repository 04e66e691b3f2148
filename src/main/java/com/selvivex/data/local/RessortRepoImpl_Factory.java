/*
 * Dependency-injection provider that builds RessortRepoImpl from a Realm provider; create wraps
 * the dependency and newInstance does the construction.
 */
package com.selvivex.data.local;

import io.realm.Realm;

import javax.inject.Provider;

public final class RessortRepoImpl_Factory implements Provider<RessortRepoImpl> {
  public final Provider<Realm> realmProvider;

  public RessortRepoImpl_Factory(Provider<Realm> realmProvider) {
    this.realmProvider = realmProvider;
  }

  public static RessortRepoImpl_Factory create(Provider<Realm> realmProvider) {
    return new RessortRepoImpl_Factory(realmProvider);
  }

  public static RessortRepoImpl newInstance(Provider<Realm> realmProvider) {
    return new RessortRepoImpl(realmProvider);
  }

  @Override
  public RessortRepoImpl get() {
    return newInstance(realmProvider);
  }
}
