/*
 * Defers building the view for one element; invoking it calls the same getContainer that
 * ContainerViewJob calls.
 */
package com.selvivex.ui.article.flexmodule

import android.view.View
import com.selvivex.data.model.remote.patron.ArticleElementDto
import kotlinx.coroutines.CoroutineScope

internal class ContentViewJob(private val builder: FlexModuleBuilder, val dto: ArticleElementDto, private val scope: CoroutineScope) {
    suspend operator fun invoke(): View = builder.getContainer(dto, scope)
}
