/*
 * Downloads one URL into a local file and reports the outcome as a success, not-modified or failed
 * result. A request resumes from the length of any file already on disk with a Range header, asks
 * for gzip only when starting afresh, and sends If-None-Match when an ETag is given. I/O errors
 * are retried up to three attempts with growing waits, while a rejected response code can instead
 * refresh headers through the header provider and restart the call. An instance keeps its read
 * buffer and auth-retry count across calls, so calls on one instance share that state.
 */
package com.valtalia.enews.protocol.http;

import android.util.Log;

import com.valtalia.enews.authentication.CCIAccessProtocolManager;
import com.valtalia.enews.settings.CCISettingsManager;
import com.valtalia.enews.util.FileManager;
import com.valtalia.enews.util.logger.TimberUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.Set;
import java.util.zip.GZIPInputStream;

public class HttpFileDownloader {

    public interface Result {}

    /**
     * data is never filled here; every success is built with null.
     */
    public class SuccesResult implements Result {
        public String eTag;
        public String mLastModified;
        public Object data;

        public SuccesResult (String eTag, String mLastModified, Object data) {
            this.eTag = eTag;
            this.mLastModified = mLastModified;
            this.data = data;
        }
    }

    public class NotModifiedResult implements Result {
        public int responseCode;

        public NotModifiedResult (int responseCode) {
            this.responseCode = responseCode;
        }

    }

    /**
     * responseCode is -1 for I/O failures and for the fallback at the end of get; exceptionMessage
     * is set only for I/O failures.
     */
    public class FailedResult implements Result {
        public String message;
        public String exceptionMessage;
        public int responseCode;

        public FailedResult (String message, int responseCode) {
            this.message = message;
            this.responseCode = responseCode;
        }

        public FailedResult (String message, int responseCode, String exceptionMessage) {
            this.message = message;
            this.responseCode = responseCode;
            this.exceptionMessage = exceptionMessage;
        }
    }


    private final static int MAX_DOWNLOAD_ATTEMPTS = 3;
    private final static int MAX_AUTH_RETRY_ATTEMPTS = 3;
    /**
     * Attempt n waits n times this before retrying: 5000 ms after the first failure and 10000 ms
     * after the second.
     */
    private final static long RETRY_INCREMENTAL_WAIT = 5000L; // 5 seconds more per attempt
    private static final int BUFFER_SIZE = 8192;
    /**
     * Shared by every call on this instance; two concurrent calls would write into the same array.
     */
    private byte[] buffer = new byte[BUFFER_SIZE];

    /**
     * Never reset, so over the instance's whole life at most two header refreshes happen: the
     * pre-increment lets the test pass for 1 and 2 and fail at 3.
     */
    private int authRetryAttempt;
    /**
     * The setting is multiplied by 1000 to give milliseconds and is read once, when the class is
     * first loaded; both connect and read timeouts use it.
     */
    private static final int HTTP_TIMEOUT = 1000*CCISettingsManager.INSTANCE.getCCIEmbedKitSettings().getNetworkRequestTimeoutLimit();


    public HttpFileDownloader() { this.authRetryAttempt = 0; }

    public Result get(final String refreshUrl, String requestUrl, Map<String, String> headers, File targetFile)  {
        // This overload sends no ETag and downloads through a temporary file.
        return get(refreshUrl, requestUrl,null,headers,targetFile,true);
    }

    /**
     *
     * @param refreshUrl
     * @param requestUrl
     * @param eTag
     * @param headers
     * @param targetFile
     * @return
     */
    public Result get(final String refreshUrl, String requestUrl, String eTag, Map<String, String> headers, File targetFile)  {
        // This overload writes straight into the target file, which is deleted first.
        return get(refreshUrl, requestUrl, eTag,headers,targetFile,false);
    }

