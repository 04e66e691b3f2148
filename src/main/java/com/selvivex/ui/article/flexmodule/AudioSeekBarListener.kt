/*
 * Turns user drags on the audio seek bar into jumps in playback, sharing the progress and playing
 * state with other code through Ref holders.
 */
package com.selvivex.ui.article.flexmodule

import android.widget.SeekBar
import kotlin.jvm.internal.Ref

class AudioSeekBarListener(private val audioProgress: Ref.IntRef, private val playing: Ref.BooleanRef, private val builder: FlexModuleBuilder, private val url: String) : SeekBar.OnSeekBarChangeListener {

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
    }

    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        // Progress changes made in code are ignored, so setProgress calls from the progress
        // handler do not trigger a seek.
        if (fromUser) {
            audioProgress.element = progress
            // While audio is playing, the existing player seeks; otherwise playAudio is called
            // with the chosen position.
            if (playing.element)
                builder.mediaPlayer?.seekTo(progress)
            else
                builder.playAudio(url, progress, true)
        }
    }
}
