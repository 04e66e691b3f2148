package com.ixtanix.android.vdarsdk;

import android.util.Log;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.Observer;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Downloads data from the web, using HttpURLConnection
 */
public class VDARDownloadURLConnection extends VDARDownload {
    public static final String TAG = "VDARDownload";
    /**
     * Milliseconds, applied to both connect and read.
     */
    public static final int DEFAULT_TIMEOUT = 30000;

    // Maximum time (in ms) for connect and read
    public int timeout = 30000;

    // For a POST, data to send
    public Map<String, String> postData = null;
    public InputStream postDataStr = null;

    // Path to output file, null if we don't want to store the file
    public File outputFile = null;

    public int postDataLength = 0;

    // Stream (in memory) to store the file to download
    public ByteArrayOutputStream outputBuf = null;

    public String httpMethod = "GET";


    /**
     * Thread pool for downloads.
     */
    public static final ThreadPoolExecutor threadPool = new ThreadPoolExecutor(1, 5, 5000, TimeUnit.MILLISECONDS, new LinkedBlockingQueue());
    static {
        // Because the queue is unbounded, new tasks wait in it instead of adding threads.
        // Downloads therefore run one after another on a single thread, in submission order.
        threadPool.setThreadFactory(new ThreadFactory() {
            @Override
            public Thread newThread(Runnable runnable) {
                Thread thread = Executors.defaultThreadFactory().newThread(runnable);
                thread.setName("VDARDownloadURLConnection");
                return thread;
            }
        });
        // The idle thread exits after 5000 ms, so the pool holds no thread while nothing is
        // queued.
        threadPool.allowCoreThreadTimeOut(true);
    }


    public VDARDownloadURLConnection(URL url, Map<String, String> postData_, File outputFile_, Observer observer) {
        super(url, postData_, outputFile_, observer);

        // Checking for params, if given set method to post.
        if (postData_ != null && postData_.size() > 0 && !httpMethod.equals("PUT") && !httpMethod.equals("POST")) {
            // Default : the download method should be POST
            httpMethod = "POST";
        }

        // The observer is added before the task is queued, so it sees every state change.
        if (observer != null) {
            this.addObserver(observer);
        }
        postData = postData_;
        outputFile = outputFile_;
        this.url = url;
        // -1 means unknown until a Content-Length above 1 is read in run().
        size = -1;
        downloaded = new AtomicInteger(0);
        status = DOWNLOADING;
        // With no output file, the body is collected here, and getContent reads it back.
        if (outputFile == null) {
            outputBuf = new ByteArrayOutputStream();
        }
        // Headers must be complete before download() queues run().
        fillHeaders();
        download();
    }


    /**
     * Use this constructor if you want to provide your own headers or
     * change the http method
     *
     * @param url
     * @param data input pipe of data to send via POST
     * @param httpMethod
     * @param headers
     * @param observer
     */
    public VDARDownloadURLConnection(URL url, InputStream data, int postDataLength, String httpMethod, HashMap<String, String> headers, Observer observer, int timeout) {
        super(url, data, observer);


        if (observer != null) {
            this.addObserver(observer);
        }

        this.postDataLength = postDataLength;



        // This constructor always keeps the response in memory.
        outputFile = null;
        this.httpMethod = httpMethod;
        postDataStr = data;
        // The caller's map object is kept, so fillHeaders below adds native headers into that same
        // map.
        this.headers = headers;


        this.url = url;
        this.timeout = timeout;
        size = -1;
        downloaded = new AtomicInteger(0);
        status = DOWNLOADING;

        // Checking for params, if given set method to post.
        if (postDataLength > 0 && !httpMethod.equals("PUT") && !httpMethod.equals("POST") ) {
            // Default : the download method should be POST
            this.httpMethod = "POST";
        }

        // outputFile was just set to null, so this buffer is always created here.
        if (outputFile == null) {
            outputBuf = new ByteArrayOutputStream();
        }

        fillHeaders();
        download();
    }





    // Start downloading.
    private void download() {
        // Run the download on the thread pool.
        threadPool.execute(this);
    }

    // Notify observers that this download's status has changed.
    private void stateChanged() {
        setChanged();
        notifyObservers();
    }

    // Mark this download as having an error.
    private void error() {
        status = VDARDownload.ERROR;
        stateChanged();
    }

    /**
     * Cancels the download
     */
    @Override
    public void cancel() {
        // Only sets the flag. The read loop in run() checks status before each buffer and stops,
        // leaving CANCELLED in place.
        status = VDARDownload.CANCELLED;
        stateChanged();
    }

