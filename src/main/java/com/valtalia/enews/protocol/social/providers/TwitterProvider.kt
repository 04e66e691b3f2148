/*
 * Opens a tweet-composer web URL carrying the encoded share URL and subject. ACTION_VIEW lets the
 * system pick a browser or app to handle it.
 */
package com.valtalia.enews.protocol.social.providers

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.valtalia.enews.protocol.social.SocialProvider
import java.io.UnsupportedEncodingException
import java.net.URLEncoder

class TwitterProvider : SocialProvider {

    override fun share(context: Context, title: String?, subject: String?, body: String?, url: String?) {

        val tweetUrl: String
        var encodedTitle: String
        var encodedUrl = ""
        // If encoding fails, the title becomes empty, and the URL also stays empty when it was the
        // one that failed.
        try {
            encodedUrl = URLEncoder.encode(url, "UTF-8")
            encodedTitle = URLEncoder.encode(subject, "UTF-8")
        } catch (e: UnsupportedEncodingException) {
            encodedTitle = ""
        }

        // The subject, not the title, becomes the tweet text.
        tweetUrl = "http://www.twitter.com/intent/tweet?url=" + encodedUrl + "&text=" + encodedTitle
        val twitterIntent = Intent(Intent.ACTION_VIEW, Uri.parse(tweetUrl))
        context.startActivity(twitterIntent)
    }
}
