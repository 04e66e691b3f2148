package com.selvivex.ui.mysite

/**
 * Keeps no state, so one instance can serve any collection.
 */
internal class SectionIdsCollector {
    // The emitted ids are ignored.
    suspend operator fun invoke(list: List<Int>) {
    }
}