    /**
     * Gets file for given requestUrl and stores it in targetFile (uses resume if possible).
     * @param refreshUrl - passed to the header provider when the headers are refreshed
     * @param eTag - optional
     * @param headers - optional
     * @param targetFile - required
     * @param useTempFile Specifies whether a temporary file should be used
     *                    (useful when file is downloaded in chunks)
     * @return Result.Success, Result.NotModified or Result.Failed
     */
    public Result get(final String refreshUrl, String requestUrl, String eTag, Map<String, String> headers, File targetFile, boolean useTempFile)  {
        boolean doDownload = true;

        File downloadFile = targetFile;
        // A temp file left by an earlier failed call is not deleted, so its bytes are resumed
        // rather than fetched again.
        if (useTempFile){
            downloadFile = FileManager.getInstance().getTempFile(targetFile); //download into a temporary file
        } else {
            // Deleting here means no stale target is resumed; only bytes written by a failed
            // attempt inside this call can be.
            targetFile.delete();
        }

        downloadFile.getParentFile().mkdirs();

        // The loop repeats only when the IOException handler sets doDownload; every other path
        // returns.
        for (int downloadAttempt = 0; doDownload; downloadAttempt++) {
            FileOutputStream output = null;
            InputStream input = null;
            doDownload = false;

            URL url = null;
            try {
                url = new URL(requestUrl);

                HttpURLConnection connection = (HttpURLConnection) url.openConnection();

                // A resumed range must be counted in the same bytes that are on disk, so no gzip then.
                connection.setRequestProperty("Accept-Encoding", downloadFile.exists() ? "identity" : "gzip");

                // With a matching ETag the server can answer 304, returned below as
                // NotModifiedResult.
                if (eTag != null) {
                    connection.setRequestProperty("If-None-Match", eTag);
                }

                connection.setConnectTimeout(HTTP_TIMEOUT);
                connection.setReadTimeout(HTTP_TIMEOUT);
                connection.setRequestMethod("GET");

                if (downloadFile.exists()) {
                    // For example, 4096 bytes on disk gives the header bytes=4096-, asking for the
                    // rest of the file.
                    String range = "bytes=" + downloadFile.length() + "-";
                    connection.setRequestProperty("Range", range);
                }

                /**
                 * support for header retrieval from Provider
                 */
                if (headers != null && !headers.isEmpty()) {
                    Set<Map.Entry<String, String>> entries = headers.entrySet();
                    for (Map.Entry<String, String> entry : entries) {
                        connection.setRequestProperty(entry.getKey(), entry.getValue());
                    }
                }


                connection.connect();

                int responseCode = connection.getResponseCode();

                // Returned before anything is written; with useTempFile false the target was
                // already deleted.
                if (responseCode == HttpURLConnection.HTTP_NOT_MODIFIED) {
                    return new NotModifiedResult(responseCode);
                }

                // 200 is accepted always and 206 only when resuming; a 206 for a request sent
                // without Range counts as a failure.
                if (!(responseCode == HttpURLConnection.HTTP_OK || (downloadFile.exists() &&  responseCode == HttpURLConnection.HTTP_PARTIAL))) {
                    String message = "HTTP request failed with response code=" + connection.getResponseCode() + ": " + url;
                    timber.log.Timber.d(TimberUtils.processTimberLogMessage(message));
                    //At this point its possible that the access token was expired. Lets refresh and try again
                    if ( (CCIAccessProtocolManager.INSTANCE.getHeaderProvider() != null) && (CCISettingsManager.INSTANCE.getCCIEmbedKitSettings().getResponseCodesForAuthRetry().length > 0) && ((++authRetryAttempt) < MAX_AUTH_RETRY_ATTEMPTS) ){
                        headers = CCIAccessProtocolManager.INSTANCE.getHeaderProvider().refreshHeaders(refreshUrl);
                        // The restart is a fresh recursive call with the refreshed headers,
                        // sharing this instance's auth-retry count and so ending after at most two
                        // refreshes.
                        return get(refreshUrl, requestUrl, eTag,headers,targetFile,useTempFile);
                    }
                    return new FailedResult(message, responseCode);
                }

                // -1 when the server sends no length, which turns off the size check below.
                long expectedFileSize = connection.getContentLength();

                if ("gzip".equalsIgnoreCase(connection.getHeaderField("Content-Encoding"))) {
                    // The test reduces to chunked or a positive length; a gzip body of unknown or
                    // zero length without chunking is read raw, since GZIPInputStream reads the
                    // gzip header in its constructor and fails on an empty stream.
                    if ("chunked".equals(connection.getHeaderField("Transfer-Encoding")) || ("chunked".equals(connection.getHeaderField("Transfer-Encoding")) == false && connection.getContentLength() > 0)) {
                        input = new GZIPInputStream(connection.getInputStream(), 8192);
                    } else {
                        // Don't use gzip wrapper when no data to decompress
                        input = connection.getInputStream();
                    }
                } else {
                    input = connection.getInputStream();
                }
                // Appends only on a partial response, so resumed bytes go after the existing ones.
                output = new FileOutputStream(downloadFile, responseCode == HttpURLConnection.HTTP_PARTIAL);

                int read;
                while (true) {
                    read = 0;
                    // Fills the whole buffer before writing, and a short fill means end of stream:
                    // 20000 bytes are written as 8192, 8192 and 3616, while a length that is an
                    // exact multiple of 8192 ends with one empty write.
                    while (read < BUFFER_SIZE) {
                        int delta = input.read(buffer, read, BUFFER_SIZE - read);
                        if (delta > -1) {
                            read += delta;
                        } else {
                            break;
                        }
                    }
                    output.write(buffer, 0, read);
                    if (read < BUFFER_SIZE) {
                        break;
                    }
                }

                // Closed before measuring so all bytes are on disk; the finally block closes them
                // again.
                input.close();
                output.close();

                long downloadedFileSize = downloadFile.length();

                // A mismatch is only logged; the download still counts as a success.
                if ((expectedFileSize > 0) && (downloadedFileSize != expectedFileSize)) {
                    String msg = "Downloaded file size mismatch - " + targetFile.getName() + " Expected: " + expectedFileSize + ", Got: " + downloadedFileSize;
                    timber.log.Timber.d(TimberUtils.processTimberLogMessage(msg));
                }

                // The server's new ETag and Last-Modified values are handed back for the caller's
                // next conditional request.
                eTag = connection.getHeaderField("Etag");
                String mLastModified = connection.getHeaderField("Last-Modified");
                targetFile.getParentFile().mkdirs();
                // The temp file is moved into place only after the whole body is written, so a
                // partial body stays under the temp name.
                if (downloadFile != targetFile) {
                    downloadFile.renameTo(targetFile);
                }

                return new SuccesResult(eTag, mLastModified, null);

            } catch (IOException e) {
                // an invalid URL is not retried
                doDownload = url != null && (downloadAttempt + 1) < MAX_DOWNLOAD_ATTEMPTS;
                if (doDownload) {
                    // Attempt 0 waits 5000 ms and attempt 1 waits 10000 ms; the value is in
                    // milliseconds.
                    long delay = (downloadAttempt + 1) * RETRY_INCREMENTAL_WAIT;
                    Log.e(this.getClass().toString(), "Retrying in " + delay + " seconds to download after something went wrong with attempt " + (downloadAttempt + 1) + " out of " + MAX_DOWNLOAD_ATTEMPTS, e);
                    try {
                        Thread.sleep(delay);
                    } catch (InterruptedException ie) {
                        // An interrupt during the wait ends retrying and falls through to the
                        // failure result.
                        doDownload = false;
                    }
                }
                if (!doDownload) {
                    // With a temp file the partial bytes are kept so a later call can resume them;
                    // without one the target is removed.
                    if (!useTempFile) {targetFile.delete();}
                    Log.e(this.getClass().toString(), "Something went wrong while downloading and storing", e);
                    return new FailedResult("Something went wrong while downloading and storing: " + e.getMessage(), -1, e.toString());
                }
            } finally {
                try {
                    if (input != null) {
                        input.close();
                    }
                    if (output != null) {
                        output.close();
                    }
                } catch (final IOException ioe) {
                }
            }
        }
        // Only reached if the loop ends without returning, which the handler above avoids by
        // returning whenever it stops retrying.
        return new FailedResult("Something went wrong in the internal logic, should not be possible!", -1);
    }
}
