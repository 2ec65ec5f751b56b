// Replacement of the app's remote API for local runs and tests: the HTTPS server on 127.0.0.1.
// Start in-process with StubServer.start(port) or from the command line with the port as argument.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.security.KeyStore;
import java.util.*;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class StubServer {
    /** Password of both the key store and the trust store. */
    public static final String STORE_PASSWORD = "changeit";
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final HttpsServer server;
    private final ExecutorService executor;
    final Store store;
    private final Api api;

    private StubServer(HttpsServer server, ExecutorService executor, Store store) {
        this.server = server;
        this.executor = executor;
        this.store = store;
        this.api = new Api(store);
    }

    /** Starts on 127.0.0.1:port (0 = any free port) with stubs/server/data.json. */
    public static StubServer start(int port) throws IOException {
        return start(port, home().resolve("data.json"));
    }

    public static StubServer start(int port, Path dataFile) throws IOException {
        Store store = Store.load(dataFile);
        HttpsServer http = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 50);
        // The TLS context presents a self-signed certificate for localhost made by keytool, unlike
        // the public service, whose certificate a client's default trust store accepts, so a
        // client has to load the trust store from trustStorePath before it can connect.
        http.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
        ExecutorService pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        StubServer s = new StubServer(http, pool, store);
        http.createContext("/", s::handle);
        http.start();
        return s;
    }

    public int port() { return server.getAddress().getPort(); }

    /** The base URL as the app's server dialog stores it: https://localhost:port/api/ */
    public String baseUrl() { return "https://localhost:" + port() + "/api/"; }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** stubs/server: -Dstubserver.home, else found from the working directory upwards. */
    public static Path home() {
        String prop = System.getProperty("stubserver.home");
        if (prop != null) return Paths.get(prop).toAbsolutePath();
        for (Path p = Paths.get("").toAbsolutePath(); p != null; p = p.getParent()) {
            if (Files.exists(p.resolve("stubs/server/data.json"))) return p.resolve("stubs/server");
            if (Files.exists(p.resolve("data.json")) && Files.exists(p.resolve("src/main/java/stubserver"))) return p;
        }
        throw new IllegalStateException("stubs/server/data.json not found; set -Dstubserver.home");
    }

    public static Path keyStorePath() { return home().resolve("target/stub-keystore.p12"); }

    /** A PKCS12 trust store holding only the server certificate: use as -Djavax.net.ssl.trustStore. */
    public static Path trustStorePath() {
        ensureKeys();
        return home().resolve("target/stub-truststore.p12");
    }

    /** Makes the self-signed key pair and the trust store with the JDK's keytool, once. */
    static synchronized void ensureKeys() {
        Path ks = keyStorePath(), ts = home().resolve("target/stub-truststore.p12"), pem = home().resolve("target/stub-cert.pem");
        if (Files.exists(ks) && Files.exists(ts)) return;
        try {
            Files.createDirectories(ks.getParent());
            Path tmp = Files.createTempDirectory(ks.getParent(), "keys");
            Path k = tmp.resolve("k.p12"), t = tmp.resolve("t.p12"), c = tmp.resolve("c.pem");
            keytool("-genkeypair", "-alias", "stub", "-keyalg", "RSA", "-keysize", "2048", "-dname", "CN=localhost",
                    "-ext", "SAN=dns:localhost,ip:127.0.0.1", "-validity", "3650", "-storetype", "PKCS12",
                    "-keystore", k.toString(), "-storepass", STORE_PASSWORD, "-keypass", STORE_PASSWORD);
            keytool("-exportcert", "-rfc", "-alias", "stub", "-keystore", k.toString(), "-storepass", STORE_PASSWORD, "-file", c.toString());
            keytool("-importcert", "-noprompt", "-alias", "stub", "-file", c.toString(), "-storetype", "PKCS12",
                    "-keystore", t.toString(), "-storepass", STORE_PASSWORD);
            Files.move(c, pem, StandardCopyOption.REPLACE_EXISTING);
            Files.move(t, ts, StandardCopyOption.REPLACE_EXISTING);
            Files.move(k, ks, StandardCopyOption.REPLACE_EXISTING);
            Files.delete(tmp);
        } catch (IOException | InterruptedException e) {
            throw new IllegalStateException("cannot make the stub key store", e);
        }
    }

    private static void keytool(String... args) throws IOException, InterruptedException {
        List<String> cmd = new ArrayList<>();
        cmd.add(Paths.get(System.getProperty("java.home"), "bin", "keytool").toString());
        cmd.addAll(Arrays.asList(args));
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (p.waitFor() != 0) throw new IOException("keytool failed: " + out);
    }

    static SSLContext sslContext() throws IOException {
        ensureKeys();
        try (InputStream in = Files.newInputStream(keyStorePath())) {
            KeyStore ks = KeyStore.getInstance("PKCS12");
            ks.load(in, STORE_PASSWORD.toCharArray());
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(ks, STORE_PASSWORD.toCharArray());
            SSLContext ctx = SSLContext.getInstance("TLS");
            ctx.init(kmf.getKeyManagers(), null, null);
            return ctx;
        } catch (IOException e) {
            throw e;
        } catch (Exception e) {
            throw new IOException("cannot load the stub key store", e);
        }
    }

    // ------------------------------------------------------------------ request handling

    /** One parsed request. */
    static final class Req {
        String method, body, base;
        List<String> seg = new ArrayList<>();
        Map<String, String> q = new LinkedHashMap<>();
        Map<String, String> form = new LinkedHashMap<>();
        com.google.gson.JsonObject user, employee;
        HttpExchange ex;
    }

    /** A response: status, JSON or bytes, extra headers. */
    static final class Res {
        int status = 200;
        JsonElement json;
        byte[] bytes;
        String contentType;
        Map<String, String> headers = new LinkedHashMap<>();

        static Res json(int status, JsonElement json) {
            Res r = new Res();
            r.status = status;
            r.json = json;
            return r;
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        Res res;
        try {
            Req r = parse(ex);
            synchronized (store) {
                res = api.route(r);
            }
            if (res.json != null) Store.absolutize(res.json, r.base);
        } catch (ApiError e) {
            res = Res.json(e.status, e.body());
            if (e.status == 401) res.headers.put("WWW-Authenticate", "Basic realm=\"stub\"");
        } catch (RuntimeException e) {
            res = Res.json(500, new ApiError(500, 1000, "Внутренняя ошибка: " + e, null).body());
        }
        byte[] body = res.json != null ? GSON.toJson(res.json).getBytes(StandardCharsets.UTF_8) : res.bytes;
        String type = res.json != null ? "application/json;charset=utf-8" : res.contentType;
        if (type != null) ex.getResponseHeaders().set("Content-Type", type);
        for (Map.Entry<String, String> h : res.headers.entrySet()) ex.getResponseHeaders().set(h.getKey(), h.getValue());
        boolean empty = body == null || body.length == 0 || ex.getRequestMethod().equals("HEAD");
        ex.sendResponseHeaders(res.status, empty ? -1 : body.length);
        if (!empty) try (OutputStream out = ex.getResponseBody()) { out.write(body); }
        ex.close();
    }

    private Req parse(HttpExchange ex) throws IOException {
        Req r = new Req();
        r.ex = ex;
        r.method = ex.getRequestMethod();
        String host = ex.getRequestHeaders().getFirst("Host");
        r.base = "https://" + (host != null ? host : "localhost:" + port()) + "/api/remap/1.2/";
        String path = ex.getRequestURI().getRawPath();
        String prefix = "/api/remap/1.2/";
        if (!(path + "/").startsWith(prefix)) throw new ApiError(404, 1005, "Неизвестный путь: " + path, null);
        for (String s : path.substring(prefix.length()).split("/")) if (!s.isEmpty()) r.seg.add(decode(s, false));
        r.q = parseQuery(ex.getRequestURI().getRawQuery());
        r.body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String ct = ex.getRequestHeaders().getFirst("Content-Type");
        if (ct != null && ct.startsWith("application/x-www-form-urlencoded") && !r.body.isEmpty()) r.form = parseQuery(r.body);
        return r;
    }

    static Map<String, String> parseQuery(String raw) {
        Map<String, String> q = new LinkedHashMap<>();
        if (raw == null) return q;
        for (String kv : raw.split("&")) {
            if (kv.isEmpty()) continue;
            int i = kv.indexOf('=');
            String k = decode(i < 0 ? kv : kv.substring(0, i), true), v = i < 0 ? "" : decode(kv.substring(i + 1), true);
            if (!v.isEmpty()) q.put(k, v);
        }
        return q;
    }

    static String decode(String s, boolean plusIsSpace) {
        return URLDecoder.decode(plusIsSpace ? s : s.replace("+", "%2B"), StandardCharsets.UTF_8);
    }

    /** Arguments: the port (default 8443), or --keys to only make the key and trust stores. */
    public static void main(String[] args) throws IOException {
        if (args.length > 0 && args[0].equals("--keys")) {
            System.out.println(trustStorePath());
            return;
        }
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8443;
        StubServer s = start(port);
        System.out.println("Stub server on https://127.0.0.1:" + s.port() + "/api/ (server dialog host: localhost:" + s.port() + ")");
        System.out.println("Trust it with -Djavax.net.ssl.trustStore=" + trustStorePath() + " -Djavax.net.ssl.trustStorePassword=" + STORE_PASSWORD);
    }
}
