/*
 * Holds one page of user comments together with the total count and the page numbers of the first,
 * last, previous and next pages.
 */
package com.selvivex.data.model.remote.comments;

import java.util.List;

@SuppressWarnings({"WeakerAccess", "unused"})
public class CommentsResponse {

    public List<UserComment> items;

    public Paginations pages;

    public int total;

    // Each link holds only a page number; a link that is never set stays null.
    public static class Paginations {
        public CommentPagination first;
        public CommentPagination last;
        public CommentPagination prev;
        public CommentPagination next;
    }

    public static class CommentPagination {
        public int page;
    }
}
