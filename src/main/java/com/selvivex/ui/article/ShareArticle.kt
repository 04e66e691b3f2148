/*
 * Shares the current article: it records click and share tracking, builds a plain-text send intent
 * with a subject and message, and emits it wrapped in a system chooser as an effect. No mutations
 * are emitted.
 */
package com.selvivex.ui.article

import android.content.Intent
import android.text.TextUtils
import at.florianschuster.control.EffectMutatorContext
import com.selvivex.R
import com.selvivex.data.model.remote.patron.ContentType
import kotlinx.coroutines.flow.flow

suspend fun ArticleFragmentControllerViewModel.shareArticle(controller: EffectMutatorContext<ArticleFragmentControllerViewModel.Action, ArticleFragmentControllerViewModel.State, ArticleFragmentControllerViewModel.Effect>) = flow<ArticleFragmentControllerViewModel.Mutation> {
    tracker.trackClick("features::share::button")

    val article = controller.currentState.article
    article?.let { tracker.trackPianoShare(it) }

    // A missing article gives a null content type, so this extra article-specific click is
    // skipped.
    if (article?.contentType == ContentType.ARTICLE) {
        tracker.trackClick("features::share::android::${article.id}")
    }

    /*
     * build share intent
     */
    val intent = Intent(Intent.ACTION_SEND)
    // Videos get a URL built from their id and teasers use their href. Everything else, including
    // a missing article, uses the canonical URL or falls back to the default site string.
    val url: String? =
        when (article?.contentType) {
            ContentType.VIDEO -> context.resources.getString(R.string.share_url_video, article.id)
            ContentType.TEASER -> article.href
            else -> article?.fields?.canonicalUrl ?: context.resources.getString(R.string.klz_url)
        }

    intent.type = "text/plain"

    /*
     * add subject
     */
    if (!TextUtils.isEmpty(article?.title)) {
        // The subject is added only when the title is non-empty, but the message below is always
        // added.
        intent.putExtra(
            Intent.EXTRA_SUBJECT,
            context.resources.getString(R.string.article_share_subject, article?.title)
        )
    }

    val prefix = article?.kicker
    val title = article?.title

    /*
     * add title and link
     */
    intent.putExtra(
        Intent.EXTRA_TEXT,
        context.resources.getString(R.string.article_share_message, prefix, title, url)
    )

    /*
     * create activity chooser intent
     */
    controller.emitEffect(
        ArticleFragmentControllerViewModel.Effect.OpenShareIntent(
            Intent.createChooser(
                intent,
                context.resources.getString(R.string.article_share)
            )
        )
    )
}
