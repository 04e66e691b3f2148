/*
 * Holds the marker that TimberUtils stamps on messages and the logging tree filters by.
 */
package com.valtalia.enews.util.logger

interface ILoggingConstants {
    companion object{
        const val STIBO_DX_LOG_MSG_PREFIX = "NEWSAPP_LOG"
    }
}
