/*
 * Dependency-injection provider that builds PushChannelsRepoImpl from a Realm provider; create
 * wraps the dependency and newInstance does the construction.
 */
package com.selvivex.data.local;

import io.realm.Realm;

import javax.inject.Provider;

public final class PushChannelsRepoImpl_Factory implements Provider<PushChannelsRepoImpl> {
  public final Provider<Realm> realmProvider;

  public PushChannelsRepoImpl_Factory(Provider<Realm> realmProvider) {
    this.realmProvider = realmProvider;
  }

  public static PushChannelsRepoImpl_Factory create(Provider<Realm> realmProvider) {
    return new PushChannelsRepoImpl_Factory(realmProvider);
  }

  public static PushChannelsRepoImpl newInstance(Provider<Realm> realmProvider) {
    return new PushChannelsRepoImpl(realmProvider);
  }

  @Override
  public PushChannelsRepoImpl get() {
    return newInstance(realmProvider);
  }
}
