/*
 * Defines one event class per callback of EventListener, each a subclass of the empty Event base.
 * Most carry no data; the rest hold ids, messages or sync results, and SyncReadyEvent also holds a
 * callback the listener can run.
 */
package io.didomi.sdk.events

/**
 * Something that happened in the SDK; [EventListener] gets one callback per event type.
 */
abstract class Event

class ReadyEvent : Event()

class ConsentChangedEvent : Event()

/**
 * An error built with only a message gets type NULL_PROPERTY.
 */
class ErrorEvent(val errorMessage: String, val type: ErrorType = ErrorType.NULL_PROPERTY) : Event()

class ShowNoticeEvent : Event()

class HideNoticeEvent : Event()

class ShowPreferencesEvent : Event()

class HidePreferencesEvent : Event()

class NoticeClickAgreeEvent : Event()

class NoticeClickDisagreeEvent : Event()

class NoticeClickMoreInfoEvent : Event()

class NoticeClickViewVendorsEvent : Event()

class PreferencesClickAgreeToAllEvent : Event()

class PreferencesClickDisagreeToAllEvent : Event()

class PreferencesClickAgreeToAllPurposesEvent : Event()

class PreferencesClickDisagreeToAllPurposesEvent : Event()

class PreferencesClickAgreeToAllVendorsEvent : Event()

class PreferencesClickDisagreeToAllVendorsEvent : Event()

class PreferencesClickResetAllPurposesEvent : Event()

class PreferencesClickSaveChoicesEvent : Event()

class PreferencesClickViewPurposesEvent : Event()

class PreferencesClickViewVendorsEvent : Event()

/**
 * The purpose, category and vendor click events carry the id of the item clicked, not the item
 * itself.
 */
class PreferencesClickPurposeAgreeEvent(val purposeId: String) : Event()

class PreferencesClickPurposeDisagreeEvent(val purposeId: String) : Event()

class PreferencesClickCategoryAgreeEvent(val categoryId: String) : Event()

class PreferencesClickCategoryDisagreeEvent(val categoryId: String) : Event()

class PreferencesClickVendorAgreeEvent(val vendorId: String) : Event()

class PreferencesClickVendorDisagreeEvent(val vendorId: String) : Event()

/** [syncAcknowledged] sends the `sync.acknowledged` API event (when there is one) and tells whether it was sent. */
class SyncReadyEvent(
    val organizationUserId: String?,
    val statusApplied: Boolean,
    private val syncAcknowledgedCallback: () -> Boolean = { false }
) : Event() {
    // Runs the callback given at construction; with the default callback it does nothing else and
    // returns false.
    fun syncAcknowledged(): Boolean = syncAcknowledgedCallback()
}

class SyncDoneEvent(val organizationUserId: String?) : Event()

class SyncErrorEvent(val error: String?) : Event()

class DcsSignatureReadyEvent : Event()

class DcsSignatureErrorEvent : Event()

/**
 * Why the SDK failed ([ErrorEvent.type], [io.didomi.sdk.DidomiError.type]).
 */
enum class ErrorType {
    /**
     * NULL_PROPERTY is the type ErrorEvent falls back to when none is given.
     */
    NULL_PROPERTY,
    CONFIG_FILE_ERROR,
    ERROR_LOADING_UI_RESOURCE
}
