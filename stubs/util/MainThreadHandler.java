package util;

import android.os.Handler;
import android.os.Looper;

/** Stand-in for the Smart AdServer SDK (not served by any registry): the handler of the main thread. */
public final class MainThreadHandler {
    private static Handler handler;

    private MainThreadHandler() {
    }

    public static synchronized Handler getHandler() {
        if (handler == null) handler = new Handler(Looper.getMainLooper());
        return handler;
    }
}
