package app.feedback

import com.smartadserver.android.library.coresdkdisplay.components.remotelogger.SCSRemoteLog
import com.smartadserver.android.library.coresdkdisplay.components.remotelogger.a_2
import com.smartadserver.android.library.coresdkdisplay.components.remotelogger.b_2
import node.FeedbackNode

class RemoteFeedbackLogger(
    private val remoteLogger: b_2
            = a_2("https://browser-http-intake.logs.datadoghq.eu/v1/input/<DATADOG_CLIENT_TOKEN>?&service=ad-display-feedback&ddtags=adFeedback&ddsource=displaysdk","displaysdk")
) :
    FeedbackSink {

    /**
     * Runs once per instance, so the logger is configured, including the DEBUG level, before any
     * log call.
     */
    init{
        remoteLogger.e(1, 1, 1, 1)
        remoteLogger.c(SCSRemoteLog.LogLevel.DEBUG)
    }

    override fun log(message: String, nodes: List<FeedbackNode>) {
        // Logged at INFO under the adFeedback category; a null result means nothing is sent.
        val remoteLog = remoteLogger.a(message, SCSRemoteLog.LogLevel.INFO, "adFeedback", null, nodes)
        if (remoteLog != null) {
            remoteLogger.d(remoteLog, null)
        }
    }

    fun setEndPoint(loggerEndPoint: String) {
        remoteLogger.b(loggerEndPoint)
    }
}
