/*
 * Wraps NavController.navigate for ressort, article and web destinations. Each helper builds that
 * destination's generated Args bundle, so callers pass only plain values. The article and web
 * routes use the same slide-in and fade-out animations for both forward and back navigation. The
 * ressort routes pass no NavOptions.
 */
package com.selvivex.util.extensionfunctions

import com.selvivex.R
import com.selvivex.data.model.local.ressort.Ressort
import com.selvivex.ui.article.ArticleFragmentArgs
import com.selvivex.ui.ressort.SingleRessortFragmentArgs
import com.selvivex.ui.web.WebFragmentArgs

import androidx.navigation.NavController
import androidx.navigation.NavOptions

fun NavController.openRessort(ressort: Ressort, overrideTitle: Boolean = false) {
    // ressortId is taken from ressort.id, so the two arguments always agree. This helper always
    // passes tag as null.
    navigate(R.id.singleRessortFragment, SingleRessortFragmentArgs(ressort = ressort, ressortId = ressort.id, tag = null, titleOverride = overrideTitle).toBundle())
}

fun NavController.openRessort(ressortId: String, overrideTitle: Boolean = false) {
    // Here ressort is passed as null, so only the id reaches the destination.
    navigate(R.id.singleRessortFragment, SingleRessortFragmentArgs(ressort = null, ressortId = ressortId, tag = null, titleOverride = overrideTitle).toBundle())
}

fun NavController.openArticle(articleId: Int) {
    // trackingPath is always null on this route.
    navigate(
        R.id.articleFragment,
        ArticleFragmentArgs(trackingPath = null, articleId = articleId).toBundle(),
        NavOptions.Builder()
            .setEnterAnim(R.anim.slide_in)
            .setPopEnterAnim(R.anim.slide_in)
            .setExitAnim(R.anim.fade_out)
            .setPopExitAnim(R.anim.fade_out)
            .build()
    )
}

fun NavController.openWebScreen(
    url: String,
    title: String,
    shareEnabled: Boolean,
    commentEnabled: Boolean
) {
    // html is left null, so url is the only content argument.
    navigate(
        R.id.webFragment,
        WebFragmentArgs(
            title = title,
            url = url,
            html = null,
            shareEnabled = shareEnabled,
            commentEnabled = commentEnabled
        ).toBundle(),
        NavOptions.Builder()
            .setEnterAnim(R.anim.slide_in)
            .setPopEnterAnim(R.anim.slide_in)
            .setExitAnim(R.anim.fade_out)
            .setPopExitAnim(R.anim.fade_out)
            .build()
    )
}
