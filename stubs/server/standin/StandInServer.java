/*
 * Stand-in for the two servers the New Look app talks to and that cannot be had here: the shop's REST API
 * (the /rest/V2/... calls of UserApi, ShopApi and StoreApi, answered by ShopBackend) and the Algolia search
 * API (index query and get-objects, as com.algolia:algoliasearch-android 3.20.11 sends them, answered by
 * SearchBackend). One HTTPS server on 127.0.0.1 and a free port serves both, by path prefix: /rest/V2/ and /1/.
 * Its data lives in memory, seeded at each start from stubs/server/standin/seed.json (read from the working
 * directory, which is the project root for the tests and the start, else from the class path at standin/seed.json).
 *
 * The Algolia client only speaks HTTPS, so the server serves TLS with a self-signed certificate for localhost.
 * On the first start the JDK's keytool makes target/standin/localhost.p12 (and the server writes the matching
 * target/standin/truststore.p12); nothing of it is committed. start() then points javax.net.ssl.trustStore at
 * that trust store, so start() must run before anything in the JVM makes its first HTTPS call: the default
 * SSLContext reads those properties once.
 *
 * Use: StandInServer server = StandInServer.start(); the app's base URL is server.baseUrl()
 * (https://localhost:<port>/) and its Algolia host is server.searchHost() (localhost:<port>); server.stop() at
 * the end. Its threads are daemons, so a server left running does not keep the JVM alive.
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.nio.file.StandardOpenOption;
import java.security.KeyStore;
import java.security.Provider;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class StandInServer {

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private static final File TLS_DIR = new File("target/standin");
    private static final File KEY_STORE = new File(TLS_DIR, "localhost.p12");
    private static final File TRUST_STORE = new File(TLS_DIR, "truststore.p12");
    // Guards the stores made at run time for a throwaway localhost key; it is not a secret.
    private static final String STORE_PASSWORD = "standin";

    private final HttpsServer server;
    private final ExecutorService executor;
    private final ShopBackend shop;
    private final SearchBackend search;
    private final List<String> requestLog = Collections.synchronizedList(new ArrayList<String>());
    private final List<String> failing = Collections.synchronizedList(new ArrayList<String>());

    private StandInServer(JsonObject seed, SSLContext tls) throws Exception {
        search = new SearchBackend(seed);
        shop = new ShopBackend(seed);
        executor = Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "standin-http");
            thread.setDaemon(true);
            return thread;
        });
        // The real services run on public hosts, but this one listens only on the loopback
        // address, on a port the system picks. Clients must therefore take the address from
        // baseUrl() or searchHost().
        server = HttpsServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 50);
        server.setHttpsConfigurator(new HttpsConfigurator(tls));
        server.setExecutor(executor);
        server.createContext("/", this::exchange);
        // The dispatcher thread takes the daemon flag of the thread that starts the server.
        Thread starter = new Thread(server::start, "standin-start");
        starter.setDaemon(true);
        starter.start();
        starter.join();
    }

    public static StandInServer start() {
        try {
            SSLContext tls = prepareTls();
            return new StandInServer(loadSeed(), tls);
        } catch (Exception e) {
            throw new IllegalStateException("The stand-in server did not start: " + e, e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "https://localhost:" + port() + "/";
    }

    public String searchHost() {
        return "localhost:" + port();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** The appointment requests received so far, as recorded (the request plus customer, store and time). */
    public List<JsonObject> appointments() {
        return shop.appointments();
    }

    /** "METHOD path -> status" for every request received so far. */
    public List<String> requestLog() {
        synchronized (requestLog) {
            return new ArrayList<>(requestLog);
        }
    }

    /** From now on answers 503 to the "METHOD path" requests given, as a server down for them (none: all answer). */
    public void fail(String... requests) {
        // The real servers have no such switch; here each call replaces the earlier list. A
        // request matches on method and path alone, whatever its query.
        failing.clear();
        failing.addAll(Arrays.asList(requests));
    }

    //region TLS
    private static synchronized SSLContext prepareTls() throws Exception {
        if (!TLS_DIR.isDirectory() && !TLS_DIR.mkdirs()) {
            throw new IOException("cannot create " + TLS_DIR.getAbsolutePath());
        }
        KeyStore keys = KeyStore.getInstance("PKCS12");
        // Test JVMs forked side by side make the stores once, under a lock.
        try (FileChannel channel = FileChannel.open(new File(TLS_DIR, "lock").toPath(),
                StandardOpenOption.CREATE, StandardOpenOption.WRITE);
             FileLock ignored = channel.lock()) {
            boolean made = !KEY_STORE.isFile();
            if (made) {
                makeKeyStore();
            }
            try (InputStream in = new FileInputStream(KEY_STORE)) {
                keys.load(in, STORE_PASSWORD.toCharArray());
            }
            if (made || !TRUST_STORE.isFile()) {
                KeyStore trust = KeyStore.getInstance("PKCS12");
                trust.load(null, null);
                trust.setCertificateEntry("localhost", keys.getCertificate("localhost"));
                try (OutputStream out = new FileOutputStream(TRUST_STORE)) {
                    trust.store(out, STORE_PASSWORD.toCharArray());
                }
            }
        }
        // The real services show certificates from public authorities, but this one is
        // self-signed. So this trust store replaces the JDK's default one for any default
        // SSLContext made after this point, and HTTPS to any host other than this server then
        // fails verification in the same JVM.
        System.setProperty("javax.net.ssl.trustStore", TRUST_STORE.getAbsolutePath());
        System.setProperty("javax.net.ssl.trustStorePassword", STORE_PASSWORD);
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");

        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(keys, STORE_PASSWORD.toCharArray());
        SSLContext context = serverContext();
        context.init(keyManagers.getKeyManagers(), null, null);
        return context;
    }

    /**
     * Conscrypt's TLS when it is on the class path (Robolectric brings it and puts it first among the security
     * providers, and the JDK's TLS then fails its server handshakes on Conscrypt's key exchange), else the JDK's.
     */
    private static SSLContext serverContext() throws Exception {
        try {
            Class<?> conscrypt = Class.forName("org.conscrypt.Conscrypt");
            if ((Boolean) conscrypt.getMethod("isAvailable").invoke(null)) {
                return SSLContext.getInstance("TLS", (Provider) conscrypt.getMethod("newProvider").invoke(null));
            }
        } catch (ReflectiveOperationException | LinkageError e) {
            // Not on the class path, or not loadable here: the default provider's TLS.
        }
        return SSLContext.getInstance("TLS");
    }

    private static void makeKeyStore() throws Exception {
        File temp = new File(TLS_DIR, "localhost.p12.tmp");
        Files.deleteIfExists(temp.toPath());
        String keytool = System.getProperty("java.home") + File.separator + "bin" + File.separator + "keytool";
        Process process = new ProcessBuilder(keytool, "-genkeypair", "-alias", "localhost", "-keyalg", "RSA",
                "-keysize", "2048", "-dname", "CN=localhost", "-ext", "SAN=dns:localhost,ip:127.0.0.1",
                "-validity", "3650", "-storetype", "PKCS12", "-keystore", temp.getAbsolutePath(),
                "-storepass", STORE_PASSWORD, "-keypass", STORE_PASSWORD)
                .redirectErrorStream(true).start();
        String output = new String(readAll(process.getInputStream()), StandardCharsets.UTF_8);
        if (process.waitFor() != 0 || !temp.isFile()) {
            throw new IOException("keytool failed: " + output);
        }
        Files.move(temp.toPath(), KEY_STORE.toPath(), StandardCopyOption.REPLACE_EXISTING);
    }
    //endregion

    //region HTTP
    private void exchange(HttpExchange exchange) throws IOException {
        Reply reply;
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath();
        try {
            Call call = new Call(method, path, parseQuery(exchange.getRequestURI().getRawQuery()),
                    exchange.getRequestHeaders(),
                    new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8));
            if (failing.contains(method + " " + path)) {
                reply = Reply.error(503, "Service unavailable.");
            } else if (path.startsWith("/rest/V2/")) {
                reply = shop.handle(call, path.substring("/rest/V2/".length()));
            } else if (path.startsWith("/1/")) {
                reply = search.handle(call, path.substring("/1/".length()));
            } else {
                reply = Reply.error(404, "Request does not match any route.");
            }
        } catch (Reply r) {
            reply = r;
        } catch (Exception e) {
            e.printStackTrace();
            reply = Reply.error(500, "Internal error: " + e);
        }
        requestLog.add(method + " " + path + " -> " + reply.status);
        byte[] bytes = GSON.toJson(reply.body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(reply.status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Map<String, String> parseQuery(String raw) throws UnsupportedEncodingException {
        Map<String, String> query = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) {
            return query;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            query.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
        return query;
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static JsonObject loadSeed() throws IOException {
        File file = new File("stubs/server/standin/seed.json");
        byte[] bytes;
        if (file.isFile()) {
            bytes = Files.readAllBytes(file.toPath());
        } else {
            InputStream in = StandInServer.class.getResourceAsStream("/standin/seed.json");
            if (in == null) {
                throw new IOException("seed.json is neither at " + file.getAbsolutePath() + " nor on the class path");
            }
            try {
                bytes = readAll(in);
            } finally {
                in.close();
            }
        }
        return new JsonParser().parse(new String(bytes, StandardCharsets.UTF_8)).getAsJsonObject();
    }
    //endregion

    /** One request: what the backends read from it. */
    static final class Call {
        final String method;
        final String path;
        final Map<String, String> query;
        final Headers headers;
        final String body;
        String arg;
        JsonObject customer;

        Call(String method, String path, Map<String, String> query, Headers headers, String body) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.headers = headers;
            this.body = body;
        }

        String header(String name) {
            return headers.getFirst(name);
        }

        boolean fr() {
            String language = header("Accept-Language");
            return language != null && language.trim().toLowerCase(Locale.ROOT).startsWith("fr");
        }

        String text(String en, String fr) {
            return fr() ? fr : en;
        }

        JsonObject json() {
            if (body.trim().isEmpty()) {
                return new JsonObject();
            }
            try {
                JsonElement element = new JsonParser().parse(body);
                if (element.isJsonObject()) {
                    return element.getAsJsonObject();
                }
            } catch (JsonParseException e) {
                // answered below
            }
            throw Reply.error(400, text("The request body is not a valid JSON object.",
                    "Le corps de la requête n'est pas un objet JSON valide."));
        }
    }

    /** An answer: a status and a JSON body. Thrown to answer at once (errors), or returned. */
    static final class Reply extends RuntimeException {
        final int status;
        final JsonElement body;

        Reply(int status, JsonElement body) {
            super(null, null, false, false);
            this.status = status;
            this.body = body;
        }

        static Reply ok(JsonElement body) {
            return new Reply(200, body);
        }

        static Reply error(int status, String message) {
            JsonObject body = new JsonObject();
            body.addProperty("message", message);
            return new Reply(status, body);
        }
    }

    //region JSON helpers shared by the backends
    static String str(JsonObject object, String key) {
        JsonElement value = object == null ? null : object.get(key);
        return value == null || value.isJsonNull() || !value.isJsonPrimitive() ? null : value.getAsString();
    }

    static boolean blank(String value) {
        return value == null || value.trim().isEmpty();
    }

    static JsonArray array(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value != null && value.isJsonArray() ? value.getAsJsonArray() : new JsonArray();
    }

    static List<JsonObject> objects(JsonArray array) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement element : array) {
            if (element.isJsonObject()) {
                list.add(element.getAsJsonObject());
            }
        }
        return list;
    }

    /** A copy without the server-side keys (those starting with "_"). */
    static JsonObject pub(JsonObject object) {
        JsonObject copy = new JsonObject();
        for (Map.Entry<String, JsonElement> entry : object.entrySet()) {
            if (!entry.getKey().startsWith("_")) {
                copy.add(entry.getKey(), entry.getValue().deepCopy());
            }
        }
        return copy;
    }

    static JsonArray pub(List<JsonObject> objects) {
        JsonArray array = new JsonArray();
        for (JsonObject object : objects) {
            array.add(pub(object));
        }
        return array;
    }

    static JsonObject items(JsonArray items) {
        JsonObject body = new JsonObject();
        body.add("items", items);
        return body;
    }

    static JsonPrimitive money(double amount) {
        return new JsonPrimitive(String.format(Locale.ROOT, "%.2f", amount));
    }
    //endregion
}
