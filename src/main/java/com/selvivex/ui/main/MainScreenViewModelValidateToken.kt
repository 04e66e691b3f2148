/*
 * Asks patronApi to validate a token; any failure is only logged, never rethrown.
 */
package com.selvivex.ui.main

import timber.log.Timber

internal suspend fun MainScreenViewModel.validateTokenAction() {
    patronApi.validateToken().onFailure { Timber.e(it) }
}
