/*
 * Wraps an AdData as a Content entry whose type is set to Type.AD when it is built.
 */
package com.selvivex.data.model.local.advertisement

import com.selvivex.data.model.local.article.Content

class AdContent : Content {
    var adData: AdData

    constructor(adData: AdData) : super() {
        type = Type.AD
        this.adData = adData
    }
}
