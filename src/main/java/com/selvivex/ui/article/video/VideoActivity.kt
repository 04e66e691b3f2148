/*
 * Plays an article video full screen, either through an ExoPlayer in a PlayerView or as embedded
 * HTML in a WebView. View model state and effects are collected only while the activity is
 * resumed. A non-null video URI sets the player's media item and starts playback, while non-null
 * video HTML is loaded into the web view, and each path hides the other view. The toolbar slides
 * in and out with the player controller, and orientation changes switch between immersive
 * landscape and plain layout flags.
 */
package com.selvivex.ui.article.video

import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import at.florianschuster.control.bind
import at.florianschuster.control.distinctMap
import com.selvivex.R
import com.selvivex.databinding.ActivityVideoBinding
import com.selvivex.ui.article.ContentItemManager
import com.selvivex.util.AnimationUtil
import com.selvivex.util.launchWhenResumedCancelWhenPaused
import com.selvivex.util.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn

@AndroidEntryPoint
class VideoActivity : Hilt_VideoActivity() {

  @Inject
  lateinit var contentItemManager: ContentItemManager

  private lateinit var exoPlayer: ExoPlayer

  private val viewModel: VideoViewModel by viewModels()
  private val binding: ActivityVideoBinding by viewBinding(ActivityVideoBinding::bind)

  /**
   * Direction of the toolbar's last slide; it starts true, so a first request to show the toolbar
   * is ignored until it has slid out.
   */
  private var slidIn = true

  private fun finishAndStopPlayer() {
    finish()
  }

  private fun toggleControls(visible: Boolean = false) {
    // Skips while a toolbar animation is still running, and when slidIn already equals the
    // requested state: with slidIn = true and visible = false, true xor false is true, so the
    // slide-out runs, while visible = true returns early.
    if ((binding.toolbar.animation != null && !binding.toolbar.animation.hasEnded()) ||
      !(slidIn xor visible)
    ) { return }

    if (visible) {
      slidIn = true
      AnimationUtil.slideIn(binding.toolbar, 300L)
    } else {
      slidIn = false
      AnimationUtil.slideOut(binding.toolbar, 300L)
    }
  }

  override fun onBackPressed() {
    finishAndStopPlayer()
  }

  override fun onConfigurationChanged(newConfig: Configuration) {
    super.onConfigurationChanged(newConfig)
    // A GONE toolbar is slid back in so it does not stay hidden after the configuration change.
    if (binding.toolbar.visibility == View.GONE) {
      toggleControls(true)
    }
    // Landscape hides the status and navigation bars with sticky immersive mode; other
    // orientations keep the bars but still lay content out behind them and clear every window
    // flag.
    if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
      window.decorView.systemUiVisibility =
        View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
          View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
          View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
          View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
          View.SYSTEM_UI_FLAG_FULLSCREEN or
          View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
      window.attributes = window.attributes.apply {
        flags = flags or WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN or
          WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
      }
    } else {
      window.decorView.systemUiVisibility =
        View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
          View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
          View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
      window.attributes = window.attributes.apply { flags = 0 }
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    window.decorView.systemUiVisibility =
      View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
        View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
    window.attributes = window.attributes.apply { flags = 0 }

    // The player must exist before it is attached to playerView and before any state collector
    // calls setMediaItem on it.
    exoPlayer = ExoPlayer.Builder(this).build()

    setContentView(R.layout.activity_video)

    binding.playerView.run {
      player = exoPlayer
    }

    // The collectors below run only while the activity is resumed and are cancelled on pause.
    launchWhenResumedCancelWhenPaused {
      viewModel.effects.bind {
        when (it) {
          VideoViewModel.Effect.ErrorAndExit -> {
            Toast.makeText(applicationContext, R.string.error_loading_video, Toast.LENGTH_LONG).show()
            finishAndStopPlayer()
          }
        }
      }.launchIn(this)

      viewModel.state.distinctMap { it.contentItem?.title }.bind {
        binding.tvTitle.text = it
      }.launchIn(this)

      // distinctMap passes a URI on only when it differs from the last one, so repeated state
      // emissions do not reload the same media.
      viewModel.state.distinctMap { it.videoUri }
        .filterNotNull()
        .bind { uri ->
          binding.webViewVideo.isVisible = false
          binding.playerView.isVisible = true

          exoPlayer.setMediaItem(MediaItem.fromUri(uri))

          exoPlayer.prepare()
          exoPlayer.playWhenReady = true
        }.launchIn(this)

      viewModel.state.distinctMap {
        it.contentItem?.video?.html
      }.filterNotNull().bind { html ->

        binding.webViewVideo.isVisible = true

        binding.webViewVideo.settings.javaScriptEnabled = true
        binding.webViewVideo.settings.domStorageEnabled = true

        binding.playerView.isVisible = false
        // embedded script snippets need a body element to run in
        val wrappedHtml = if (html.contains("<script")) "<body>${html}</body>" else html
        // The base URL gives the HTML an origin for relative links and scripts, and the prepended
        // head adds a viewport meta tag so the embed scales to the device width.
        binding.webViewVideo.loadDataWithBaseURL(
          "https://www.news-portal.example",
          "<head><meta name=\"viewport\" content=\"width=device-width, height=device-height user-scalable=yes\" /></head>$wrappedHtml",
          "text/html",
          "utf-8",
          null
        )
      }.launchIn(this)
    }

    binding.ivBack.setOnClickListener { finishAndStopPlayer() }
    // The toolbar follows the player controller: it is slid in when the controller shows and slid
    // out when it hides.
    binding.playerView.setControllerVisibilityListener(
      PlayerView.ControllerVisibilityListener { visibility ->
        toggleControls(visibility == View.VISIBLE)
      }
    )
  }

  override fun onDestroy() {
    // Releases the player's resources before the activity is torn down.
    exoPlayer.release()
    super.onDestroy()
  }

  companion object {
    const val EXTRA_VIDEO_URI = "EXTRA_VIDEO_URI"
    const val EXTRA_VIDEO_CONTENT_ITEM_ID = "EXTRA_VIDEO_CONTENT_ITEM_ID"
  }
}
