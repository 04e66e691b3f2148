package com.valtalia.enews.authentication

/**
 * The app's handler for purchase requests from the access dialog (held by CCIAccessProtocolManager).
 */
interface CCIAccessRequestHandlerCallback
