/*
 * Keeps comment vote flags in Realm as one CommentVoted record per comment id. Each call opens a
 * fresh Realm from the provider and closes it through try-with-resources before returning.
 */
package com.selvivex.data.local;

import com.selvivex.data.model.local.comments.CommentVoted;
import com.selvivex.injection.scope.PerApplication;

import io.realm.Realm;

import javax.inject.Provider;

@PerApplication
public class CommentVoteRepoImpl implements CommentVoteRepo {

    public final Provider<Realm> realmProvider;

    public CommentVoteRepoImpl(Provider<Realm> realmProvider) {
        this.realmProvider = realmProvider;
    }

    @Override
    public boolean isCommentDownvoted(int id) {
        try (Realm realm = realmProvider.get()) {
            CommentVoted commentVoted = realm.where(CommentVoted.class).equalTo("commentId", id).findFirst();
            // A comment with no stored record counts as not voted, so both checks return false for
            // unknown ids.
            return commentVoted != null && commentVoted.getDownvoted();
        }
    }

    @Override
    public boolean isCommentUpvoted(int id) {
        try (Realm realm = realmProvider.get()) {
            CommentVoted commentVoted = realm.where(CommentVoted.class).equalTo("commentId", id).findFirst();
            return commentVoted != null && commentVoted.getUpvoted();
        }
    }

    @Override
    public void saveCommentDownvote(int id) {
        try (Realm realm = realmProvider.get()) {
            // The two boolean arguments mirror those in saveCommentUpvote, so each record written
            // by these methods has exactly one of the two flags true.
            realm.executeTransaction(r -> r.f0(new CommentVoted(id, false, true)));
        }
    }

    @Override
    public void saveCommentUpvote(int id) {
        try (Realm realm = realmProvider.get()) {
            realm.executeTransaction(r -> r.f0(new CommentVoted(id, true, false)));
        }
    }
}
