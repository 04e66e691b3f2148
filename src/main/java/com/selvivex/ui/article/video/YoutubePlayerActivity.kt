/*
 * Plays one video in its own activity using the YouTube player library. onCreate reads the video
 * id from the launching intent and starts player initialization on the layout's player view. The
 * library then calls back into onInitializationSuccess, which loads that id, or into
 * onInitializationFailure, which shows a recovery dialog or a toast. Closing the recovery dialog
 * leads to onActivityResult, which starts initialization again, so key and youTubeView must
 * already be set by onCreate.
 */
package com.selvivex.ui.article.video

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import com.google.android.youtube.player.YouTubeBaseActivity
import com.google.android.youtube.player.YouTubeInitializationResult
import com.google.android.youtube.player.YouTubePlayer
import com.google.android.youtube.player.YouTubePlayerView
import com.selvivex.R
import com.selvivex.ui.tracking.Tracker
import javax.inject.Inject

class YoutubePlayerActivity : YouTubeBaseActivity(), YouTubePlayer.OnInitializedListener {

    private lateinit var key: String
    private var player: YouTubePlayer? = null
    private lateinit var youTubeView: YouTubePlayerView

    @Inject
    lateinit var tracker: Tracker

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_video_youtube)
        // the video id arrives wrapped in an "_args" bundle
        intent.extras?.getBundle("_args")?.getString(EXTRA_VIDEO_URI)?.let {
            key = it
            youTubeView = findViewById(R.id.youtube_view)
            // Initialization runs only when an id was found; with no id, the view is never looked
            // up and nothing is loaded.
            youTubeView.initialize("YOUR_YOUTUBE_API_KEY", this)
        }
    }

    override fun onInitializationSuccess(provider: YouTubePlayer.Provider, player: YouTubePlayer, wasRestored: Boolean) {
        if (!wasRestored) {
            // loadVideo(key) runs only for a fresh player, not for one the library reports as restored.
            player.loadVideo(key)
        }
    }

    override fun onInitializationFailure(provider: YouTubePlayer.Provider, errorReason: YouTubeInitializationResult) {
        if (errorReason.isUserRecoverableError()) {
            // The dialog uses RECOVERY_REQUEST, so onActivityResult can recognise its return and
            // retry.
            errorReason.getErrorDialog(this, RECOVERY_REQUEST).show()
        } else {
            Toast.makeText(this, String.format(getString(R.string.youtube_error), errorReason.toString()), Toast.LENGTH_LONG).show()
        }
    }

    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == RECOVERY_REQUEST) {
            youTubeView.initialize("YOUR_YOUTUBE_API_KEY", this)
        }
    }

    fun onPlaying() {
    }

    fun onBuffering(isBuffering: Boolean) {
    }

    fun onStopped() {
    }

    fun onSeekTo(newPositionMillis: Int) {
    }

    fun onPaused() {
    }

    companion object {
        val RECOVERY_REQUEST = 1
        const val EXTRA_VIDEO_URI = "EXTRA_VIDEO_URI"
    }
}
