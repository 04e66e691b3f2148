package com.selvivex.ui.article.flexmodule

import android.media.MediaPlayer
import kotlinx.coroutines.delay
import timber.log.Timber

// Posts the current position and duration to the seek bar handler once per second while playing
suspend fun playAudioLoop(
    mediaPlayer: MediaPlayer,
    flexModuleBuilder: FlexModuleBuilder
) = try {
    // Loops only while playback is running; a pause or stop ends it after at most one more post.
    while (mediaPlayer.isPlaying) {
        flexModuleBuilder.audioSeekBarHandler?.let {
            try {
                // Sends what=0 with a Pair of position and duration, both in milliseconds.
                val msg = it.obtainMessage(0, mediaPlayer.currentPosition to mediaPlayer.duration)
                it.sendMessage(msg)
                delay(1_000)
            } catch (e: Exception) {
                Timber.e(e)
                mediaPlayer.release()
            }
        }
    }
} catch (e: Exception) {
    // Any failure outside the inner catch, such as reading state from a released player, also
    // tears the player down.
    mediaPlayer.release()
}
