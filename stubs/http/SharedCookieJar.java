/*
 * Keeps one in-memory cookie list: a saved cookie replaces any with the same name, domain and
 * path, and expired cookies drop on each load.
 */
package http;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

/** Stand-in for the Smart AdServer SDK (not served by any registry): one cookie store shared by the SDK's http clients, kept in memory. */
public final class SharedCookieJar implements CookieJar {
    private static SharedCookieJar instance;
    private final List<Cookie> cookies = new ArrayList<>();

    public static synchronized SharedCookieJar getInstance() {
        if (instance == null) instance = new SharedCookieJar();
        return instance;
    }

    @Override
    public synchronized void saveFromResponse(HttpUrl url, List<Cookie> received) {
        for (Cookie cookie : received) {
            cookies.removeIf(c -> c.name().equals(cookie.name()) && c.domain().equals(cookie.domain()) && c.path().equals(cookie.path()));
            cookies.add(cookie);
        }
    }

    @Override
    public synchronized List<Cookie> loadForRequest(HttpUrl url) {
        long now = System.currentTimeMillis();
        List<Cookie> matching = new ArrayList<>();
        cookies.removeIf(c -> c.expiresAt() < now);
        for (Cookie cookie : cookies) {
            if (cookie.matches(url)) matching.add(cookie);
        }
        return matching;
    }
}
