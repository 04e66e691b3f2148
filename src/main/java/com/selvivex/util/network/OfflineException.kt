/*
 * IOException subtype that OfflineCheckInterceptor throws when no network is connected.
 */
package com.selvivex.util.network

import java.io.IOException

class OfflineException(message: String) : IOException(message)
