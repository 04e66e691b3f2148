package com.calbedex.android_sdk

import android.app.ActivityOptions
import android.content.Context
import android.content.Intent
import androidx.annotation.Keep
import com.calbedex.android_sdk.local.CalbedexMeWidgetConfig
import com.calbedex.android_sdk.shared.StoryPlaybackBehaviour
import com.calbedex.android_sdk.ui.slider.CalbedexMeHandlerActivity
import com.calbedex.android_sdk.ui.slider.StoryPagePlaybackController
import com.calbedex.android_sdk.util.Keys

/**
 * A singleton class for launching CalbedexMe stories by their handle.
 *
 * This class launches a story in a new activity using a handle. It provides options
 * to customize the playback behavior and the activity launch flags.
 *
 * @see CalbedexMeHandlerActivity
 */
@Keep
class PreviewStoryByHandleLauncher private constructor() {
    /**
     * `by lazy` is synchronized by default, so concurrent first calls share one instance.
     */
    companion object {
        /**
         * Singleton instance of the `PreviewStoryByHandleLauncher` class.
         */
        val INSTANCE: PreviewStoryByHandleLauncher by lazy {
            PreviewStoryByHandleLauncher()
        }
    }

    /**
     * Launches a story activity for a specific handle.
     *
     * Does nothing if the SDK is not initialized.
     *
     * @param context The context from which the story activity is launched.
     * @param handle The handle of the story to preview.
     * @param config An optional `CalbedexMeWidgetConfig` to customize launched story.
     * @param playbackBehaviour An optional `StoryPlaybackBehaviour` to customize playback behaviour.
     * @param flags Optional flags to control the activity launch behaviour.
     *              Defaults to no history and excluded from recents.
     *
     * @see StoryPlaybackBehaviour
     * @see CalbedexMeWidgetConfig
     */
    fun launch(
        context: Context,
        handle: String,
        config: CalbedexMeWidgetConfig? = null,
        playbackBehaviour: StoryPlaybackBehaviour? = null,
        flags: Int? = Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS
    ) {
        if (!CalbedexMe.isInitialized()) return
        // This runs before `startActivity`, so the shared controller already holds this behaviour
        // when the activity launches.
        StoryPagePlaybackController.instance.setup(0, playbackBehaviour)

        val intent = Intent(context, CalbedexMeHandlerActivity::class.java)
        // Passing null adds no flags, so the activity keeps its history and appears in recents.
        flags?.let { intent.addFlags(it) }
        intent.putExtra("handle", handle)
        // A null config still stores the key, with a null value, instead of leaving the extra out.
        intent.putExtra(Keys.QUERY_PARAMS, config?.queryParamsToString)

        val opts = ActivityOptions.makeCustomAnimation(
            context,
            R.anim.present_from_center,
            R.anim.nothing
        )
        // If the context is not an Activity and the flags lack `FLAG_ACTIVITY_NEW_TASK`, this call
        // can throw.
        context.startActivity(intent, opts.toBundle())
    }
}
