/*
 * Dependency-injection provider that builds CommentVoteRepoImpl from a Realm provider; create
 * wraps the dependency and newInstance does the construction.
 */
package com.selvivex.data.local;

import io.realm.Realm;

import javax.inject.Provider;

public final class CommentVoteRepoImpl_Factory implements Provider<CommentVoteRepoImpl> {
  public final Provider<Realm> realmProvider;

  public CommentVoteRepoImpl_Factory(Provider<Realm> realmProvider) {
    this.realmProvider = realmProvider;
  }

  public static CommentVoteRepoImpl_Factory create(Provider<Realm> realmProvider) {
    return new CommentVoteRepoImpl_Factory(realmProvider);
  }

  public static CommentVoteRepoImpl newInstance(Provider<Realm> realmProvider) {
    return new CommentVoteRepoImpl(realmProvider);
  }

  @Override
  public CommentVoteRepoImpl get() {
    return newInstance(realmProvider);
  }
}
