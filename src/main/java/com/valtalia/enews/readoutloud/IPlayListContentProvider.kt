package com.valtalia.enews.readoutloud

/**
 * Custom callback interface for object that sources data for
 * read out content. This is used mainly when contents to read out are lazy loaded
 * via [ReadoutLoudPlayList]
 */
interface IPlayListContentProvider {
    /**
     * Fetch [ReadableText] object that will be appended to [ReadoutLoudPlayList.textListToRead]
     * @param id String
     * @return [ReadableText]
     */
    fun getContentForId(id: String): ReadableText
}
