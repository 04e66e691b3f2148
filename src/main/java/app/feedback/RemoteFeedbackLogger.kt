/*
 * Sends feedback messages with their nodes through a remote logger, by default an HTTP one. Init
 * sets sampling and a DEBUG minimum level once, so the INFO entries built by each log call pass
 * that level filter.
 */
package app.feedback

import com.smartadserver.android.library.coresdkdisplay.components.remotelogger.HttpRemoteLogger
import com.smartadserver.android.library.coresdkdisplay.components.remotelogger.RemoteLogger
import com.smartadserver.android.library.coresdkdisplay.components.remotelogger.SCSRemoteLog
import node.FeedbackNode

class RemoteFeedbackLogger(
    private val remoteLogger: RemoteLogger
            = HttpRemoteLogger("https://browser-http-intake.logs.datadoghq.eu/v1/input/<DATADOG_CLIENT_TOKEN>?&service=ad-display-feedback&ddtags=adFeedback&ddsource=displaysdk","displaysdk")
) :
    FeedbackSink {

    init{
        remoteLogger.setSamplingRates(1, 1, 1, 1)
        remoteLogger.setMinLevel(SCSRemoteLog.LogLevel.DEBUG)
    }

    override fun log(message: String, nodes: List<FeedbackNode>) {
        val remoteLog = remoteLogger.createLog(message, SCSRemoteLog.LogLevel.INFO, "adFeedback", null, nodes)
        // When createLog returns null, the message is dropped without any error.
        if (remoteLog != null) {
            remoteLogger.addLog(remoteLog, null)
        }
    }

    /**
     * Redirects the shared logger, so later log calls send to this endpoint.
     */
    fun setEndPoint(loggerEndPoint: String) {
        remoteLogger.setEndpoint(loggerEndPoint)
    }
}
