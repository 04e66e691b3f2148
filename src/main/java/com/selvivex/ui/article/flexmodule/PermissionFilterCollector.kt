/*
 * Wraps another collector and forwards a result only when it names both storage permissions,
 * whether they were granted or denied.
 */
package com.selvivex.ui.article.flexmodule

import android.Manifest
import kotlinx.coroutines.flow.FlowCollector

/**
 * Any emitted value that is not a Map fails the cast and throws.
 */
class PermissionFilterCollector<T>(private val collector: FlowCollector<T>): FlowCollector<T> {
    // Passes on only results that contain both storage permissions
    override suspend fun emit(value: T) {
        (value as Map<*, *>).takeIf { it.containsKey(Manifest.permission.WRITE_EXTERNAL_STORAGE) && it.containsKey(
            Manifest.permission.READ_EXTERNAL_STORAGE) }
            ?.let { collector.emit(value) }
    }
}
