/*
 * Keeps two lists of callbacks and delivers to them on the main thread. triggerEvent hands general
 * SDK events to every registered EventListener. send compares a UserStatus with each vendor
 * listener's stored state and notifies only the listeners whose state changed. Both paths go
 * through runOnMain, which runs inline on the main thread and posts otherwise. The lists are
 * copy-on-write, so each loop walks a snapshot that later adds and removals do not touch.
 */
package io.didomi.sdk

import android.os.Handler
import android.os.Looper
import io.didomi.sdk.events.*
import io.didomi.sdk.functionalinterfaces.DidomiVendorStatusListener
import io.didomi.sdk.models.CurrentUserStatus
import io.didomi.sdk.models.UserStatus
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Holds the app's event listeners and vendor status listeners, and dispatches the SDK's events to
 * them on the main thread.
 */
class EventsRepository {

    private val listeners = CopyOnWriteArrayList<EventListener>()

    private val vendorStatusListeners = CopyOnWriteArrayList<VendorStatusListener>()

    private val mainHandler = Handler(Looper.getMainLooper())

    fun addEventListener(listener: EventListener) {
        // Registering the same listener twice (by equals) leaves one entry, so it gets each event
        // once.
        listeners.addIfAbsent(listener)
    }

    fun removeEventListener(listener: EventListener) {
        listeners.remove(listener)
    }

    fun addVendorStatusListener(vendorId: String, listener: DidomiVendorStatusListener) {
        // Unlike event listeners, duplicates are kept here: one vendor can have several entries,
        // each tracking its own last reported state.
        vendorStatusListeners.add(VendorStatusListener(vendorId, null, listener))
    }

    fun removeVendorStatusListener(vendorId: String) {
        // Drops every entry for this vendor id at once, whatever callback each holds.
        vendorStatusListeners.removeAll { it.id == vendorId }
    }

    /**
     * Tells each vendor status listener the status of its vendor in [userStatus], when it changed
     * since the last call.
     */
    internal fun send(userStatus: UserStatus) {
        val enabled = userStatus.vendors.global.enabled
        vendorStatusListeners.forEach { vendorListener ->
            val isEnabled = vendorListener.id in enabled
            // Example: a listener for vendor "v" whose stored state is false, when enabled now
            // contains "v", is set to true and gets VendorStatus("v", true). Calling send again
            // with the same status notifies nothing.
            if (vendorListener.enabled != isEnabled) {
                // The stored state is updated on the calling thread before the callback is queued,
                // so a later send compares against the new value even if the earlier callback has
                // not run yet.
                vendorListener.enabled = isEnabled
                runOnMain {
                    vendorListener.listener.onVendorStatusChanged(CurrentUserStatus.VendorStatus(vendorListener.id, isEnabled))
                }
            }
        }
    }

    /**
     * Calls the callback of [event] on every listener.
     */
    fun triggerEvent(event: Event) {
        // Off the main thread the listener list is read only when the posted block runs, so a
        // listener added in between still receives this event.
        runOnMain { listeners.forEach { dispatch(it, event) } }
    }

    private fun runOnMain(block: () -> Unit) {
        // On the main thread the block runs before this returns, so callbacks finish
        // synchronously. From another thread it is queued on the main looper and this returns at
        // once.
        if (Looper.myLooper() == Looper.getMainLooper()) block() else mainHandler.post(block)
    }

    @Suppress("CyclomaticComplexMethod")
    private fun dispatch(listener: EventListener, event: Event) {
        // The catch wraps a single listener's call, so a listener that throws is logged and the
        // remaining listeners still receive the event. Event types not matched below are ignored.
        try {
            when (event) {
                is ReadyEvent -> listener.ready(event)
                is ConsentChangedEvent -> listener.consentChanged(event)
                is ErrorEvent -> listener.error(event)
                is ShowNoticeEvent -> listener.showNotice(event)
                is HideNoticeEvent -> listener.hideNotice(event)
                is ShowPreferencesEvent -> listener.showPreferences(event)
                is HidePreferencesEvent -> listener.hidePreferences(event)
                is NoticeClickAgreeEvent -> listener.noticeClickAgree(event)
                is NoticeClickDisagreeEvent -> listener.noticeClickDisagree(event)
                is NoticeClickMoreInfoEvent -> listener.noticeClickMoreInfo(event)
                is NoticeClickViewVendorsEvent -> listener.noticeClickViewVendors(event)
                is PreferencesClickAgreeToAllEvent -> listener.preferencesClickAgreeToAll(event)
                is PreferencesClickDisagreeToAllEvent -> listener.preferencesClickDisagreeToAll(event)
                is PreferencesClickAgreeToAllPurposesEvent -> listener.preferencesClickAgreeToAllPurposes(event)
                is PreferencesClickDisagreeToAllPurposesEvent -> listener.preferencesClickDisagreeToAllPurposes(event)
                is PreferencesClickAgreeToAllVendorsEvent -> listener.preferencesClickAgreeToAllVendors(event)
                is PreferencesClickDisagreeToAllVendorsEvent -> listener.preferencesClickDisagreeToAllVendors(event)
                is PreferencesClickResetAllPurposesEvent -> listener.preferencesClickResetAllPurposes(event)
                is PreferencesClickSaveChoicesEvent -> listener.preferencesClickSaveChoices(event)
                is PreferencesClickViewPurposesEvent -> listener.preferencesClickViewPurposes(event)
                is PreferencesClickViewVendorsEvent -> listener.preferencesClickViewVendors(event)
                is PreferencesClickPurposeAgreeEvent -> listener.preferencesClickPurposeAgree(event)
                is PreferencesClickPurposeDisagreeEvent -> listener.preferencesClickPurposeDisagree(event)
                is PreferencesClickCategoryAgreeEvent -> listener.preferencesClickCategoryAgree(event)
                is PreferencesClickCategoryDisagreeEvent -> listener.preferencesClickCategoryDisagree(event)
                is PreferencesClickVendorAgreeEvent -> listener.preferencesClickVendorAgree(event)
                is PreferencesClickVendorDisagreeEvent -> listener.preferencesClickVendorDisagree(event)
                is SyncReadyEvent -> listener.syncReady(event)
                is SyncDoneEvent -> listener.syncDone(event)
                is SyncErrorEvent -> listener.syncError(event)
                is DcsSignatureReadyEvent -> listener.dcsSignatureReady(event)
                is DcsSignatureErrorEvent -> listener.dcsSignatureError(event)
            }
        } catch (e: Exception) {
            Log.e("Error in an event listener", e)
        }
    }
}
