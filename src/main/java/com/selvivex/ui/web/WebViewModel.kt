/*
 * Drives a web page screen through an action, mutation and state loop built on an
 * EffectController. The UI sends Actions, and the mutator turns each into a flow of Mutations or,
 * for sharing, into a one-off share chooser Effect. The reducer folds each Mutation into a copied
 * State. The transformer merges the UI's mutations with two background sources: whitelist updates
 * from preferences, and a flow that waits for an analytics visitor id before it sets the URL.
 */
package com.selvivex.ui.web

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import at.florianschuster.control.EffectController
import at.florianschuster.control.createEffectController
import com.selvivex.data.local.PrefDataRepo
import com.selvivex.data.local.region.Region
import com.selvivex.data.provider.RegionProvider
import com.selvivex.data.remote.url.UrlWhiteListData
import com.selvivex.ui.base.viewmodel.ControllerViewModel
import com.selvivex.util.UrlHandler
import com.selvivex.util.UrlHandler.Companion.getHeadlessContent
import io.piano.analytics.PianoAnalytics
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge

class WebViewModel(
    savedState: SavedStateHandle,
    context: Context,
    dataRepo: PrefDataRepo,
    regionProvider: RegionProvider
) : ControllerViewModel<WebViewModel.Action, WebViewModel.State, WebViewModel.Effect>() {

    /**
     * Navigation arguments read from saved state; their url and html seed the initial State, and
     * url is the fallback whenever State.url is null.
     */
    private val args: WebFragmentArgs = WebFragmentArgs.fromSavedStateHandle(savedState)

    sealed class Action {
        object PageLoading : Action()
        object PageLoaded : Action()
        object ShareClick : Action()
        object CommentsClick : Action()
        data class SaveState(val state: Bundle?) : Action()
        object WebStateLoaded : Action()
    }

    sealed class Mutation {
        data class SetIsLoading(val isLoading: Boolean) : Mutation()
        data class SetUrl(val url: String) : Mutation()
        data class SetWebState(val state: Bundle?) : Mutation()
        data class SetVisitorID(val visitorId: String) : Mutation()
        data class SetWhiteList(val whiteListData: List<UrlWhiteListData>) : Mutation()
    }

    /**
     * html and mainRegion have no defaults and no Mutation changes them, so they keep the values
     * given at creation.
     */
    data class State(
        val url: String? = null,
        val isLoading: Boolean = false,
        val webState: Bundle? = null,
        val visitorId: String = "",
        val whiteListData: List<UrlWhiteListData> = emptyList(),
        val html: String?,
        val mainRegion: Region?
    ) {
        val customUrl: String
            get() = Uri.parse(url).buildUpon()
                .appendQueryParameter("vid", visitorId)
                .appendQueryParameter("inappwebview", "true")
                .apply {
                    mainRegion?.let { region ->
                        appendQueryParameter("userRegion", region.name)
                    }
                }
                .build()
                .toString()
    }

    sealed class Effect {
        data class OpenShareIntent(val createChooser: Intent?) : Effect()
    }

    /**
     * The initial whitelist is read with runBlocking, which blocks the constructing thread until
     * preferences yield a first value; later values arrive through the transformer.
     */
    override val controller: EffectController<Action, State, Effect> = viewModelScope.createEffectController(
        initialState = State(
            url = args.url,
            whiteListData = runBlocking { dataRepo.urlWhiteListData.first() ?: emptyList() },
            html = args.html,
            mainRegion = regionProvider.selectedRegion
        ),
        mutator = { action ->
            when (action) {
                Action.PageLoading -> flowOf(Mutation.SetIsLoading(true))
                Action.PageLoaded -> flowOf(Mutation.SetIsLoading(false))
                // Emits no Mutation; sharing only produces an Effect.
                Action.ShareClick -> flow {
                    tracker.trackClick("features::share::button")
                    val sharingIntent = Intent(Intent.ACTION_SEND)
                    val headless = currentState.whiteListData.getHeadlessContent(
                        currentState.url ?: args.url
                    )
                    val url = if (
                        headless != null &&
                        !(headless.shareUrl.isNullOrBlank()) &&
                        !(headless.url.isNullOrBlank())
                    ) {
                        (currentState.url ?: args.url)
                            .replace(headless.url ?: "", headless.shareUrl ?: "")
                    } else {
                        currentState.url ?: args.url
                    }
                    sharingIntent.putExtra(Intent.EXTRA_TEXT, url)
                    sharingIntent.type = "text/plain"
                    // The chooser Intent goes out as a one-off Effect rather than State, so it is
                    // not kept once handled.
                    emitEffect(Effect.OpenShareIntent(Intent.createChooser(sharingIntent, "Teilen")))
                }
                // Produces neither a Mutation nor an Effect.
                Action.CommentsClick -> flow { }
                is Action.SaveState -> flowOf(Mutation.SetWebState(action.state))
                // Clears webState, so a Bundle stored by SaveState stays in State only until
                // WebStateLoaded arrives.
                Action.WebStateLoaded -> flowOf(Mutation.SetWebState(null))
            }
        },
        reducer = { mutation, previousState ->
            when (mutation) {
                is Mutation.SetIsLoading -> previousState.copy(isLoading = mutation.isLoading)
                is Mutation.SetWebState -> previousState.copy(webState = mutation.state)
                is Mutation.SetVisitorID -> previousState.copy(visitorId = mutation.visitorId)
                is Mutation.SetWhiteList -> previousState.copy(whiteListData = mutation.whiteListData)
                is Mutation.SetUrl -> previousState.copy(url = mutation.url)
            }
        },
        mutationsTransformer = { transformedMutation ->
            merge(
                dataRepo.urlWhiteListData.map { Mutation.SetWhiteList(it ?: emptyList()) },
                flow {
                    // resumes only once the analytics model provides a visitor id
                    emit(
                        suspendCoroutine<Mutation> { cont ->
                            PianoAnalytics.getInstance(context).getModel { model ->
                                if (model?.visitorId != null) {
                                    // If the model or its visitor id is null, the continuation is
                                    // never resumed, so this flow stays suspended and SetUrl below
                                    // is never emitted, while the other merged flows keep running.
                                    cont.resume(Mutation.SetVisitorID(model.visitorId))
                                }
                            }
                        }
                    )
                    // Emitted only after the visitor id, so the url is set from the arguments
                    // again once the id is known.
                    emit(Mutation.SetUrl(args.url))
                },
                transformedMutation
            )
        }
    )
}
