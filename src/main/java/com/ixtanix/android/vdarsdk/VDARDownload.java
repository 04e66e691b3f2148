package com.ixtanix.android.vdarsdk;

import com.ixtanix.android.vdarsdk.jni.SDKController;
import com.ixtanix.android.vdarsdk.jni.StringStringMap;
import com.ixtanix.android.vdarsdk.jni.StringStringMapIterator;
import com.ixtanix.android.vdarsdk.jni.StringStringMapIteratorElement;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Downloads data from the web.
 */
public abstract class VDARDownload extends Observable implements Runnable {
    // Max size of download buffer.

    public static final int MAX_BUFFER_SIZE = 8096;

    // Status names.
    public static final String STATUSES[] = {"Downloading", "Paused", "Complete", "Cancelled", "Error"};

    // Download status constants.
    public static final int DOWNLOADING = 0;
    /**
     * These values index STATUSES, for example ERROR = 4 gives "Error".
     */
    public static final int COMPLETE = 2;
    public static final int CANCELLED = 3;
    public static final int ERROR = 4;
    // Download status
    public int status;
    
    // Number of bytes downloaded so far.
    public AtomicInteger downloaded;

    // Content length of download.
    public int size;

    // Download URL.
    public URL url;

    // Error message
    public String errorMessage = null;

    // HTTP Headers
    public HashMap<String, String> headers = null;

    // Server status code
    public int serverCode;

    public int getServerStatusCode() {
        return serverCode;
    }


    // Get size of download in bytes.
    public int getSize() {
        return size;
    }

    // Get download progress as a percentage.
    public float getProgress() {
        // Bytes so far over size, as a percentage: 2048 of 8192 bytes gives 25.0.
        return ((float)downloaded.intValue() / size) * 100;
    }

    // Get current download status.
    public int getStatus() {
        return status;
    }

    // Get download URL.
    public String getUrl() {
        return url.toString();
    }

    public String getErrorMessage() {
        return this.errorMessage;
    }

    /**
     * Returns the content of the page as a String object.
     * This method will only return a non-null value if status == COMPLETE
     * and if no fatal error occurred.
     * @return The page content, as a String
     */
    public abstract String getContentAsString();

    /**
     * Returns the content of the page as a byte array.
     * This method will only return a non-null value if status == COMPLETE
     * and if no fatal error occurred.
     * @return The page content, as a byte array
     */
    public abstract byte[] getContent();

    /**
     * Cancels the download
     */
    abstract public void cancel();


    /**
     * No output file is given, so the content is kept in memory.
     */
    public static VDARDownload createDownloader(URL url, Map<String, String> params, Observer observer) {
        return createDownloader( url,  params,  null,  observer);
    }

    public static VDARDownload createDownloader(URL url, Observer observer) {
        return createDownloader( url,  null,  null,  observer);
    }

    public static VDARDownload createDownloader(URL url, Map<String, String> params, File outputFile, Observer observer) {

        // The constructor already queues the download, so the observer may be notified before this
        // method returns.
        return new VDARDownloadURLConnection(url, params, outputFile, observer);

    }


    /**
     * Uses DEFAULT_TIMEOUT, 30000 ms, for both connect and read.
     */
    public static VDARDownload createDownloader(URL url, InputStream data, int postDataLength, String httpMethod, HashMap<String, String> headers, Observer observer) {
        return createDownloader(  url, data, postDataLength,  httpMethod, headers, observer, VDARDownloadURLConnection.DEFAULT_TIMEOUT);
    }

    public static VDARDownload createDownloader(URL url, InputStream data, int postDataLength, String httpMethod, HashMap<String, String> headers, Observer observer, int timeout) {
        return new VDARDownloadURLConnection( url, data, postDataLength,  httpMethod, headers, observer, timeout);
    }

    public static VDARDownload createDownloader(URL url, String json, Observer observer)  {

        Charset UTF8 = Charset.forName("UTF-8");

        // The length sent is the byte count, not the char count: "é" is 1 char but 2 UTF-8 bytes.
        byte[] input = json.getBytes(UTF8);
        InputStream inputStream = new ByteArrayInputStream(input);

        // Headers and method for post request
        HashMap<String, String> headers = new HashMap<String, String>();
        headers.put("Content-Type", "application/json");

        return VDARDownload.createDownloader(url, inputStream, input.length, "POST", headers, observer);

    }



    public VDARDownload(URL url, Map<String, String> params, File outputStream, Observer observer) {
    }

    public VDARDownload(URL url, InputStream data, Observer observer) {
    }

    public VDARDownload(URL url, Map<String, String> params, Observer observer) {
        this(url, params, null, observer);
    }

    public VDARDownload(URL url, Observer observer) {
        this(url, null, null, observer);
    }

    /**
     * Fill header array from native
     */
    public void fillHeaders() {

        // Without a controller the headers are left unchanged, possibly null.
        if (VDARSDKController.getInstance() == null) {
            // We don't have a controller for the moment
            return;
        }

        // The map is only created when none was supplied. Otherwise native headers are added into
        // the existing map.
        if (headers == null) {
            headers = new HashMap<String, String>(5);
        }

        StringStringMap mheaders = new StringStringMap();
        SDKController.getHeadersForRessourceLoader(mheaders);

        StringStringMapIterator iter = mheaders.iterator();

        while (iter.hasNext()) {
            // Loop through each element
            StringStringMapIteratorElement param = iter.next();
            // put replaces an entry of the same name, so native headers override headers given by
            // the caller.
            headers.put(param.getKey(), param.getValue());
        }
    }

}
