/*
 * Mutable holder pairing an SDK event type string with its content.
 */
package com.valtalia.enews.protocol

class CCIProtocolMessage(var sdkEventType: String, var content: String)
