/*
 * Builds an ad from JSON: id and uID default to empty strings, and a "Uid" key inside "attributes"
 * overrides the top-level uID, while the other fields keep their defaults.
 */
package com.valtalia.enews.model

import org.json.JSONObject

class Ad(json: JSONObject) {
    var id: String = ""
    var uID: String = ""

    var pdfFilePath: String = ""
    var outputFilePath: String = ""
    var pageNumber: Int = 0
    var groupName: String = ""

    init {
        this.id = json.optString("id", "")
        this.uID = json.optString("uID", "")

        json.optJSONObject("attributes")?.let { attributes ->
            if (attributes.has("Uid")) {
                this.uID = attributes.optString("Uid", this.uID)
            }
        }
    }
}
