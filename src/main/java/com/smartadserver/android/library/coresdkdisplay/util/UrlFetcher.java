package com.smartadserver.android.library.coresdkdisplay.util;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

/**
 * Returns null when the connection cannot be opened. A read error returns the bytes collected so
 * far. Bytes are decoded with the platform default charset.
 */
public abstract class UrlFetcher {

    /**
     * Fetch the content of a URL as a string.
     */
    public static String fetch(URL url) {
        return fetchAndCaptureUrl(url, null);
    }

    /**
     * Fetch the content of a URL as a string. If capturedUrlArray is not empty,
     * its first slot receives the final url of the connection.
     */
    public static String fetchAndCaptureUrl(URL url, String[] capturedUrlArray) {

        String result = null;

        ByteArrayOutputStream bios = null;
        BufferedInputStream bis = null;

        try {
            // open a connection
            URLConnection connection = url.openConnection();

            // get the server's input stream from the connection
            InputStream is = connection.getInputStream();

            // if capturedUrlArray is provided, put the (final) captured url in the first slot.
            if (capturedUrlArray != null && capturedUrlArray.length > 0) {
                // Read after getInputStream, so it holds the URL the connection ended on, which
                // can differ from the requested one after redirects.
                capturedUrlArray[0] = connection.getURL().toString();
            }

            // wrap the server's input stream into a buffered stream
            bis = new BufferedInputStream(is, 4096);

            // create a writer to collect incoming data
            bios = new ByteArrayOutputStream(4096);
            int count = 0;

            // create a byte buffer for input data block
            byte[] buffer = new byte[4096];

            // count starts at 0, so the first write adds nothing. The loop ends when read returns
            // -1 at end of stream.
            while (count != -1) {
                // write all bytes from the input stream / buffer
                bios.write(buffer, 0, count);

                // read the next byte block
                count = bis.read(buffer);
            }

            // convert the collected data into a byte array and create a string response with it
            result = bios.toString();
            bios.close();
            bis.close();
        } catch (IOException ignored) {
            // give up, keeping the data collected so far
            if (bios != null) {
                result = bios.toString();
            }
        }
        finally {
            try {
                // Both streams may already be closed on the success path; closing them again is
                // harmless, and any error from it is ignored.
                if (bios != null) { bios.close(); }
                if (bis != null) {  bis.close(); }
            } catch (IOException ignored1) {
            }
        }

        return result;
    }
}
