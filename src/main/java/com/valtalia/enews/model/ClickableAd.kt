/*
 * Builds an ad from JSON: "id" and an "attributes" object are required, otherwise JSONException,
 * while a missing "Link" leaves link null.
 */
package com.valtalia.enews.model

import org.json.JSONException
import org.json.JSONObject

class ClickableAd @Throws(JSONException::class)
constructor(json: JSONObject) {
    var id: String
        private set
    var link: String? = null
        private set

    init {
        this.id = json.getString("id")
        val attributes = json.getJSONObject("attributes")
        if (attributes.has("Link")) {
            this.link = attributes.getString("Link");
        }
    }
}
