/*
 * Keeps an ordered playlist of readable texts keyed by content ID, where the map's insertion order
 * gives each entry's index. Lookups go by ID or by position. When an entry has no text yet,
 * requestContentForIndex fetches it from the content provider, stores it and notifies the state
 * listener.
 */
package com.valtalia.enews.readoutloud

class ReadoutLoudPlayList @JvmOverloads constructor(
    private val issueId: String,
    private val initialPlaylistIndex: Int = 0,
    private val textListToRead: LinkedHashMap<String, ReadableText>,
    private var contentStateListener: ContentStateListener? = null,
    private var playListContentProvider: IPlayListContentProvider? = null
) {
    var playListIndex: Int = initialPlaylistIndex

    val isNullOrEmpty: Boolean
        get() = textListToRead.isNullOrEmpty()

    val size: Int
        get() = textListToRead.size

    operator fun get(contentId: String): ReadableText? = textListToRead[contentId]

    operator fun get(indexToPlay: Int): ReadableText {
        // Copies the values into a new list on every call; an index outside 0 until size throws.
        return textListToRead.values.toList()[indexToPlay]
    }

    fun getIndex(contentId: String): Int? {
        get(contentId)?.let {
            // indexOf uses data-class equality, so entries with equal fields report the first
            // one's position.
            return textListToRead.values.toList().indexOf(it)
        }
        return null
    }

    fun onDestroy() {
        playListContentProvider = null
        contentStateListener = null
    }

    fun getContentIdForIndex(index: Int): String? {
        // Gives null rather than throwing for a negative or too-large index.
        return textListToRead.keys.toList().elementAtOrNull(index)
    }

    fun postUpdate(id: String, readableText: ReadableText) {
        textListToRead[id] = readableText
    }

    fun requestContentForIndex(index: Int): ReadableText? {
        val contentId: String = getContentIdForIndex(index) ?: return null

        textListToRead[contentId]?.let {
            it.content?.let { _ ->
                //content of the selected index available
                return it
            }
        }

        return playListContentProvider?.let { provider ->
            //not requesting whole content async
            //initiating BUT NOT requesting async content download
            provider.getContentForId(contentId).apply {
                // Replacing an existing key keeps that entry's position in the LinkedHashMap, so
                // indexes stay stable.
                textListToRead[contentId] = this //updating list
                contentStateListener?.onContentTextAvailable(contentId)
            }
        }
    }
}
