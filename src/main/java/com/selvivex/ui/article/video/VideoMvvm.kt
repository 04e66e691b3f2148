/*
 * Defines the contract for a video screen. Its view model owns an ExoPlayer, exposes a loading
 * flag and a title, and stops playback. It loads a content item's video, with or without an
 * explicit URI.
 */
package com.selvivex.ui.article.video

import com.selvivex.data.model.local.article.ContentItem
import com.selvivex.ui.base.view.MvvmView
import com.selvivex.ui.base.viewmodel.MvvmViewModel
import androidx.media3.exoplayer.ExoPlayer

interface VideoMvvm {
    interface View : MvvmView

    interface ViewModel : MvvmViewModel<View> {
        val player: ExoPlayer
        fun stopPlaying()
        val isLoading: Boolean
        val title: String
        fun loadVideo(contentItem: ContentItem)
        fun loadVideo(contentItem: ContentItem, uri: String)
    }
}
