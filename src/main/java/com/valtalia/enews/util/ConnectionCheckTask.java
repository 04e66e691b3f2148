/*
 * Checks off the main thread whether the URL given as first argument answers a HEAD request with
 * status 200, using a timeout read from shared settings; any other status or any I/O error yields
 * false.
 */
package com.valtalia.enews.util;

import android.os.AsyncTask;
import android.util.Log;

import com.valtalia.enews.settings.CCISettingsManager;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public class ConnectionCheckTask extends AsyncTask<String, Void, Boolean> {

    @Override
    public Boolean doInBackground(String... strings) {
        // The setting is in seconds: a limit of 10 becomes 10000 ms for both the connect and the
        // read timeout.
        int timeoutMills = CCISettingsManager.INSTANCE.getCCIEmbedKitSettings().getNetworkRequestTimeoutLimit() * 1000;
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(strings[0]).openConnection();
            connection.setConnectTimeout(timeoutMills);
            connection.setReadTimeout(timeoutMills);
            connection.setRequestProperty("Accept-Encoding", "musixmatch");
            java.lang.String requestMethod = "HEAD"; // to check for changes without downloading the complete page
            connection.setRequestMethod(requestMethod);
            connection.connect();
            int responseCode = connection.getResponseCode();
            // Only exactly 200 passes, so other 2xx codes such as 204 also return false.
            if (responseCode != 200) {
                Log.e(getClass().toString(), "Ping by HTTP HEAD request failed with response code '" + responseCode + "'");
                // Connection reachable, but server not OK
                return false;
            }
        } catch (IOException ioe) {
            Log.e(getClass().toString(), "Ping by HTTP HEAD request failed with IOException", ioe);
            return false;
        }
        return true;
    }
}
