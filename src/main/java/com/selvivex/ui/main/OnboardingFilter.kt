package com.selvivex.ui.main

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class OnboardingFilter(
    private val upstream: Flow<Boolean>,
    private val activity: MainActivity
) : Flow<Boolean> {

    // Passes only false values, and only while the activity is onboarding "my app".
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // isOnboardingMyApp is read per value, so changes during collection take effect.
        upstream.collect { isOnboarding ->
            if (!isOnboarding && activity.isOnboardingMyApp) collector.emit(isOnboarding)
        }
    }
}
