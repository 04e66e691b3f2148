package com.ixtanix.android.vdarsdk.audio;

import android.os.AsyncTask;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;

/**
 * <pre>
 * A class whose role is to download a file from the web in an asynchronous manner.
 * This class is modular and works for any external resource as long as it is
 * filtered properly before calling the execute function.
 * This class has a listener that allows it to communicate when the download is completed.
 * This way, if a file is not immediately retrieved, the UI is not affected
 * and will keep updating properly.
 *
 * Potential sources of error include: this class has no Failsafe for when there
 * is no internet connection or if there is a mistake in the url domain.
 * This class does not verify the existence or correctness of the input argument.
 * </pre>
 */
public class DownloadResource extends AsyncTask<String, Void, Boolean> {
    /**
     * A weak reference keeps a pending download from holding the activity alive; if the activity
     * has been collected, no callback is made.
     */
    public WeakReference<AsyncTaskListener> weakListener;
    public String saveDir;
    public String imgName;
    private boolean downloadFailed;

    /**
     * Construct a DownloadResource AsyncTask with a given listener, save directory and resource name.
     *
     * The constructor needs to have the Listener to be able to pass information
     * back to the calling activity through the interface when the download is complete.
     * Calling the onTaskCompleted of the implemented interface here allows to
     * update whatever needs the downloaded resource.
     *
     * @param listener The AsyncTaskListener to call when the task is complete. AsyncTaskListener is an interface.
     * @param saveDir  The directory on the device where the downloaded file will be stored
     * @param imgName  The name of the stored file
     */
    public DownloadResource(AsyncTaskListener listener, String saveDir, String imgName) {
        this.weakListener = new WeakReference<>(listener);
        this.saveDir = saveDir;
        this.imgName = imgName;
    }

    /**
     * Downloads the file from a given URL to the filePath indicated
     *
     * @param url      URL to the file to be downloaded.
     * @param filePath the file path, including the name, where the stored file will be located.
     */
    private void downloadFile(URL url, String filePath) {
        InputStream input = null;
        OutputStream output = null;

        try {
            URLConnection urlConnection = url.openConnection();

            urlConnection.connect();

            // Download the file
            input = new BufferedInputStream(url.openStream());

            // The output is saved as a file in the filePath
            output = new FileOutputStream(filePath);

            byte data[] = new byte[1024];
            int count;
            // Copies in 1024-byte chunks until read returns -1 at end of stream.
            while ((count = input.read(data)) != -1) {
                output.write(data, 0, count);
            }

        } catch (IOException e) {
            // An I/O failure is recorded so the partly written file can be removed.
            downloadFailed = true;
            e.printStackTrace();
        } finally {
            try {
                if (output != null) {
                    // Buffered bytes are flushed before the file is closed.
                    output.flush();
                    output.close();
                }

                if (input != null) {
                    input.close();
                }
            } catch (IOException ioe) {
                ioe.printStackTrace();
            }
        }
    }

    /**
     * This block of code is launched on another thread in a 'sandboxed' way.
     * The content of this block cannot touch the UI elements. This is why when
     * downloading codes, it is set in a background thread.
     * The configuration of the asyncTask is such that it can allow one parameter in
     * and only one out, so the generic can be simplified
     *
     * @param strings Strings containing only the string for the URL in the URL form.
     * @return false if the download failed with an I/O error, true otherwise.
     */
    @Override
    public Boolean doInBackground(String... strings) {
        try {
            // Only the first argument is used; calling with no arguments throws
            // ArrayIndexOutOfBoundsException.
            URL url = new URL(strings[0]);
            // saveDir and imgName are joined with no separator, so saveDir must end with "/", as
            // the caller's does.
            downloadFile(url, saveDir + imgName);
            if (downloadFailed) {
                new File(saveDir + imgName).delete();
            }
        } catch (MalformedURLException ex) {
            ex.printStackTrace();
        }
        // Returns false when the download failed with an I/O error; the listener is then not called.
        return !downloadFailed;
    }

    //Overriding the onPostExecute method to add the callback
    @Override
    public void onPostExecute(Boolean aBoolean) {
        // AsyncTask runs this on the UI thread, so the listener may update views directly.
        AsyncTaskListener listener = weakListener.get();
        if (listener != null && Boolean.TRUE.equals(aBoolean)) {
            listener.onTaskCompleted();
        }
    }
}
