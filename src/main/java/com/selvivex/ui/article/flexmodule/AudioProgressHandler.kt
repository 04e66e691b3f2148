/*
 * Mirrors playback position messages into the timer text, the seek bar and the shared progress
 * holder. Each message must carry a Pair of position and duration in its obj; any other payload
 * fails the cast.
 */
package com.selvivex.ui.article.flexmodule

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.widget.ImageView
import android.widget.SeekBar
import com.selvivex.R
import com.selvivex.util.views.CustomFontTextView
import kotlin.Pair
import kotlin.jvm.internal.Ref

class AudioProgressHandler(private val timerText: CustomFontTextView, private val builder: FlexModuleBuilder, private val seekProgressBar: SeekBar, private val audioProgress: Ref.IntRef, private val toggleIcon: ImageView, looper: Looper) : Handler(looper) {
    override fun handleMessage(msg: Message) {
        (msg.obj as Pair<Int, Int>).let { (pos, duration) ->
            timerText.text = builder.millisecondsToMediaPlayerTime(pos, duration)
            seekProgressBar.max = duration
            seekProgressBar.setProgress(pos)
            audioProgress.element = pos
            // At the end of playback, the stored progress resets to 0 and the icon switches back
            // to play.
            if (pos == duration) {
                audioProgress.element = 0
                toggleIcon.setImageResource(R.drawable.ic_play_audio)
            }
        }
    }
}
