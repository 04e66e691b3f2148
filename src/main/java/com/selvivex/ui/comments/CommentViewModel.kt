/*
 * Backs a comment-stream web screen by building the stream URL from the article id and whether the
 * user may comment, then reacting to page and web-callback actions. Each Action goes through the
 * mutator into Mutations, which the reducer folds into State, while some actions emit one-off
 * Effects instead. The mutationsTransformer also runs two flows when the stream is collected: one
 * reloads an unconfirmed user, the other refreshes an SSO token that lacks a username. The user
 * held in userRepo is shared state that getUrl reads and that both the activation callback and the
 * reload overwrite.
 */
package com.selvivex.ui.comments

import android.webkit.CookieManager
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import at.florianschuster.control.EffectController
import at.florianschuster.control.EffectEmitter
import at.florianschuster.control.createEffectController
import com.selvivex.data.local.UserRepo
import com.selvivex.data.provider.UserProvider
import com.selvivex.data.remote.KLZCoralApi
import com.selvivex.pianoabohublibandroid.init.PianoAbohubApi
import com.selvivex.ui.base.viewmodel.ControllerViewModel
import com.selvivex.util.canComment
import com.selvivex.util.canCommentWithoutUserCheck
import com.selvivex.util.extensionfunctions.decodeSSOTokenUsername
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.merge

class CommentViewModel(
    val savedStateHandle: SavedStateHandle,
    val pianoAbohubApi: PianoAbohubApi,
    val userRepo: UserRepo,
    val klzCoralApi: KLZCoralApi,
    val userProvider: UserProvider,
) : ControllerViewModel<CommentViewModel.Action, CommentViewModel.State, CommentViewModel.Effect>() {
    val args = CommentScreenArgs.fromSavedStateHandle(savedStateHandle)
    val isPremium = args.isPremium
    /**
     * A null article id becomes an empty string, so getUrl never concatenates the text "null".
     */
    val articleId = args.articleId ?: ""

    sealed class Action {
        object PageLoading : Action()
        object PageLoaded : Action()
        object UserStateChanged : Action()
        object CloseDSAReportScreenTriggered : Action()
        data class ActivationCallback(val success: Boolean) : Action()
        object CoralCallbackTriggered : Action()
    }

    sealed class Mutation {
        data class SetLoading(val isLoading: Boolean) : Mutation()
        data class SetUrl(val url: String) : Mutation()
    }

    sealed class Effect {
        data class Refresh(val url: String) : Effect()
        data class StartComposer(val url: String) : Effect()
        data class ShowToast(val text: String) : Effect()
    }

    data class State(
        val webPageLoading: Boolean = true,
        val url: String = "",
    )

    /**
     * initialState calls getUrl() during construction, which works only because args, isPremium
     * and articleId are declared above and are therefore already initialized.
     */
    override val controller: EffectController<Action, State, Effect> =
        viewModelScope.createEffectController<Action, Mutation, State, Effect>(
            initialState = State(url = getUrl()),
            mutator = { action ->
                when (action) {
                    is Action.PageLoading -> flowOf(Mutation.SetLoading(true))

                    is Action.PageLoaded -> flowOf(Mutation.SetLoading(false))

                    is Action.UserStateChanged -> flowOf(Mutation.SetUrl(getUrl()))

                    is Action.CoralCallbackTriggered -> flow {
                        // The activation page replaces the composer only when the user's
                        // smsConfirmed is exactly false; a null user or a null flag falls through
                        // to StartComposer.
                        if (canCommentWithoutUserCheck()) {
                            if (userRepo.user?.smsConfirmed == false) {
                                emit(Mutation.SetUrl("https://www.newsroom.example/app-routes/activate-comments"))
                                return@flow
                            }
                        }
                        emitEffect(Effect.StartComposer(currentState.url))
                    }

                    is Action.ActivationCallback -> merge(
                        flow {
                            if (action.success) {
                                // The user is marked confirmed before getUrl runs, so the
                                // userCanComment flag is computed from the updated user passed to
                                // canComment.
                                userRepo.user = userRepo.user?.copy(smsConfirmed = true)
                                emit(Mutation.SetUrl(getUrl()))
                            } else {
                                // On failure the URL is still rebuilt from the unchanged user, and
                                // a toast reports the error.
                                emit(Mutation.SetUrl(getUrl()))
                                emitEffect(Effect.ShowToast("Fehler beim aktivieren"))
                            }
                        },
                        refreshSSOTokenIfUsernameNotSet()
                    )

                    is Action.CloseDSAReportScreenTriggered -> flow<Mutation> {
                        emitEffect(Effect.Refresh(currentState.url))
                    }
                }
            },
            reducer = { mutation, previousState ->
                when (mutation) {
                    is Mutation.SetLoading -> previousState.copy(
                        webPageLoading = mutation.isLoading
                    )
                    is Mutation.SetUrl -> previousState.copy(
                        webPageLoading = false,
                        url = mutation.url
                    )
                }
            },
            mutationsTransformer = { mutations ->
                merge(
                    mutations,
                    flow {
                        // The user is reloaded if either confirmation flag is false; a failed load
                        // leaves the stored user unchanged, and no URL mutation follows.
                        if (userRepo.user?.smsConfirmed == false || userRepo.user?.confirmed == false) {
                            userProvider.loadUserSus()
                                .onSuccess { userRepo.user = it }
                        }
                    },
                    refreshSSOTokenIfUsernameNotSet()
                )
            }
        )


    private fun canComment(): Boolean =
        pianoAbohubApi.canComment(userRepo = userRepo, isPremium = isPremium)

    private fun canCommentWithoutUserCheck(): Boolean =
        pianoAbohubApi.canCommentWithoutUserCheck(isPremium = isPremium)

    /**
     * For example, article id "123" with canComment true gives
     * ".../comment-stream/123?userCanComment=1".
     */
    private fun getUrl(): String =
        "https://www.newsroom.example/app-routes/comment-stream/" +
                articleId + "?userCanComment=" + (if (canComment()) "1" else "0")

    /*
    * The sso token stores the information of a user if he/she is logged in
    * It should contain the username of the user, if not refresh
    * */
    private fun EffectEmitter<Effect>.refreshSSOTokenIfUsernameNotSet(): Flow<Mutation> =
        flow {
            // A null token counts as blank through the safe call, so a logged-in user with no
            // token also triggers a fetch.
            if (userRepo.ssoToken?.decodeSSOTokenUsername().isNullOrBlank() && pianoAbohubApi.isUserLoggedIn()) {
                emit(Mutation.SetLoading(true))
                // If the fetch throws, the result is null and nothing is stored, but loading is
                // still cleared afterwards.
                runCatching { klzCoralApi.getSSOTokenSus() }.getOrNull()?.let { ssoToken ->
                    //update session
                    userRepo.ssoToken = ssoToken
                    // The token is written as a cookie for the stream URL and flushed, so the web
                    // view sends it on its next load.
                    CookieManager.getInstance().run {
                        setCookie(
                            "https://www.newsroom.example/app-routes/comment-stream/",
                            "coral-token=$ssoToken"
                        )
                        flush()
                    }
                    // The page is refreshed only when the new token actually contains a username;
                    // otherwise the current page stays as it is.
                    if (!ssoToken.decodeSSOTokenUsername().isNullOrBlank()) {
                        emitEffect(Effect.Refresh(getUrl()))
                    }
                }
                emit(Mutation.SetLoading(false))
            }
        }
}