    /**
     * Returns the content of the page as a String object.
     * This method will only return a non-null value if status == COMPLETE
     * and if no fatal error occurred.
     * @return The page content, as a String
     */
    public String getContentAsString() {
        if (status != COMPLETE) {
            return null;
        } else {
            if (outputBuf != null) {
                // Decoded with the platform default charset.
                return new String(outputBuf.toByteArray());
            } else {
                // Maybe the file was downloaded to disk and we can't retrieve data
                return null;
            }
        }
    }

    /**
     * Returns the content of the page as a byte array.
     * This method will only return a non-null value if status == COMPLETE
     * and if no fatal error occurred.
     * @return The page content, as a byte array
     */
    public byte[] getContent() {
        if (status != COMPLETE) {
            return null;
        } else {
            if (outputBuf != null) {
                return outputBuf.toByteArray();
            } else {
                // Maybe the file was downloaded to disk and we can't retrieve data
                return null;
            }
        }
    }

    // Download file.
    public void run() {
        HttpURLConnection conn = null;

        try {
            conn = (HttpURLConnection) url.openConnection();
        } catch (IOException e) {
            VDARSDKController.log(Log.ERROR, TAG, Log.getStackTraceString(e));
            errorMessage = e.getMessage();
            error();
            return;
        }

        InputStream stream = null;
        RandomAccessFile file = null;

        try {
            int numIterations = 0;
            // Each pass follows one 301, 302 or 303 response by opening a new connection. There
            // are at most 5 passes.
            while (numIterations < 5) {
                conn.setInstanceFollowRedirects(true);

                // Set metadata
                conn.setDoInput(true);
                if (httpMethod.equals("PUT")) {
                    // Setup for a HTTP PUT request.
                    conn.setRequestMethod("PUT");

                } else if (httpMethod.equals("DELETE")) {
                    // Setup for a HTTP DELETE request.
                    conn.setRequestMethod("DELETE");
                }

                else if (httpMethod.equals("HEAD")) {
                    // Setup for HTTP HEAD request
                    conn.setRequestMethod("HEAD");
                    // HEAD has no response body, but input stays on: getInputStream below needs it.
                    conn.setDoInput(true);
                } else if (httpMethod.equals("GET")){
                    // Setup for a GET request
                    conn.setRequestMethod("GET");
                } else if (httpMethod.equals("POST")){
                    conn.setRequestMethod("POST");
                } else {
                    // Any other method name is sent as POST.
                    conn.setRequestMethod("POST");
                }

                // Set timeouts
                conn.setConnectTimeout(timeout);
                conn.setReadTimeout(timeout);

                if (headers != null) {
                    for (Map.Entry<String, String> entry : headers.entrySet()) {
                        conn.setRequestProperty(entry.getKey(), entry.getValue());
                    }
                }


                // If both are set, the form map is sent and the stream is ignored.
                if (postData != null || postDataStr != null) {
                    if (postData != null) {
                        // Add the post values.
                        StringBuilder postContent = new StringBuilder();
                        boolean first = true;
                        for (String key : postData.keySet()) {
                            if (first) {
                                first = false;
                            } else {
                                postContent.append("&");
                            }
                            // Pairs are joined with "&" and encoded: {a: "x y"} gives a=x+y.
                            postContent.append(URLEncoder.encode(key, "UTF-8")).append("=").append(URLEncoder.encode(postData.get(key), "UTF-8"));
                        }
                        byte[] postDataBytes = postContent.toString().getBytes("UTF-8");
                        conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");

                        // The length is the encoded byte count, so the body streams without
                        // buffering.
                        conn.setFixedLengthStreamingMode(postDataBytes.length);
                        conn.setDoOutput(true);
                        OutputStream os = new BufferedOutputStream(conn.getOutputStream());
                        os.write(postDataBytes);
                        os.close();
                    } else if (postDataStr != null){
                        conn.setRequestProperty("Content-Length", Integer.toString(postDataLength));
                        conn.setFixedLengthStreamingMode(postDataLength);
                        conn.setDoOutput(true);

                        OutputStream out = new BufferedOutputStream(conn.getOutputStream());
                        byte [] buffer = new byte[4096];
                        int leftLen = 0;
                        int tot = 0;
                        // Stops early if the stream ends before postDataLength bytes.
                        while (tot < postDataLength) {
                            leftLen = postDataStr.read(buffer);
                            if (leftLen < 0) {
                                break;
                            }
                            out.write(buffer, 0, leftLen);
                            tot += leftLen;
                        }
                        out.close();
                    }


                }

                // HttpURLConnection throws IOException here for 4xx and 5xx statuses, which the
                // IOException handler below deals with.
                stream = conn.getInputStream();

                serverCode = conn.getResponseCode();

                // Automatic redirects do not switch protocol, for example http to https, so these
                // codes are followed by hand. Set-Cookie is carried over as Cookie.
                if ((serverCode == HttpURLConnection.HTTP_MOVED_PERM || serverCode == HttpURLConnection.HTTP_MOVED_TEMP || serverCode == HttpURLConnection.HTTP_SEE_OTHER)) {
                    // Add a retry
                    String location = conn.getHeaderField("Location");
                    if (location != null) {
                        String cookies = conn.getHeaderField( "Set-Cookie" );
                        try {
                            conn = (HttpURLConnection) new URL(location).openConnection();
                        } catch (IOException e) {
                            VDARSDKController.log(Log.ERROR, TAG, Log.getStackTraceString(e));
                            errorMessage = e.getMessage();
                            error();
                            return;
                        }
                        if( cookies != null ){
                            conn.setRequestProperty( "Cookie", cookies );
                        }
                        numIterations++;
                        // The old stream is closed before the next pass replaces it.
                        if (stream != null) {
                            try {
                                stream.close();
                            } catch (Exception e) {}

                        }

                        continue;
                    }

                }

                // Any non-2xx code fails, including a redirect that has no Location header.
                if (serverCode / 100 != 2) {
                    errorMessage = "Server error " + serverCode;
                    error();
                    return;
                }


                // Set the size for this download if it
                // hasn't been already set.
                int contentLength = conn.getHeaderFieldInt("Content-Length", -1);
                // Retries the lookup with the lowercase spelling.
                if (contentLength <= 0) {
                    contentLength = conn.getHeaderFieldInt("Content-length", -1);
                }
                // size is only set once, and only from a length above 1. Otherwise it stays -1.
                if (size == -1 && contentLength > 1) {
                    size = contentLength;
                    stateChanged();
                }



                if (outputFile != null) {
                    // Open file and seek to its start.
                    file = new RandomAccessFile(outputFile, "rw");
                    // Writing starts at offset 0.
                    file.seek(0);
                    file.setLength(0);
                }

                // Download the file.
                byte buffer[] = new byte[MAX_BUFFER_SIZE];
                int read;
                // status is rechecked before each read so cancel() stops the loop. Observers are
                // notified after every chunk.
                while (status == DOWNLOADING && ((read = stream.read(buffer))
                        != -1)) {
                    if (outputFile != null) {
                        file.write(buffer, 0, read);
                    } else {
                        outputBuf.write(buffer, 0, read);
                    }
                    downloaded.addAndGet(read);
                    stateChanged();
                }

                stream.close();
                stream = null;

                // Change status to complete if this point was reached
                // because downloading has finished.
                if (status == DOWNLOADING) {
                    status = COMPLETE;
                    stateChanged();
                }

                // We're done.
                return;


            }
            errorMessage = "Too many redirects";
            error();
        } catch (IOException e) {
            VDARSDKController.log(Log.ERROR, TAG, Log.getStackTraceString(e));

            if (conn != null) {
                try {
                    // The code is kept for getServerStatusCode. The error body is read to the end
                    // and closed so the connection can be reused.
                    serverCode = conn.getResponseCode();

                    InputStream errorStream = conn.getErrorStream();
                    if (errorStream != null) {

                        // Read stream to nothing
                        byte[] buffer = new byte[4096];
                        int len = 0;

                        while ((len = errorStream.read(buffer)) > 0) {};
                        errorStream.close();
                    }
                } catch (IOException e2) {}
            }

            errorMessage = e.getMessage();
            error();
        } catch (Exception e) {
            // Any other failure, for example a runtime exception from the stream, also ends as
            // ERROR.
            VDARSDKController.log(Log.ERROR, TAG, Log.getStackTraceString(e));
            errorMessage = e.getMessage();
            error();
        } finally {
            if (conn != null) {
                // Runs on every exit, including the early returns above.
                conn.disconnect();
            }
            if (file != null) {
                try {
                    file.close();
                } catch (Exception e) {}

            }
            if (stream != null) {
                try {
                    stream.close();
                }
                catch (Exception e) {}

            }
        }
    }
}
