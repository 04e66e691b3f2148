/*
 * Stores and queries per-comment upvote and downvote flags, keyed by comment id.
 */
package com.selvivex.data.local;

public interface CommentVoteRepo {

    boolean isCommentDownvoted(int id);

    boolean isCommentUpvoted(int id);

    void saveCommentDownvote(int id);

    void saveCommentUpvote(int id);
}
