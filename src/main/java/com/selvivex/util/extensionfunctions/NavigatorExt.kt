package com.selvivex.util.extensionfunctions

import com.selvivex.R
import com.selvivex.data.model.local.ressort.Ressort
import com.selvivex.ui.article.ArticleFragmentArgs
import com.selvivex.ui.ressort.SingleRessortFragmentArgs
import com.selvivex.ui.web.WebFragmentArgs

import t3.l0_2
import t3.q1_2

fun l0_2.openRessort(ressort: Ressort, overrideTitle: Boolean = false) {
    // Passes both the ressort object and its id.
    I(R.id.singleRessortFragment, SingleRessortFragmentArgs(ressort = ressort, ressortId = ressort.id, overrideTitle = overrideTitle).toBundle())
}

fun l0_2.openRessort(ressortId: String, overrideTitle: Boolean = false) {
    // Only the id is passed, so the ressort argument keeps its default.
    I(R.id.singleRessortFragment, SingleRessortFragmentArgs(ressortId = ressortId, overrideTitle = overrideTitle).toBundle())
}

fun l0_2.openArticle(articleId: Int) {
    // Same four animation setters as openWebScreen, so both screens transition identically.
    J(
        R.id.articleFragment,
        ArticleFragmentArgs(articleId = articleId).toBundle(),
        q1_2.a_2()
            .b(R.anim.slide_in)
            .e(R.anim.slide_in)
            .c(R.anim.fade_out)
            .f(R.anim.fade_out)
            .a()
    )
}

fun l0_2.openWebScreen(
    url: String,
    title: String,
    shareEnabled: Boolean,
    commentEnabled: Boolean
) {
    J(
        R.id.webFragment,
        WebFragmentArgs(
            title = title,
            articleUrl = url,
            isShareEnabled = shareEnabled,
            isCommentEnabled = commentEnabled
        ).toBundle(),
        q1_2.a_2()
            .b(R.anim.slide_in)
            .e(R.anim.slide_in)
            .c(R.anim.fade_out)
            .f(R.anim.fade_out)
            .a()
    )
}
