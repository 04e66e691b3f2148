/*
 * Realm-stored question and answer. ORDER names the order field, which the two-argument
 * constructor sets to 0.
 */
package com.selvivex.data.model.local.faq

import io.realm.RealmObject

open class HelpItem(var order: Int = 0, var question: String? = null, var answer: String? = null) : RealmObject() {
    constructor(question: String, answer: String) : this(0, question, answer)

    companion object {
        val ORDER = "order"
    }
}
