/*
 * Collects a feedback form (rating, anonymity flag, free text) and submits it to a remote API. UI
 * input arrives as Actions, the mutator turns each Action into a flow of Mutations, and the
 * reducer folds those Mutations into an immutable State. Submitting is the only asynchronous path:
 * it reads the current State, sends the feedback, and reports the result through one-off Effects.
 */
package com.selvivex.ui.feedback

import android.content.Context
import android.os.Build
import androidx.lifecycle.viewModelScope
import at.florianschuster.control.EffectController
import at.florianschuster.control.createEffectController
import com.selvivex.R
import com.selvivex.data.local.UserRepo
import com.selvivex.data.model.local.feedback.Feedback
import com.selvivex.data.remote.PatronApi
import com.selvivex.pianoabohublibandroid.init.PianoAbohubApi
import com.selvivex.ui.base.viewmodel.ControllerViewModel
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf

class FeedbackViewModel(
    val patronApi: PatronApi,
    val pianoAbohubApi: PianoAbohubApi,
    val userRepo: UserRepo,
    context: Context
) : ControllerViewModel<FeedbackViewModel.Action, FeedbackViewModel.State, FeedbackViewModel.Effect>() {

    /**
     * Each of the three field-change Actions maps to exactly one Mutation. OnSendClick emits two
     * loading Mutations around the request.
     */
    override val controller: EffectController<Action, State, Effect> = viewModelScope.createEffectController(
        initialState = State(),
        reducer = { m: Mutation, s: State -> when (m) {
            is Mutation.SetRatingCount -> s.copy(ratingCount = m.ratingCount)
            is Mutation.SetIsAnonymous -> s.copy(isAnonymous = m.isAnonymous)
            is Mutation.SetText -> s.copy(text = m.text)
            is Mutation.SetIsLoading -> s.copy(isLoading = m.isLoading)
        } },
        mutator = { action: Action -> when (action) {
            is Action.OnRatingChanged -> flowOf(Mutation.SetRatingCount(action.ratingCount))
            is Action.OnAnonymousChanged -> flowOf(Mutation.SetIsAnonymous(action.isAnonymous))
            is Action.OnTextChanged -> flowOf(Mutation.SetText(action.text))
            // Loading is set to true before the request and back to false after the success or
            // failure branch, so the UI can block repeated sends while a request is in flight.
            Action.OnSendClick -> flow {
                emit(Mutation.SetIsLoading(true))
                // anonymous feedback is sent without token and personal data
                val token = pianoAbohubApi.accessToken.takeIf { !currentState.isAnonymous } ?: ""
                // Every value is read from currentState when the send runs, so edits made after
                // the click are not included. The fifth Feedback field is always an empty string.
                patronApi.sendFeedback(token, Feedback(
                    currentState.ratingCount,
                    userRepo.user?.firstName.takeIf { !currentState.isAnonymous } ?: "",
                    userRepo.user?.lastName.takeIf { !currentState.isAnonymous } ?: "",
                    userRepo.user?.email.takeIf { !currentState.isAnonymous } ?: "",
                    "",
                    currentState.text.addInfo()
                )).onSuccess {
                    // The Effect is delivered once to the UI rather than stored in State, so it is
                    // not replayed when the State is observed again.
                    emitEffect(Effect.ShowSuccess)
                }.onFailure {
                    emitEffect(Effect.ShowInfo(context.getString(R.string.error_generic)))
                }
                emit(Mutation.SetIsLoading(false))
            }
        } }
    )

    /**
     * A fresh form starts with a rating of 0, empty text, anonymity off and no request running.
     */
    data class State(
        val ratingCount: Int = 0,
        val isAnonymous: Boolean = false,
        val text: String = "",
        val isLoading: Boolean = false
    )

    sealed class Action {
        data class OnRatingChanged(val ratingCount: Int) : Action()
        data class OnAnonymousChanged(val isAnonymous: Boolean) : Action()
        data class OnTextChanged(val text: String) : Action()
        object OnSendClick : Action()
    }

    /**
     * Only the reducer reads Mutations; each one replaces exactly one State field through copy.
     */
    sealed class Mutation {
        data class SetRatingCount(val ratingCount: Int) : Mutation()
        data class SetIsAnonymous(val isAnonymous: Boolean) : Mutation()
        data class SetText(val text: String) : Mutation()
        data class SetIsLoading(val isLoading: Boolean) : Mutation()
    }

    sealed class Effect {
        object ShowSuccess : Effect()
        data class ShowInfo(val text: String) : Effect()
    }

    /**
     * Adds a new line after the user's text with the app version, the platform SDK level and the
     * device's manufacturer, model and device name.
     */
    private fun String.addInfo() =
        "$this\nAppVersion=10.6.3:714, OSVersion=${Build.VERSION.SDK_INT}, Device=${Build.MANUFACTURER} ${Build.MODEL} ${Build.DEVICE}"
}
