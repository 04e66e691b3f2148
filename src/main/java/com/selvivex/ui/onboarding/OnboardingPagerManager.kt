/*
 * A process-wide singleton that turns onBackClick and onNextClick calls into a stream of
 * directions. It is backed by a PublishSubject, so a subscriber sees only events sent after it
 * subscribes, and events sent with no subscriber are lost.
 */
package com.selvivex.ui.onboarding

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

object OnboardingPagerManager : OnboardingViewPagerCallback {

    private val viewPagerRelay: PublishSubject<PagerDirections> = PublishSubject.create()

    val viewPagerObservable: Observable<PagerDirections> get() = viewPagerRelay

    override fun onBackClick() {
        viewPagerRelay.onNext(PagerDirections.BACK)
    }

    override fun onNextClick() {
        viewPagerRelay.onNext(PagerDirections.NEXT)
    }

    enum class PagerDirections {
        NEXT, BACK
    }
}
