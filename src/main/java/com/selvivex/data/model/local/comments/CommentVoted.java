/*
 * Realm-stored record of the vote on one comment, keyed by the integer comment id, which
 * FIELD_COMMENT_ID names for queries.
 */
package com.selvivex.data.model.local.comments;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class CommentVoted extends RealmObject {
    public static final String FIELD_COMMENT_ID = "commentId";
    @PrimaryKey
    public int commentId;
    public boolean upvoted = false;
    public boolean downvoted = false;

    /**
     * Realm needs a public no-argument constructor.
     */
    public CommentVoted(){}

    public CommentVoted(int commentId, boolean upvoted, boolean downvoted)
    {
        this.commentId = commentId;
        this.upvoted = upvoted;
        this.downvoted = downvoted;
    }
}
