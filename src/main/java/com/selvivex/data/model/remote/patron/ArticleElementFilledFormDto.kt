/*
 * Carries a submitted form element with its form id, settings text, and a person's name, customer
 * number, address and email.
 */
package com.selvivex.data.model.remote.patron

import kotlinx.serialization.Serializable

@Serializable
data class ArticleElementFilledFormDto(
    override val id: String,
    var formId: String,
    var settings: String,
    var firstName: String,
    var lastName: String,
    var customerNumber: String,

    var street: String,
    var houseNumber: String,
    var district: String,
    var city: String,

    var email: String
) : ArticleElementDto()
