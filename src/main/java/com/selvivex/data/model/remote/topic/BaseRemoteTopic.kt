package com.selvivex.data.model.remote.topic

/**
 * Abstract, so every topic instance is one of the subclasses, which pass these four fields up.
 */
abstract class BaseRemoteTopic(
    /**
     * unique identifier
     */
    var id: String,
    var type: String,
    var color: String,
    /**
     * title to display
     */
    var title: String
)
