package com.selvivex.ui.sections.placeholder

import io.reactivex.subjects.PublishSubject

import n.d.q_2

/**
 * One shared relay; PublishSubject replays nothing, so late subscribers miss earlier clicks.
 */
object PlaceholderManager {
    private val placeholderRelay = PublishSubject.create<Boolean>()

    fun getPlaceholderObservable(): q_2<Boolean> = placeholderRelay

    fun goToPersonalizationView(boolean: Boolean) {
        placeholderRelay.c(boolean)
    }
}
