/*
 * Stands in for the app's REST backend (every placeholder *.example host, http and https): an HttpServer for
 * http, an HttpsServer for https and a CONNECT front that tunnels to it, on free loopback ports.
 * {@link #routeAllTraffic()} makes them the JVM's http/https proxy, so the app's own URLs reach it unchanged.
 * Calls go by path to the handlers the *Api classes register; state lives in memory, seeded from data.json.
 */
package standin;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsExchange;
import com.sun.net.httpserver.HttpsServer;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.security.KeyStore;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.Security;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class StandIn implements AutoCloseable {
    static final Gson GSON = new Gson();

    /** "METHOD host path?query", one per request served. */
    public final List<String> requests = new CopyOnWriteArrayList<>();
    /** the paths of the requests that came over plain http, not TLS */
    public final List<String> plain = new CopyOnWriteArrayList<>();
    /** data.json, changed in place by saves; {@link #reset()} reloads it. */
    public final Data data = new Data();
    /** uploads kept for the run, and the placeholder images and files the data names. */
    public final FileStore files = new FileStore();
    private final Router router = new Router();
    private final Map<String, String> tokens = new HashMap<>(); // token -> baseStaffId
    private final Map<String, String> replaced = new HashMap<>(); // token -> baseStaffId, logged in again elsewhere
    private final Map<String, String> codes = new HashMap<>(); // phone -> verification code issued
    private final SecureRandom random = new SecureRandom();
    private final ExecutorService pool = Executors.newCachedThreadPool();
    private final HttpServer http;
    private final HttpsServer https;
    private final ServerSocket connect;

    /** Starts it with the key store the build made (the JVM's trust store, see pom.xml). */
    public static StandIn start() throws Exception {
        String ks = System.getProperty("javax.net.ssl.trustStore", "target/standin.p12");
        return new StandIn(ks, System.getProperty("javax.net.ssl.trustStorePassword", "changeit").toCharArray());
    }

    /** keystore: PKCS12 whose key's certificate has the app's hosts as SANs (made by keytool, see pom.xml). */
    public StandIn(String keystore, char[] password) throws Exception {
        new AccountApi(this).register(router);
        new HomeApi(this).register(router);
        new CatalogApi(this).register(router);
        new StudyApi(this).register(router);
        new ExamApi(this).register(router);
        new RecordApi(this).register(router);
        new MineApi(this).register(router);
        new MailApi(this).register(router);
        new NewsApi(this).register(router);
        new TeacherApi(this).register(router);
        new TrainApi(this).register(router);
        new QaApi(this).register(router);
        reset();
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keystore)) {
            ks.load(in, password);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance("SunX509", "SunJSSE");
        kmf.init(ks, password);
        SSLContext tls = SSLContext.getInstance("TLS", "SunJSSE"); // the JDK's TLS, not Robolectric's Conscrypt
        tls.init(kmf.getKeyManagers(), null, null);
        initSunJsseWithoutConscrypt(tls);

        InetSocketAddress anyPort = new InetSocketAddress(InetAddress.getLoopbackAddress(), 0);
        http = HttpServer.create(anyPort, 0);
        https = HttpsServer.create(anyPort, 0);
        https.setHttpsConfigurator(new HttpsConfigurator(tls));
        for (HttpServer s : new HttpServer[] {http, https}) {
            s.createContext("/", this::handle);
            s.setExecutor(pool);
            s.start();
        }
        connect = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        pool.execute(this::acceptConnects);
    }

    /**
     * Robolectric puts Conscrypt first among the security providers; SunJSSE's handshake classes initialised
     * then get Conscrypt's EC parameters, fail, and leave the HttpsServer dead. Initialise them once without it.
     */
    private static void initSunJsseWithoutConscrypt(SSLContext tls) {
        Provider conscrypt = Security.getProvider("Conscrypt");
        if (conscrypt != null) Security.removeProvider("Conscrypt");
        try {
            tls.createSSLEngine();
        } finally {
            if (conscrypt != null) Security.insertProviderAt(conscrypt, 1);
        }
    }

    /** JVM-wide, read at each request: every http and https URL (not localhost/127.*) goes to this stand-in. */
    public StandIn routeAllTraffic() {
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(http.getAddress().getPort()));
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", String.valueOf(connect.getLocalPort()));
        return this;
    }

    /** Back to the state data.json describes: no sessions, no codes issued, no uploads, no requests logged. */
    public synchronized void reset() {
        data.load();
        files.clear();
        tokens.clear();
        replaced.clear();
        codes.clear();
        requests.clear();
        plain.clear();
    }

    /** How many requests for this path it has served since the last reset. */
    public long calls(String path) {
        return requests.stream().filter(r -> r.split(" ")[2].split("\\?")[0].equals(path)).count();
    }

    // ---- sessions and verification codes (AccountApi issues them; tests may read and end them) ----

    /** A new token for this staff member; tokens it held before now answer 402 (logged in elsewhere). */
    public synchronized String openSession(JsonObject staff) {
        String id = staff.get("baseStaffId").getAsString();
        for (Map.Entry<String, String> e : tokens.entrySet()) {
            if (e.getValue().equals(id)) replaced.put(e.getKey(), id);
        }
        tokens.values().removeIf(id::equals);
        String token = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
        tokens.put(token, id);
        return token;
    }

    /** Ends one session (log-out): the token answers 401 from now on. */
    public synchronized void endSession(String token) {
        tokens.remove(token);
        replaced.remove(token);
    }

    /** Ends every session, as when tokens expire: later calls answer 401. */
    public synchronized void expireSessions() {
        tokens.clear();
        replaced.clear();
    }

    /** The staff member a valid token belongs to, or null. */
    public synchronized JsonObject staffOf(String token) {
        String id = token == null ? null : tokens.get(token);
        return id == null ? null : Data.find(data.arr("staff"), "baseStaffId", id);
    }

    /** Issues a 6-digit code for the phone (what the SMS would carry) and keeps it. */
    public synchronized String issueCode(String phone) {
        String code = String.format("%06d", random.nextInt(1_000_000));
        codes.put(phone, code);
        return code;
    }

    /** The code last issued for the phone and not yet used, or null. */
    public synchronized String verifyCode(String phone) {
        return codes.get(phone);
    }

    /** Uses up the phone's code if it matches. */
    public synchronized boolean takeCode(String phone, String code) {
        return code != null && code.equals(codes.get(phone)) && codes.remove(phone) != null;
    }

    // ---- requests ----

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath(); // via the http proxy the URI is absolute; the path is the same
            byte[] body = ex.getRequestBody().readAllBytes();
            String query = ex.getRequestURI().getRawQuery();
            requests.add(ex.getRequestMethod() + " " + ex.getRequestHeaders().getFirst("Host") + " " + path
                    + (query == null ? "" : "?" + query));
            if (!(ex instanceof HttpsExchange)) plain.add(path);
            Router.Route route = router.routes.get(path);
            if (route == null) {
                FileStore.Served f = files.serve(path);
                if (f != null) {
                    send(ex, 200, f.type, f.bytes);
                    return;
                }
                System.err.println("stand-in: no handler for " + path);
                route = new Router.Route(c -> {
                    throw new Fail(404, "no such call: " + path);
                }, false); // a call not written yet: still 401/402 without a valid login
            }
            Call call = new Call(ex, body);
            byte[] reply;
            synchronized (this) {
                reply = answer(route, call);
            }
            send(ex, 200, "application/json; charset=utf-8", reply);
        } catch (Throwable t) {
            t.printStackTrace();
            send(ex, 500, "text/plain; charset=utf-8", ("stand-in: " + t).getBytes(UTF_8));
        }
    }

    private byte[] answer(Router.Route route, Call call) throws Exception {
        if (!route.open) {
            call.staff = staffOf(call.token);
            if (call.staff == null) {
                return replaced.containsKey(call.token) ? envelope(402, "该账号已在其他设备上登录，请重新登录！", null)
                        : envelope(401, "token失效", null);
            }
        }
        try {
            Object data = route.handler.handle(call);
            return envelope(200, "ok", data == null ? new JsonObject() : GSON.toJsonTree(data));
        } catch (Fail f) {
            return envelope(f.code, f.getMessage(), null);
        }
    }

    /** {code, msg, status, data}: status is true for 200. */
    static byte[] envelope(int code, String msg, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.addProperty("status", code == 200);
        if (data != null) o.add("data", data);
        return GSON.toJson(o).getBytes(UTF_8);
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        boolean head = "HEAD".equals(ex.getRequestMethod());
        ex.sendResponseHeaders(status, head ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            if (!head) out.write(body);
        }
    }

    // ---- the CONNECT front ----

    private void acceptConnects() {
        try {
            while (true) {
                Socket client = connect.accept();
                pool.execute(() -> tunnel(client));
            }
        } catch (IOException closed) {
            // close()
        }
    }

    /** "CONNECT host:443 ...": answer 200, then relay the raw TLS bytes to and from the HttpsServer. */
    private void tunnel(Socket client) {
        try (client; Socket server = new Socket(InetAddress.getLoopbackAddress(), https.getAddress().getPort())) {
            InputStream in = client.getInputStream();
            ByteArrayOutputStream head = new ByteArrayOutputStream();
            while (!head.toString(ISO_8859_1).endsWith("\r\n\r\n")) { // byte by byte: nothing past the head
                int b = in.read();
                if (b < 0) return;
                head.write(b);
            }
            if (!head.toString(ISO_8859_1).startsWith("CONNECT ")) return;
            client.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(ISO_8859_1));
            pool.execute(() -> relay(client, server));
            relay(server, client);
        } catch (IOException closed) {
            // a side went away
        }
    }

    private static void relay(Socket from, Socket to) {
        try {
            from.getInputStream().transferTo(to.getOutputStream());
            to.shutdownOutput();
        } catch (IOException closed) {
            // a side went away
        }
    }

    @Override
    public void close() throws IOException {
        for (String p : new String[] {"http.proxyHost", "http.proxyPort", "https.proxyHost", "https.proxyPort"}) {
            System.clearProperty(p);
        }
        http.stop(0);
        https.stop(0);
        connect.close();
        pool.shutdownNow();
    }

    /** Runs it alone: args[0] the key store (default: the trust store property, else target/standin.p12). */
    public static void main(String[] args) throws Exception {
        if (args.length > 0) System.setProperty("javax.net.ssl.trustStore", args[0]);
        StandIn s = start();
        System.out.println("stand-in: http proxy 127.0.0.1:" + s.http.getAddress().getPort()
                + ", https proxy (CONNECT) 127.0.0.1:" + s.connect.getLocalPort()
                + ", e.g. curl -x 127.0.0.1:" + s.http.getAddress().getPort()
                + " -d '' 'http://api.example/v1/staff/v1/login?phone=13800000001&password=123456'");
        Thread.currentThread().join();
    }
}
