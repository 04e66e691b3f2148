/*
 * Dependency-injection provider that builds ContentItemRepoImpl from a Realm provider; create
 * wraps the dependency and newInstance does the construction.
 */
package com.selvivex.data.local;

import io.realm.Realm;

import javax.inject.Provider;

public final class ContentItemRepoImpl_Factory implements Provider<ContentItemRepoImpl> {
  public final Provider<Realm> realmProvider;

  public ContentItemRepoImpl_Factory(Provider<Realm> realmProvider) {
    this.realmProvider = realmProvider;
  }

  public static ContentItemRepoImpl_Factory create(Provider<Realm> realmProvider) {
    return new ContentItemRepoImpl_Factory(realmProvider);
  }

  public static ContentItemRepoImpl newInstance(Provider<Realm> realmProvider) {
    return new ContentItemRepoImpl(realmProvider);
  }

  @Override
  public ContentItemRepoImpl get() {
    return newInstance(realmProvider);
  }
}
