/*
 * Defines the comment-related endpoints and token keys, checks whether the current user may
 * comment, and opens the comment screen for an article. The permission checks combine the login
 * and subscription state from the API object with, in the stricter version, the profile from the
 * user repository.
 */
package com.selvivex.util

import androidx.navigation.NavController
import com.selvivex.R
import com.selvivex.data.local.UserRepo
import com.selvivex.data.model.remote.patron.ContentItemDto
import com.selvivex.pianoabohublibandroid.init.PianoAbohubApi
import com.selvivex.ui.comments.CommentScreenArgs
import com.selvivex.util.extensionfunctions.hasUserSmartphoneAbo

const val BASE_LINK_CORAL_TALK = "https://www.news-portal.example/app-routes/comment-stream/"
const val COMMENT_CONFIRM_TOKEN_ID = "user-token"
const val WEB_CORAL_TOKEN_ID = "coral-token"


const val COMMENT_ACTIVATE_URL = "https://www.news-portal.example/app-routes/activate-comments"

// Requires a logged-in non-guest user with a confirmed SMS; premium content also needs a smartphone subscription.
fun PianoAbohubApi.canComment(userRepo: UserRepo, isPremium: Boolean?): Boolean {
    // Only an explicit false skips the subscription check. A null premium flag is treated like
    // premium, and a missing user makes the result false.
    return isUserLoggedIn() && (isPremium == false || hasUserSmartphoneAbo) &&
            userRepo.user?.username?.startsWith("Gast-") == false &&
            userRepo.user?.smsConfirmed == true
}

/**
 * Applies only the login and subscription rules, ignoring the guest-name and SMS checks.
 */
fun PianoAbohubApi.canCommentWithoutUserCheck(isPremium: Boolean?): Boolean {
    return isUserLoggedIn() && (isPremium == false || hasUserSmartphoneAbo)
}

fun NavController.showCommentScreen(article: ContentItemDto) {
    // The article id is passed as a string. An article without fields is opened as premium.
    navigate(
        R.id.commentScreen,
        CommentScreenArgs(
            article.id.toString(),
            article.fields?.isPremium ?: true
        ).toBundle()
    )
}
