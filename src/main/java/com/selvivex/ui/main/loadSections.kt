/*
 * Fetches sections and stores them in preferences, and drops any failure silently.
 */
package com.selvivex.ui.main

internal suspend fun MainScreenViewModel.loadSections() {
    ressortProvider.getSections()
        .onSuccess { prefDataRepo.setSections(it) }
}
