/*
 * Runs a screen that shows a web page or an article's embedded HTML, reading its title, URL and
 * optional article id from saved state. Page load callbacks arrive as actions, become loading
 * mutations and are folded by the reducer into State. A separate article fetch flow is merged into
 * the same mutation stream: it sets loading, hands the HTML out as an OpenHtml effect, then clears
 * loading.
 */
package com.selvivex.ui.freehtml

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import at.florianschuster.control.EffectController
import at.florianschuster.control.createEffectController
import com.selvivex.data.remote.PatronApi
import com.selvivex.ui.base.viewmodel.ControllerViewModel
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.merge
import timber.log.Timber

class FreeHtmlViewModel(
    val savedStateHandle: SavedStateHandle,
    val patronApi: PatronApi
) : ControllerViewModel<FreeHtmlViewModel.Action, FreeHtmlViewModel.State, FreeHtmlViewModel.Effect>() {

    // Navigation arguments arrive either bundled under "_args" or directly in the saved state.
    val bundle = savedStateHandle.get<Bundle?>("_args")
    /**
     * The bundle value wins, the saved-state entry applies only when it is null, and orEmpty turns
     * a missing URL into an empty string.
     */
    val url = (bundle?.getString(FreeHtmlActivity.EXTRA_URL)
        ?: savedStateHandle.get<String>(FreeHtmlActivity.EXTRA_URL)).orEmpty()
    val title = (bundle?.getString(FreeHtmlActivity.EXTRA_TITLE)
        ?: savedStateHandle.get<String>(FreeHtmlActivity.EXTRA_TITLE)).orEmpty()
    /**
     * Bundle.getInt yields 0 when the key is absent, so the key is checked first and a missing id
     * stays null on either path.
     */
    val articleId = if (bundle != null) bundle.takeIf { it.containsKey(FreeHtmlActivity.EXTRA_FREEHTML_ARTICLE_ID) }
        ?.getInt(FreeHtmlActivity.EXTRA_FREEHTML_ARTICLE_ID)
    else savedStateHandle.get<Int>(FreeHtmlActivity.EXTRA_FREEHTML_ARTICLE_ID)

    /**
     * The initial state keeps webPageLoading at its default of true, so the page counts as loading
     * until a PageLoaded action arrives.
     */
    override val controller: EffectController<Action, State, Effect> =
        viewModelScope.createEffectController(
            State(title = title, url = url),
            mutator = { action ->
                when (action) {
                    Action.PageLoaded -> flowOf(Mutation.SetLoading(false))
                    Action.PageLoading -> flowOf(Mutation.SetLoading(true))
                }
            },
            reducer = { mutation, previousState ->
                when (mutation) {
                    is Mutation.SetUrl -> previousState.copy(url = mutation.url)
                    is Mutation.SetLoading -> previousState.copy(webPageLoading = mutation.isLoading)
                }
            },
            mutationsTransformer = { mutations ->
                merge(
                    mutations,
                    // When an article id is given, load its embedded HTML and hand it out as an effect.
                    flow {
                        // Without an article id this flow completes at once with no emissions,
                        // leaving the action-driven mutations as the only source.
                        articleId ?: return@flow
                        emit(Mutation.SetLoading(true))
                        // A missing embed emits no effect, and a failed result is only logged.
                        patronApi.getContentItemSus(articleId).apply {
                            getOrNull()?.embed?.let { emitEffect(Effect.OpenHtml(it)) }
                            exceptionOrNull()?.let { Timber.e(it) }
                        }
                        // This runs after success and failure alike, so the loading flag set above
                        // is always cleared once the call returns.
                        emit(Mutation.SetLoading(false))
                    }
                )
            }
        )

    sealed class Action {
        object PageLoading : Action()
        object PageLoaded : Action()
    }

    data class State(
        val webPageLoading: Boolean = true,
        val title: String = "",
        val url: String = ""
    )

    sealed class Mutation {
        data class SetUrl(val url: String) : Mutation()
        data class SetLoading(val isLoading: Boolean) : Mutation()
    }

    /**
     * The HTML goes out through emitEffect rather than into State.
     */
    sealed class Effect {
        data class OpenHtml(val html: String) : Effect()
    }
}
