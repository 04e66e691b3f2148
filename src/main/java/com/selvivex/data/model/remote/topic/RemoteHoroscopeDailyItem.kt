/*
 * One daily entry pairing a title with its text, both defaulting to empty.
 */
package com.selvivex.data.model.remote.topic

class RemoteHoroscopeDailyItem(var title: String = "", var text: String = "")
