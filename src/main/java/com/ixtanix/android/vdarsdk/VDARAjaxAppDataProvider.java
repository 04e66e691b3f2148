package com.ixtanix.android.vdarsdk;

/**
 * Answers the data requests that AR content sends to the app (by app id, with the request data).
 * The base provider has no data and answers null.
 */
public class VDARAjaxAppDataProvider {
    public String produceDataForAppAjaxRequest(String appID, String data) {
        return null;
    }
}
