/*
 * Carries a services section's id, colour and ServiceItem list; type and title go to
 * GenericSection.
 */
package com.selvivex.data.model.remote.section

/**
 * represents Json response: Services
 */
class ServiceSection(var id: String, title: String, type: String, var items: List<ServiceItem>, var color: String): GenericSection(type, title) {
    constructor(): this("", "", "" , emptyList<ServiceItem>(), "")
}
