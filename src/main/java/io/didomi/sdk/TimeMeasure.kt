/*
 * Logs wall-clock timings. start resets both marks, and each logElapsed reports the milliseconds
 * since the previous call and since start, then moves the last mark. Before start runs, both marks
 * are 0.
 */
package io.didomi.sdk

internal object TimeMeasure {

    val instance get() = this

    private var lastTime: Long = 0
    private var startTime: Long = 0

    internal fun logElapsed(message: String) {
        val now = System.currentTimeMillis()
        val totalElapsed = now - startTime
        val elapsed = now - lastTime
        Log.v("TIME MEASUREMENT - " + elapsed + "ms since last measure - " + totalElapsed + "ms since start" + " -- Log : " + message)
        lastTime = now
    }

    internal fun start(message: String = "Starting time measure") {
        startTime = System.currentTimeMillis()
        lastTime = startTime
        Log.v("TIME MEASUREMENT - $message")
    }
}
