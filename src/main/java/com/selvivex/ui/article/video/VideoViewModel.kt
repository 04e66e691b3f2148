/*
 * Loads the video for an article content item and keeps it in controller state. A one-shot start
 * flow checks the shared content item against the id in the saved "_args" bundle. It then either
 * uses the URI passed in the bundle or reloads the item from the provider. Every failure becomes
 * the ErrorAndExit effect. That flow is merged with the mutations from incoming actions.
 * State.videoUri prefers the explicit URI over the item's Android URL.
 */
package com.selvivex.ui.article.video

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import at.florianschuster.control.EffectController
import at.florianschuster.control.createEffectController
import com.selvivex.data.model.remote.patron.ContentItemDto
import com.selvivex.data.provider.ArticleProvider
import com.selvivex.ui.article.ContentItemManager
import com.selvivex.ui.base.viewmodel.ControllerViewModel
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.merge
import timber.log.Timber

class VideoViewModel(
    private val provider: ArticleProvider,
    private val savedStateHandle: SavedStateHandle,
    contentItemManager: ContentItemManager
) : ControllerViewModel<VideoViewModel.Action, VideoViewModel.State, VideoViewModel.Effect>() {
    /**
     * Read once at construction; it also seeds the initial state, so the item is present before
     * the start flow runs.
     */
    val contentItem = contentItemManager.contentItemHolder.contentItem

    override val controller: EffectController<Action, VideoViewModel.State, Effect> =
        viewModelScope.createEffectController(
            initialState = State(contentItem = contentItem),
            reducer = { mutation, previousState ->
                when (mutation) {
                    is Mutation.SetUri -> previousState.copy(uri = mutation.uri)
                    is Mutation.SetContentItem -> previousState.copy(contentItem = mutation.contentItem)
                }
            },
            mutationsTransformer = { emissions ->
                merge(
                    flow<Mutation> {
                        // Every exception thrown by the checks below is caught at the end and
                        // turned into ErrorAndExit instead of ending the flow with an error.
                        try {
                            val contentItem =
                                contentItem ?: throw IllegalArgumentException("No content item passed!")
                            val article = savedStateHandle.get<Bundle>("_args")
                                ?: throw IllegalArgumentException("No content item passed!")
                            if (!article.containsKey("EXTRA_VIDEO_CONTENT_ITEM_ID")) {
                                throw IllegalArgumentException("No content item passed!")
                            }
                            // Rejects a mismatched shared item: a holder item with id 12 and a
                            // bundle id of 15 throws, and the screen exits.
                            if (contentItem.id != article.getInt("EXTRA_VIDEO_CONTENT_ITEM_ID")) {
                                throw IllegalArgumentException("No content item passed!")
                            }

                            if (article.containsKey("EXTRA_VIDEO_URI")) {
                                val uri = article.getString("EXTRA_VIDEO_URI")
                                // A key that is present but holds null or only whitespace counts
                                // as an error, not as a reason to reload.
                                if (uri.isNullOrBlank()) {
                                    emitEffect(Effect.ErrorAndExit)
                                    return@flow
                                }

                                // Falls back to the raw URI when getFinalUrl returns null.
                                emit(Mutation.SetUri(uri.let { getFinalUrl(it) ?: uri }))
                                emit(Mutation.SetContentItem(contentItem))
                            } else {
                                Timber.tag("patron").i("did not receive videoItem uri, reload contentItem as video")
                                // With no URI in the bundle, the item itself must carry the video;
                                // a failed reload exits instead of emitting anything.
                                loadVideo(contentItem).onSuccess {
                                    emit(Mutation.SetContentItem(it))
                                }.onFailure { emitEffect(Effect.ErrorAndExit) }
                            }
                        } catch (e: Throwable) {
                            emitEffect(Effect.ErrorAndExit)
                        }
                    },
                    emissions
                )
            }
        )

    // Reloads the item by id when it carries no Android video URL.
    private suspend fun loadVideo(contentItem: ContentItemDto): Result<ContentItemDto> = runCatching {
        // A non-empty androidUrl means the item can be used as it is. A null video or an empty URL
        // triggers a fetch by id, and a failed fetch comes back as a failed Result.
        when (!contentItem.video?.androidUrl.isNullOrEmpty()) {
            true -> contentItem
            else -> provider.getContentItemByIdSus(contentItem.id).getOrThrow()
        }
    }

    /**
     * Has no subtypes, so no actions can be dispatched and the start flow is the only source of
     * mutations.
     */
    sealed class Action
    sealed class Mutation {
        data class SetUri(val uri: String) : Mutation()
        data class SetContentItem(val contentItem: ContentItemDto) : Mutation()
    }

    data class State(
        val uri: String? = null,
        val contentItem: ContentItemDto? = null
    ) {
        /**
         * The explicit URI wins. If uri is null and androidUrl is "x", the result is "x"; if both
         * are null, the result is null.
         */
        val videoUri get() = uri ?: contentItem?.video?.androidUrl
    }

    sealed class Effect {
        /**
         * The single signal used by every failure path in the start flow.
         */
        object ErrorAndExit : Effect()
    }
}
