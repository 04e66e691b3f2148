/*
 * Relays placeholder clicks as booleans to subscribers; as a PublishSubject, it delivers each
 * value only to observers subscribed at emission.
 */
package com.selvivex.ui.sections.placeholder

import io.reactivex.subjects.PublishSubject

import io.reactivex.Observable

object PlaceholderManager {
    private val placeholderRelay = PublishSubject.create<Boolean>()

    fun getPlaceholderObservable(): Observable<Boolean> = placeholderRelay

    fun goToPersonalizationView(boolean: Boolean) {
        placeholderRelay.onNext(boolean)
    }
}
