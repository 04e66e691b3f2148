package standin;

import com.sun.net.httpserver.HttpExchange;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import stubserver.StubServers;

/**
 * Stand-in for the internet hosts of the outside services (the hosts the code's URLs name): a
 * request/response face on {@link StubServers}, which listens on this machine for every host of
 * stubs/hosts. Each request is handed to the handler registered for its host.
 */
public final class StandInHttps {

    /** One HTTP request as received. */
    public static final class Request {
        public final String method;
        public final String host;
        /** Path with query, e.g. "/appcfg.php". */
        public final String path;
        /** Header names in lower case. */
        public final Map<String, String> headers;
        public final byte[] body;

        Request(String method, String host, String path, Map<String, String> headers, byte[] body) {
            this.method = method;
            this.host = host;
            this.path = path;
            this.headers = headers;
            this.body = body;
        }

        public String bodyText() {
            return new String(body, StandardCharsets.UTF_8);
        }
    }

    /** The answer to a request. */
    public static final class Response {
        public final int code;
        public final Map<String, String> headers = new LinkedHashMap<>();
        public final byte[] body;

        public Response(int code, String contentType, String body) {
            this.code = code;
            this.body = body == null ? new byte[0] : body.getBytes(StandardCharsets.UTF_8);
            if (contentType != null) headers.put("Content-Type", contentType);
        }

        public Response header(String name, String value) {
            headers.put(name, value);
            return this;
        }
    }

    public interface Handler {
        Response handle(Request request) throws IOException;
    }

    private static StandInHttps instance;

    private StandInHttps() {
    }

    /** The JVM's one stand-in front, started on first use. */
    public static synchronized StandInHttps get() {
        if (instance == null) {
            try {
                StubServers.start();
            } catch (Exception e) {
                throw new IllegalStateException("Stand-in servers could not start", e);
            }
            instance = new StandInHttps();
        }
        return instance;
    }

    /** Sends every request for these hosts (http or https) to the handler. */
    public synchronized void route(Handler handler, String... hosts) {
        for (String host : hosts) {
            StubServers.route(host, exchange -> answer(handler, exchange));
        }
    }

    private static void answer(Handler handler, HttpExchange exchange) throws IOException {
        Map<String, String> headers = new LinkedHashMap<>();
        for (Map.Entry<String, List<String>> e : exchange.getRequestHeaders().entrySet()) {
            headers.put(e.getKey().toLowerCase(Locale.ROOT), e.getValue().isEmpty() ? "" : e.getValue().get(0));
        }
        String host = headers.getOrDefault("host", "").replaceFirst(":\\d+$", "").toLowerCase(Locale.ROOT);
        Request request = new Request(exchange.getRequestMethod(), host, exchange.getRequestURI().toString(),
                headers, exchange.getRequestBody().readAllBytes());
        Response response = handler.handle(request);
        response.headers.forEach((name, value) -> exchange.getResponseHeaders().set(name, value));
        exchange.sendResponseHeaders(response.code, response.body.length == 0 ? -1 : response.body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(response.body);
        }
    }
}
