/*
 * Single callback that receives a content id once that content's text becomes available.
 */
package com.valtalia.enews.readoutloud

interface ContentStateListener {
    fun onContentTextAvailable(contentId: String)
}
