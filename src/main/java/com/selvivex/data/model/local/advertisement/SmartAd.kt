/*
 * Holds the ad server's site id and base URL as compile-time constants.
 */
package com.selvivex.data.model.local.advertisement

class SmartAd {
    companion object {
        const val SITE_ID = 0
        const val BASE_URL = "https://adserver.example"
    }
}
