/*
 * Relays weather-chooser requests across the app: goToWeatherChooser emits on a PublishSubject,
 * which reaches only those currently subscribed to addWeatherObservable.
 */
package com.selvivex.ui.sections.weather

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

object AddWeatherManager {
    private val addWeatherRelay: PublishSubject<Unit> = PublishSubject.create()

    val addWeatherObservable: Observable<Unit>
        get() = addWeatherRelay

    fun goToWeatherChooser() = addWeatherRelay.onNext(Unit)
}
