/*
 * Holds shared constants for the ad server: a base URL and a site id.
 */
package com.selvivex.data.local.advertisement

class SmartAd {

    companion object {
        const val BASE_URL = "https://smart.ads.example"
        const val SITE_ID = 0
    }
}
