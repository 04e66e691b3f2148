/*
 * Defers building a live stream view for the given text until the job is invoked.
 */
package com.selvivex.ui.article.flexmodule

import android.view.View

internal class LiveViewJob(private val builder: FlexModuleBuilder, val text: String) {
    suspend operator fun invoke(): View = builder.inlineLiveStreamModule(text)
}
