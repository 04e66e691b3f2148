/*
 * Builds a NoticeDisplayController by passing each of its seven dependencies straight to the
 * constructor in the same order. The factory keeps no state, so each call yields a new controller.
 */
package io.didomi.sdk

import android.content.SharedPreferences
import io.didomi.sdk.apiEvents.ApiEventsRepository

internal class NoticeControllerFactory {
    fun createNoticeController(
        configurationRepository: ConfigRepository,
        eventsRepository: EventsRepository,
        apiEventsRepository: ApiEventsRepository,
        consentRepository: ConsentRepository,
        uiProvider: ConsentNoticeState,
        userChoicesInfoProvider: ConsentStateManager,
        sharedPreferences: SharedPreferences
    ): NoticeDisplayController {
        return NoticeDisplayController(
            configurationRepository,
            eventsRepository,
            apiEventsRepository,
            consentRepository,
            uiProvider,
            userChoicesInfoProvider,
            sharedPreferences
        )
    }
}
