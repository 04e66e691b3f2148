/*
 * Gives the SDK's event callbacks as an open class whose methods do nothing by default, so a
 * listener overrides only the callbacks it needs and the rest are ignored. Each callback takes its
 * own event type from Events.kt, one class per kind, so the method called already tells which
 * event happened.
 */
package io.didomi.sdk.events

/**
 * Receives the SDK's events; override the callbacks of the events wanted.
 */
open class EventListener {
    /**
     * These three report the SDK's state; error receives the message and ErrorType inside
     * ErrorEvent.
     */
    open fun ready(event: ReadyEvent) {}
    open fun consentChanged(event: ConsentChangedEvent) {}
    open fun error(event: ErrorEvent) {}
    /**
     * The show and hide callbacks come in pairs, one pair for the notice and one for the
     * preferences screen.
     */
    open fun showNotice(event: ShowNoticeEvent) {}
    open fun hideNotice(event: HideNoticeEvent) {}
    open fun showPreferences(event: ShowPreferencesEvent) {}
    open fun hidePreferences(event: HidePreferencesEvent) {}
    open fun noticeClickAgree(event: NoticeClickAgreeEvent) {}
    open fun noticeClickDisagree(event: NoticeClickDisagreeEvent) {}
    open fun noticeClickMoreInfo(event: NoticeClickMoreInfoEvent) {}
    open fun noticeClickViewVendors(event: NoticeClickViewVendorsEvent) {}
    open fun preferencesClickAgreeToAll(event: PreferencesClickAgreeToAllEvent) {}
    open fun preferencesClickDisagreeToAll(event: PreferencesClickDisagreeToAllEvent) {}
    open fun preferencesClickAgreeToAllPurposes(event: PreferencesClickAgreeToAllPurposesEvent) {}
    open fun preferencesClickDisagreeToAllPurposes(event: PreferencesClickDisagreeToAllPurposesEvent) {}
    open fun preferencesClickAgreeToAllVendors(event: PreferencesClickAgreeToAllVendorsEvent) {}
    open fun preferencesClickDisagreeToAllVendors(event: PreferencesClickDisagreeToAllVendorsEvent) {}
    open fun preferencesClickResetAllPurposes(event: PreferencesClickResetAllPurposesEvent) {}
    open fun preferencesClickSaveChoices(event: PreferencesClickSaveChoicesEvent) {}
    open fun preferencesClickViewPurposes(event: PreferencesClickViewPurposesEvent) {}
    open fun preferencesClickViewVendors(event: PreferencesClickViewVendorsEvent) {}
    /**
     * The per-item callbacks get the clicked purpose, category or vendor id inside the event.
     */
    open fun preferencesClickPurposeAgree(event: PreferencesClickPurposeAgreeEvent) {}
    open fun preferencesClickPurposeDisagree(event: PreferencesClickPurposeDisagreeEvent) {}
    open fun preferencesClickCategoryAgree(event: PreferencesClickCategoryAgreeEvent) {}
    open fun preferencesClickCategoryDisagree(event: PreferencesClickCategoryDisagreeEvent) {}
    open fun preferencesClickVendorAgree(event: PreferencesClickVendorAgreeEvent) {}
    open fun preferencesClickVendorDisagree(event: PreferencesClickVendorDisagreeEvent) {}
    /**
     * syncReady's event can acknowledge the sync through SyncReadyEvent.syncAcknowledged; syncDone
     * carries the organization user id and syncError the error text.
     */
    open fun syncReady(event: SyncReadyEvent) {}
    open fun syncDone(event: SyncDoneEvent) {}
    open fun syncError(event: SyncErrorEvent) {}
    /**
     * The DCS signature events carry no data.
     */
    open fun dcsSignatureReady(event: DcsSignatureReadyEvent) {}
    open fun dcsSignatureError(event: DcsSignatureErrorEvent) {}
}
