package encoding;

import com.valtalia.enews.util.FileManager;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Where a file downloaded from a URL is kept: a file in the app's download folder whose name is
 * the URL, encoded so that it is a single valid file name.
 */
public final class UrlFileNameEncoder {
    private UrlFileNameEncoder() {
    }

    public static File encode(String url) {
        try {
            return FileManager.getInstance().getFile("files/" + URLEncoder.encode(url, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
