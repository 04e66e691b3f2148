package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Stand-in for the app's backends: one HTTPS listener (port 443) and one HTTP listener (port 80) on
 * a loopback address that hand each request to the handler registered for its Host. The app's URLs
 * stay as written: {@code stubs/hosts}, copied by the build to {@code target/hosts} with this
 * checkout's own 127.x.y.z (passed as {@code -Djdk.net.hosts.file}), points their host names at this
 * machine, and {@link #start()} serves with the self-signed certificate the build made for them; the build's
 * trust store holding it is the process's {@code javax.net.ssl.trustStore}.
 */
public final class StubServers {
  /**
   * Routes and listeners live in the system properties, so that they are one per process even where
   * Robolectric loads this class once per sandbox.
   */
  @SuppressWarnings("unchecked")
  private static final Map<String, HttpHandler> ROUTES = (Map<String, HttpHandler>)
      System.getProperties().computeIfAbsent("stubserver.routes", k -> new ConcurrentHashMap<String, HttpHandler>());

  private StubServers() {
  }

  /** Registers the handler that answers every request for {@code host} (both ports). */
  public static void route(String host, HttpHandler handler) {
    ROUTES.put(host.toLowerCase(Locale.ROOT), handler);
  }

  /** Starts both listeners once; later calls do nothing. */
  public static void start() throws Exception {
    synchronized (ROUTES) {
      if (!System.getProperties().containsKey("stubserver.https")) {
        startListeners();
      }
    }
  }

  private static void startListeners() throws Exception {
    // the build made the certificate and the trust store (target/stubcert); surefire names both
    String made = System.getProperty("stubserver.keystore");
    if (made == null) {
      throw new IllegalStateException("no stubserver.keystore: run through Maven (the build makes the certificate)");
    }
    File keyStore = new File(made);
    File trustStore = new File(keyStore.getParentFile(), "trust.p12");
    System.setProperty("javax.net.ssl.trustStore", trustStore.getPath());
    System.setProperty("javax.net.ssl.trustStorePassword", "changeit");
    System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");

    KeyStore ks = KeyStore.getInstance("PKCS12");
    try (InputStream in = new FileInputStream(keyStore)) {
      ks.load(in, "changeit".toCharArray());
    }
    KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
    kmf.init(ks, "changeit".toCharArray());
    SSLContext server = SSLContext.getInstance("TLS");
    server.init(kmf.getKeyManagers(), null, null);

    InetAddress loopback = InetAddress.getByName(listenAddress());
    HttpsServer https = HttpsServer.create(new InetSocketAddress(loopback, 443), 0);
    https.setHttpsConfigurator(new HttpsConfigurator(server));
    https.createContext("/", StubServers::dispatch);
    https.setExecutor(Executors.newCachedThreadPool());
    https.start();
    HttpServer http = HttpServer.create(new InetSocketAddress(loopback, 80), 0);
    http.createContext("/", StubServers::dispatch);
    http.setExecutor(Executors.newCachedThreadPool());
    http.start();
    System.getProperties().put("stubserver.https", https);
    System.getProperties().put("stubserver.http", http);
  }

  public static void stop() {
    synchronized (ROUTES) {
      Object https = System.getProperties().remove("stubserver.https");
      Object http = System.getProperties().remove("stubserver.http");
      if (https != null) {
        ((HttpServer) https).stop(0);
        ((HttpServer) http).stop(0);
      }
    }
  }

  /** Sends {@code body} with the given status and content type, and closes the exchange. */
  public static void respond(HttpExchange exchange, int status, String contentType, byte[] body) throws IOException {
    exchange.getResponseHeaders().set("Content-Type", contentType);
    exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
    try (OutputStream out = exchange.getResponseBody()) {
      out.write(body);
    }
  }

  public static void respond(HttpExchange exchange, int status, String json) throws IOException {
    respond(exchange, status, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
  }

  private static void dispatch(HttpExchange exchange) throws IOException {
    String host = exchange.getRequestHeaders().getFirst("Host");
    host = host == null ? "" : host.replaceFirst(":\\d+$", "").toLowerCase(Locale.ROOT);
    HttpHandler handler = ROUTES.get(host);
    try {
      if (handler == null) {
        respond(exchange, 404, "{\"error\":\"no stand-in for " + host + "\"}");
      } else {
        handler.handle(exchange);
      }
    } catch (RuntimeException e) {
      respond(exchange, 500, "{\"error\":\"" + e + "\"}");
    } finally {
      exchange.close();
    }
  }

  /** The loopback address that the hosts file gives the backends' names (127.0.0.1 without one). */
  private static String listenAddress() throws IOException {
    String file = System.getProperty("jdk.net.hosts.file");
    if (file != null) {
      for (String line : Files.readAllLines(new File(file).toPath())) {
        String[] parts = line.replaceFirst("#.*", "").trim().split("\\s+");
        if (parts.length > 1 && !parts[1].equals("localhost")) {
          return parts[0];
        }
      }
    }
    return "127.0.0.1";
  }
}
