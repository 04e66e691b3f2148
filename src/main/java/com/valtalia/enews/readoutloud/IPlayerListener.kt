/*
 * Callbacks for playback start, completion and error, each given a possibly null content id.
 */
package com.valtalia.enews.readoutloud

interface IPlayerListener {
    fun onDone(playedContentId: String?)
    fun onError(playedContentId: String?, message: String?)
    fun onStart(playedContentId: String?)
}
