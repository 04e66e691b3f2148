package com.selvivex.ui.article.video

import okhttp3.OkHttpClient
import okhttp3.Request

/** Follows redirects and returns the final URL, or null if the request fails. */
fun getFinalUrl(initialUrl: String): String? {
  val client = OkHttpClient.Builder()
    .followRedirects(true)
    .build()
  val request = Request.Builder()
    .url(initialUrl)
    .build()
  try {
    // execute() blocks until the call completes, so this must run off the main thread.
    val response = client.newCall(request).execute()
    response.use {
      if (response.isSuccessful) {
        // After redirects, this holds the URL of the last request made.
        return response.request.url.toString()
      }
    }
  } catch (e: Exception) {
    e.printStackTrace()
  }
  return null
}
