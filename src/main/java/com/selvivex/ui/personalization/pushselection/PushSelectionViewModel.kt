/*
 * Runs a screen where the user turns push topics on and off. Unchecking a topic removes it at
 * once. Checking one first requires vendor consent, then notification permission, and only then
 * subscribes and adds the topic. Consent and permission outcomes come back as actions that carry
 * the topic id, so the pending subscription can finish. A refusal instead sends a Refresh of the
 * current items. State holds the available topics, loaded once, and the subscribed ids streamed
 * from the manager. The list items are derived from both.
 */
package com.selvivex.ui.personalization.pushselection

import android.content.Context
import android.os.Build
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.viewModelScope
import at.florianschuster.control.EffectController
import at.florianschuster.control.createEffectController
import com.elronex.ChannelTopic
import com.selvivex.data.model.local.section.PushSelectionItem
import com.selvivex.data.model.local.section.SectionItem
import com.selvivex.ui.ElroNexManager
import com.selvivex.ui.GDPRManager
import com.selvivex.ui.Vendor
import com.selvivex.ui.base.viewmodel.ControllerViewModel
import com.selvivex.ui.sections.manager.PushItemAction
import com.selvivex.ui.sections.manager.SectionItemAction
import com.selvivex.ui.sections.manager.SectionItemEffect
import com.selvivex.ui.sections.manager.handleSectionAction
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge

class PushSelectionViewModel(
    val elroNexManager: ElroNexManager,
    val context: Context
) : ControllerViewModel<PushSelectionViewModel.Action, PushSelectionViewModel.State, PushSelectionViewModel.Effect>() {

    sealed class Action {
        data class OnSectionAction(val action: SectionItemAction) : Action()
        data class OnConsentResult(val pushID: String, val isSuccess: Boolean) : Action()
        data class OnPermissionResult(val pushID: String, val isSuccess: Boolean) : Action()
    }
    sealed class Mutation {
        data class SetAvailableTopics(val availableTopics: Set<ChannelTopic>) : Mutation()
        data class SetSubscribedTopics(val topics: Set<String>) : Mutation()
    }
    /**
     * The request effects carry pushID so that the UI can return it in OnConsentResult or
     * OnPermissionResult, and the right topic is then completed.
     */
    sealed class Effect {
        data class HandleSectionEffect(val effect: SectionItemEffect) : Effect()
        data class Refresh(val items: List<SectionItem>) : Effect()
        data class RequestNotificationPermission(val pushID: String) : Effect()
        data class RequestConsent(val pushID: String, val vendor: Vendor) : Effect()
    }

    data class State(
        val availableTopics: Set<ChannelTopic> = emptySet(),
        val subscribedTopics: Set<String> = emptySet()
    ) {
        /**
         * Each available topic becomes an item that is checked only when its id is in
         * subscribedTopics. For example, topics a and b with subscribed {b} give a unchecked and b
         * checked.
         */
        val items: List<PushSelectionItem>
            get() = availableTopics.map { topic ->
                PushSelectionItem(topic.id, topic.name, subscribedTopics.contains(topic.id))
            }
    }

    /**
     * The push branches of the mutator return no mutations, and the other section actions pass on
     * only their Mutation instances. State therefore changes only through mutationsTransformer,
     * which merges in a one-time load of the available topics and the manager's subscribed-topic
     * flow.
     */
    override val controller: EffectController<Action, State, Effect> = viewModelScope.createEffectController(
        initialState = State(),
        mutator = { action ->
            when (action) {
                is Action.OnSectionAction -> when (action.action) {
                    is PushItemAction.OnCheckChanged -> {
                        // Removing a topic needs neither consent nor permission, so it happens
                        // right away.
                        if (!action.action.isChecked) {
                            elroNexManager.getInstance().removeSubscriptionTopic(action.action.id)
                            tracker.trackPianoOnboardingPush(false, action.action.id)
                        } else {
                            // Consent is checked before permission. When both are missing, only
                            // consent is requested here, and the consent-result path asks for
                            // permission afterwards.
                            when {
                                !GDPRManager.isVendorConsentGiven(Vendor.ELRONEX) ->
                                    emitEffect(Effect.RequestConsent(action.action.id, Vendor.ELRONEX))
                                !areNotificationEnabled() ->
                                    emitEffect(Effect.RequestNotificationPermission(action.action.id))
                                else -> {
                                    // The manager is subscribed only if it is not already, so
                                    // checking a second topic only adds that topic.
                                    if (!elroNexManager.getInstance().isSubscribed()) elroNexManager.getInstance().subscribe()
                                    elroNexManager.getInstance().addSubscriptionTopic(action.action.id)
                                    tracker.trackPianoOnboardingPush(true, action.action.id)
                                }
                            }
                        }
                        // The checkbox is not set from this action; it follows once the manager's
                        // subscribedTopics flow emits.
                        emptyFlow()
                    }
                    else -> handleSectionAction(action.action, tracker).filterIsInstance()
                }
                is Action.OnConsentResult -> flow {
                    // Consent alone is not enough, so notifications must still be enabled before
                    // the topic is added; otherwise permission is requested for the same pushID.
                    if (action.isSuccess) {
                        if (areNotificationEnabled()) {
                            if (!elroNexManager.getInstance().isSubscribed()) elroNexManager.getInstance().subscribe()
                            elroNexManager.getInstance().addSubscriptionTopic(action.pushID)
                        } else {
                            emitEffect(Effect.RequestNotificationPermission(action.pushID))
                        }
                    } else {
                        // The refused topic was never added to subscribedTopics, so these items
                        // show it unchecked again.
                        emitEffect(Effect.Refresh(currentState.items))
                    }
                }
                is Action.OnPermissionResult -> flow {
                    // This result follows a permission request, which is only made once consent is
                    // given, so no consent check is repeated.
                    if (action.isSuccess) {
                        if (!elroNexManager.getInstance().isSubscribed()) elroNexManager.getInstance().subscribe()
                        elroNexManager.getInstance().addSubscriptionTopic(action.pushID)
                    } else {
                        emitEffect(Effect.Refresh(currentState.items))
                    }
                }
            }
        },
        reducer = { mutation, previousState ->
            when (mutation) {
                is Mutation.SetAvailableTopics -> previousState.copy(availableTopics = mutation.availableTopics)
                is Mutation.SetSubscribedTopics -> previousState.copy(subscribedTopics = mutation.topics)
            }
        },
        mutationsTransformer = { emissions ->
            merge(
                emissions,
                flow { emit(Mutation.SetAvailableTopics(elroNexManager.availableTopicsSus())) },
                elroNexManager.subscribedTopics.map { Mutation.SetSubscribedTopics(it) }
            )
        }
    )

    /**
     * Below Android 13 (TIRAMISU) this reports enabled and no permission is requested. From 13 on,
     * it asks NotificationManagerCompat whether the app's notifications are enabled.
     */
    fun areNotificationEnabled() =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            NotificationManagerCompat.from(context).areNotificationsEnabled()
        else
            true
}
