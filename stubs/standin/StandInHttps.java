package standin;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * Stand-in for the internet hosts of the outside services (the hosts the code's URLs name): one
 * listener on 127.0.0.1 that the JVM reaches through its proxy setting (a ProxySelector that sends
 * just the registered hosts here). HTTPS arrives as a CONNECT tunnel and is answered with a
 * certificate for the registered hosts, made with the JDK's keytool when the hosts are registered;
 * the JVM's default TLS trust takes that certificate besides its usual ones. Each request is handed
 * to the handler registered for its host.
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

    private final ServerSocket serverSocket;
    private final Map<String, Handler> handlers = new ConcurrentHashMap<>();
    private final Set<X509Certificate> ownCertificates = Collections.newSetFromMap(new ConcurrentHashMap<>());
    private volatile SSLContext serverContext;

    private StandInHttps() throws IOException {
        serverSocket = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
        Thread acceptor = new Thread(this::acceptLoop, "StandInHttps");
        acceptor.setDaemon(true);
        acceptor.start();
    }

    /** The JVM's one stand-in listener, started and put into the proxy and trust settings on first use. */
    public static synchronized StandInHttps get() {
        if (instance == null) {
            try {
                instance = new StandInHttps();
                instance.installClientSettings();
            } catch (Exception e) {
                throw new IllegalStateException("Stand-in HTTPS listener could not start", e);
            }
        }
        return instance;
    }

    public int port() {
        return serverSocket.getLocalPort();
    }

    /** Sends every request for these hosts (any port, http or https) to the handler. */
    public synchronized void route(Handler handler, String... hosts) {
        boolean newHost = false;
        for (String host : hosts) {
            if (handlers.put(host.toLowerCase(Locale.ROOT), handler) == null) newHost = true;
        }
        if (newHost || serverContext == null) {
            try {
                serverContext = makeServerContext(handlers.keySet());
            } catch (Exception e) {
                throw new IllegalStateException("Stand-in certificate could not be made", e);
            }
        }
    }

    // region settings of the JVM's clients

    private void installClientSettings() throws Exception {
        ProxySelector fallback = ProxySelector.getDefault();
        ProxySelector.setDefault(new ProxySelector() {
            @Override
            public List<Proxy> select(URI uri) {
                String host = uri.getHost();
                if (host != null && handlers.containsKey(host.toLowerCase(Locale.ROOT))) {
                    return Collections.singletonList(new Proxy(Proxy.Type.HTTP, new InetSocketAddress("127.0.0.1", port())));
                }
                return fallback != null ? fallback.select(uri) : Collections.singletonList(Proxy.NO_PROXY);
            }

            @Override
            public void connectFailed(URI uri, SocketAddress sa, IOException ioe) {
                if (fallback != null) fallback.connectFailed(uri, sa, ioe);
            }
        });

        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        tmf.init((KeyStore) null);
        X509TrustManager system = null;
        for (TrustManager tm : tmf.getTrustManagers()) {
            if (tm instanceof X509TrustManager) system = (X509TrustManager) tm;
        }
        final X509TrustManager systemTrust = system;
        X509TrustManager trust = new X509TrustManager() {
            @Override
            public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
                systemTrust.checkClientTrusted(chain, authType);
            }

            @Override
            public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
                if (chain != null && chain.length > 0 && ownCertificates.contains(chain[0])) return;
                systemTrust.checkServerTrusted(chain, authType);
            }

            @Override
            public X509Certificate[] getAcceptedIssuers() {
                List<X509Certificate> all = new ArrayList<>(ownCertificates);
                Collections.addAll(all, systemTrust.getAcceptedIssuers());
                return all.toArray(new X509Certificate[0]);
            }
        };
        SSLContext client = SSLContext.getInstance("TLS");
        client.init(null, new TrustManager[]{trust}, null);
        SSLContext.setDefault(client);
        HttpsURLConnection.setDefaultSSLSocketFactory(client.getSocketFactory());
    }

    private SSLContext makeServerContext(Set<String> hosts) throws Exception {
        File dir = Files.createTempDirectory("standin-tls").toFile();
        File keystore = new File(dir, "standin.p12");
        char[] password = "standin".toCharArray();
        StringBuilder san = new StringBuilder("SAN=");
        for (String host : new LinkedHashSet<>(hosts)) {
            if (san.length() > 4) san.append(',');
            san.append("dns:").append(host);
        }
        String keytool = System.getProperty("java.home") + File.separator + "bin" + File.separator + "keytool";
        Process process = new ProcessBuilder(keytool, "-genkeypair", "-keystore", keystore.getPath(),
                "-storetype", "PKCS12", "-storepass", "standin", "-keypass", "standin", "-alias", "standin",
                "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650", "-dname", "CN=stand-in",
                "-ext", san.toString())
                .redirectErrorStream(true).start();
        byte[] output = readAll(process.getInputStream());
        if (process.waitFor() != 0) {
            throw new IOException("keytool failed: " + new String(output, StandardCharsets.UTF_8));
        }
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keystore)) {
            ks.load(in, password);
        }
        Certificate certificate = ks.getCertificate("standin");
        ownCertificates.add((X509Certificate) certificate);
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, password);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(kmf.getKeyManagers(), null, null);
        keystore.delete();
        dir.delete();
        return context;
    }
    // endregion

    // region serving

    private void acceptLoop() {
        while (!serverSocket.isClosed()) {
            try {
                Socket socket = serverSocket.accept();
                Thread worker = new Thread(() -> serve(socket), "StandInHttps-conn");
                worker.setDaemon(true);
                worker.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private void serve(Socket socket) {
        try (Socket plain = socket) {
            InputStream in = new BufferedInputStream(plain.getInputStream());
            OutputStream out = plain.getOutputStream();
            String requestLine = readLine(in);
            if (requestLine == null) return;
            String[] parts = requestLine.split(" ");
            Map<String, String> headers = readHeaders(in);
            if (parts.length >= 2 && parts[0].equalsIgnoreCase("CONNECT")) {
                String host = parts[1].contains(":") ? parts[1].substring(0, parts[1].lastIndexOf(':')) : parts[1];
                out.write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
                out.flush();
                SSLSocket tls = (SSLSocket) serverContext.getSocketFactory().createSocket(plain, host, plain.getPort(), false);
                tls.setUseClientMode(false);
                tls.startHandshake();
                InputStream tin = new BufferedInputStream(tls.getInputStream());
                String line = readLine(tin);
                if (line == null) return;
                String[] p = line.split(" ");
                answer(p[0], host, p[1], readHeaders(tin), tin, tls.getOutputStream());
                tls.close();
            } else if (parts.length >= 2) {
                URI uri = URI.create(parts[1]);
                String host = uri.getHost() != null ? uri.getHost() : hostOf(headers.get("host"));
                String path = uri.getRawPath() + (uri.getRawQuery() != null ? "?" + uri.getRawQuery() : "");
                answer(parts[0], host, path, headers, in, out);
            }
        } catch (Exception ignored) {
            // the client went away or spoke something else; nothing to answer
        }
    }

    private void answer(String method, String host, String path, Map<String, String> headers, InputStream in, OutputStream out) throws IOException {
        byte[] body;
        if ("chunked".equalsIgnoreCase(headers.get("transfer-encoding"))) {
            ByteArrayOutputStream all = new ByteArrayOutputStream();
            int size;
            while ((size = Integer.parseInt(readLine(in).split(";")[0].trim(), 16)) > 0) {
                all.write(readExactly(in, size));
                readLine(in);
            }
            readHeaders(in);
            body = all.toByteArray();
        } else {
            String length = headers.get("content-length");
            body = length != null ? readExactly(in, Integer.parseInt(length.trim())) : new byte[0];
        }
        Handler handler = host != null ? handlers.get(host.toLowerCase(Locale.ROOT)) : null;
        Response response = handler == null ? new Response(502, "text/plain", "no stand-in for " + host)
                : handler.handle(new Request(method, host, path, headers, body));
        StringBuilder head = new StringBuilder("HTTP/1.1 ").append(response.code).append(' ').append(reason(response.code)).append("\r\n");
        for (Map.Entry<String, String> h : response.headers.entrySet()) {
            head.append(h.getKey()).append(": ").append(h.getValue()).append("\r\n");
        }
        head.append("Content-Length: ").append(response.body.length).append("\r\nConnection: close\r\n\r\n");
        out.write(head.toString().getBytes(StandardCharsets.ISO_8859_1));
        if (!"HEAD".equalsIgnoreCase(method)) out.write(response.body);
        out.flush();
    }

    private static String reason(int code) {
        switch (code) {
            case 200: return "OK";
            case 204: return "No Content";
            case 304: return "Not Modified";
            case 400: return "Bad Request";
            case 404: return "Not Found";
            case 502: return "Bad Gateway";
            default: return "Status";
        }
    }

    private static String hostOf(String hostHeader) {
        if (hostHeader == null) return null;
        int colon = hostHeader.lastIndexOf(':');
        return colon > 0 ? hostHeader.substring(0, colon) : hostHeader;
    }

    private static Map<String, String> readHeaders(InputStream in) throws IOException {
        Map<String, String> headers = new LinkedHashMap<>();
        String line;
        while ((line = readLine(in)) != null && !line.isEmpty()) {
            int colon = line.indexOf(':');
            if (colon > 0) headers.put(line.substring(0, colon).trim().toLowerCase(Locale.ROOT), line.substring(colon + 1).trim());
        }
        return headers;
    }

    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        int c;
        while ((c = in.read()) != -1) {
            if (c == '\n') break;
            if (c != '\r') line.write(c);
        }
        if (c == -1 && line.size() == 0) return null;
        return line.toString(StandardCharsets.ISO_8859_1.name());
    }

    private static byte[] readExactly(InputStream in, int size) throws IOException {
        byte[] data = new byte[size];
        int read = 0;
        while (read < size) {
            int n = in.read(data, read, size - read);
            if (n < 0) throw new IOException("body ended early");
            read += n;
        }
        return data;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) != -1) out.write(buffer, 0, n);
        return out.toByteArray();
    }
    // endregion
}
