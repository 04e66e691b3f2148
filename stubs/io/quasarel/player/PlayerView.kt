package io.quasarel.player

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageButton

/**
 * Stand-in for the read-aloud audio SDK's player view (not served by any registry). The audio
 * engine is not rebuilt: after [load] the view shows a play button that toggles between playing
 * and paused, using the SDK's own icons.
 */
class PlayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    var settings: PlayerSettings? = null
        private set

    var isPlaying: Boolean = false
        private set

    private val playButton = ImageButton(context).apply {
        setImageResource(R.drawable.ic_play)
        setOnClickListener { togglePlaying() }
        visibility = GONE
    }

    init {
        addView(playButton, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }

    fun load(settings: PlayerSettings) {
        this.settings = settings
        isPlaying = false
        playButton.setImageResource(R.drawable.ic_play)
        playButton.visibility = VISIBLE
    }

    private fun togglePlaying() {
        isPlaying = !isPlaying
        playButton.setImageResource(if (isPlaying) R.drawable.ic_pause else R.drawable.ic_play)
    }
}
