package com.ixtanix.android.vdarsdk.bookmark;

import com.ixtanix.android.vdarsdk.jni.ContextController;
import com.ixtanix.android.vdarsdk.jni.StringVector;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Static wrappers over the bookmark store held by the ContextController singleton.
 */
public class BookmarkManager {

     /**
      * Add a context to the bookmarked contexts. Only valid context IDs are added.
      *
      * @param contextId Id of the context to be added to the bookmark list
      */
    public static void addBookmark(String contextId) {
        // Invalid IDs are dropped silently, and the caller gets no indication.
        if( ContextController.getInstance().isValidContextID(contextId) ) {
            ContextController.getInstance().getBookmarks().addBookmark(contextId);
        }
    }

    /**
     * Remove a context to the bookmarked contexts
     *
     * @param contextId Id of the context to be removed from the bookmark list
     */
    public static void removeBookmark(String contextId) {
        // No validity check here, so an ID that is no longer valid can still be removed.
        ContextController.getInstance().getBookmarks().removeBookmark(contextId);
    }

    /**
     * Get all the bookmarks contexts ID
     *
     * @return Contexts ID
     */
    public static List<String> getBookmarks() {
        StringVector javaBookmarks = ContextController.getInstance().getBookmarks().getBookmarks();
        // Copy the bookmarks into a Java list
        ArrayList<String> returnBookmarks = new ArrayList<String>();
        Iterator iterator = javaBookmarks.iterator();
        while( iterator.hasNext() ) {
            returnBookmarks.add((String) iterator.next());
        }
        return returnBookmarks;
    }

    /**
     * Check if a context is already bookmarked
     *
     * @param contextId Id of the context to check
     * @return true if the context is bookmarked
     */
    public static boolean isBookmarked(String contextId) {
        return ContextController.getInstance().getBookmarks().isBookmarked(contextId);
    }
}
