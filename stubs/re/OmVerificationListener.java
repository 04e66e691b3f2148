package re;

import com.smartadserver.android.library.coresdkdisplay.components.remotelogger.node.SCSLogOpenMeasurementNode;

/** Stand-in for the Smart AdServer SDK (not served by any registry): hears of Open Measurement errors and ids to log them. */
public interface OmVerificationListener {
    void logOpenMeasurementError(Exception exception, String partnerName, String partnerVersion, SCSLogOpenMeasurementNode.ImplementationType implementationType);

    void logOpenMeasurementIdInfo(String partnerName, String partnerVersion, SCSLogOpenMeasurementNode.ImplementationType implementationType);
}
