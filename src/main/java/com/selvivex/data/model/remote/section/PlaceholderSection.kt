/*
 * The constructor takes title first, while GenericSection takes type first.
 */
package com.selvivex.data.model.remote.section

class PlaceholderSection(title: String, type: String) : GenericSection(type, title)
