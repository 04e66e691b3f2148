/*
 * Holds a list of topics typed by their shared base class, empty by default.
 */
package com.selvivex.data.model.remote.topic

class InterestTopicsResponse(
    var topics: List<BaseRemoteTopic> = emptyList()
)
