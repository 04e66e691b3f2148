/*
 * Builds prefixed, timestamped log lines, keeps them in a shared buffer, and flushes that buffer
 * as the message of the next logged exception. processTimberLogMessage adds each line to the
 * buffer. logExceptionWithMessage empties the buffer under its lock and hands the contents to
 * Timber.
 */
package com.valtalia.enews.util.logger

import java.text.SimpleDateFormat
import java.util.Date
import timber.log.Timber

object TimberUtils {

    // Adding date and time to each log message
    val dateFormat = SimpleDateFormat("H:mm:ss:SSS")

    // Buffer of log messages, sent along with the next logged exception
    @JvmStatic
    var allLogs = StringBuffer("")

    @JvmStatic
    fun configTimber() {
    }

    @JvmStatic
    fun logExceptionWithMessage(exception: Exception, message: String = "") {
        if (message.isNotEmpty()) {
            processTimberLogMessage(message)
        }
        val buffer = allLogs
        // Reading and clearing under one lock keeps a line appended by another thread from being
        // dropped between the two steps.
        val logMessages = synchronized(buffer) {
            val snapshot = buffer.toString()
            buffer.setLength(0)
            snapshot
        }
        Timber.e(exception, logMessages)
    }

    @JvmStatic
    fun processTimberLogMessage(message: String): String {
        // SimpleDateFormat is not thread-safe, so formatting takes its lock. Lines come out as,
        // e.g., "NEWSAPP_LOG - 9:05:03:007 : text".
        val logMessage = "${ILoggingConstants.STIBO_DX_LOG_MSG_PREFIX} - ${synchronized(dateFormat) { dateFormat.format(Date()) }} : $message"
        allLogs.append(logMessage + System.lineSeparator())
        return logMessage
    }

    @JvmStatic
    fun sendAndProcessLogMessage(message: String){
        val logMessage = processTimberLogMessage(message)
        Timber.e(logMessage)
    }

    /**
     * Same format as processTimberLogMessage, but the line is not added to the buffer.
     */
    fun prepareLog(log: String): String{
        return "${ILoggingConstants.STIBO_DX_LOG_MSG_PREFIX} - ${synchronized(dateFormat) { dateFormat.format(Date()) }} : $log"
    }
}
