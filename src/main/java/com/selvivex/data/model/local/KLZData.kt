/*
 * Keeps contact values as ready-made mailto: and tel: URI strings.
 */
package com.selvivex.data.model.local

class KLZData {
    companion object {
        val EMAIL_FOR_URI = "mailto:contact@newsroom.example"
        val PHONE_NUMBER_FOR_URI = "tel:0123456789"
    }
}
