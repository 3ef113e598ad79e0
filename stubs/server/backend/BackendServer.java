// Stand-in for the company's servers (driver, open API, payment and version hosts): a small HTTP server on this
// machine. stubs/hosts maps the app's host names to 127.0.0.1; it listens on 80, on 443 (self-signed certificate
// made at build time) and on 8880 (the card-recognition service). Its data starts from seed.json and lives as long
// as the server. Replies use the app's envelope {"code":0,"msg":"...","data":...}; a refusal has a non-zero code and
// its message, which the app's request layer hands to its callbacks' onError.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class BackendServer {
    /** A refusal: its code and message go back in the envelope. */
    public static final class Refused extends RuntimeException {
        public final int code;
        /** the envelope's data (null for most refusals) */
        public final JsonElement data;

        public Refused(String message) {
            this(1, message);
        }

        public Refused(int code, String message) {
            this(code, message, null);
        }

        public Refused(int code, String message, JsonElement data) {
            super(message);
            this.code = code;
            this.data = data;
        }
    }

    /** A reply outside the envelope: its HTTP status and JSON body (the storage service's answers). */
    public static final class Reply {
        final int status;
        final String json;

        public Reply(int status, String json) {
            this.status = status;
            this.json = json;
        }
    }

    /** One endpoint: returns the reply's data (or a whole envelope as a String of JSON). */
    public interface Endpoint {
        Object handle(Call call);
    }

    /** A request as an endpoint sees it: its path, its query and form fields, its files, its driver. */
    public final class Call {
        public final String host;
        public final String path;
        public final Map<String, String> params;
        public final Map<String, byte[]> files;

        Call(String host, String path, Map<String, String> params, Map<String, byte[]> files) {
            this.host = host;
            this.path = path;
            this.params = params;
            this.files = files;
        }

        public String get(String name) {
            String v = params.get(name);
            return v == null ? "" : v;
        }

        public int getInt(String name, int fallback) {
            try {
                return Integer.parseInt(get(name).trim());
            } catch (NumberFormatException e) {
                return fallback;
            }
        }

        /** The driver whose session the request carries, or a refusal with the session-expired code 300. */
        public JsonObject driver() {
            String session = get("session_id").isEmpty() ? get("token") : get("session_id");
            JsonObject d = session.isEmpty() ? null : data.sessions.get(session);
            if (d == null || !(get("did").isEmpty() || get("did").equals(Data.str(d, "id")))) {
                throw new Refused(300, "登录已过期，请重新登录");
            }
            return d;
        }
    }

    private static BackendServer instance;
    /** Held for the life of the JVM: one stand-in on these ports at a time on this machine. */
    private static java.nio.channels.FileLock portsLock;

    public final Data data;
    private final Map<String, Endpoint> endpoints = new HashMap<>();
    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    /** The last requests, newest last, for a run or a test to read (path and params). */
    public final java.util.List<String> log = new java.util.concurrent.CopyOnWriteArrayList<>();

    private BackendServer() throws IOException {
        data = new Data(seed());
        Endpoints.register(this);
    }

    static JsonObject seed() {
        try (InputStream in = BackendServer.class.getResourceAsStream("seed.json")) {
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Starts the server once for this JVM; later calls return the running one. */
    public static synchronized BackendServer start() {
        if (instance != null) {
            return instance;
        }
        try {
            portsLock = java.nio.channels.FileChannel.open(java.nio.file.Paths.get(System.getProperty("java.io.tmpdir"), "backend-stand-in.lock"),
                    java.nio.file.StandardOpenOption.CREATE, java.nio.file.StandardOpenOption.WRITE).lock();
            BackendServer server = new BackendServer();
            HttpHandler handler = server::serve;
            HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 50);
            http.createContext("/", handler);
            http.setExecutor(Executors.newCachedThreadPool());
            http.start();
            HttpServer ocr = HttpServer.create(new InetSocketAddress("127.0.0.1", 8880), 50);
            ocr.createContext("/", handler);
            ocr.setExecutor(Executors.newCachedThreadPool());
            ocr.start();
            String keystore = System.getProperty("javax.net.ssl.trustStore");
            if (keystore != null) {
                char[] pass = System.getProperty("javax.net.ssl.trustStorePassword", "changeit").toCharArray();
                KeyStore ks = KeyStore.getInstance("PKCS12");
                try (FileInputStream in = new FileInputStream(keystore)) {
                    ks.load(in, pass);
                }
                KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
                kmf.init(ks, pass);
                SSLContext ssl = SSLContext.getInstance("TLS");
                ssl.init(kmf.getKeyManagers(), null, null);
                HttpsServer https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 50);
                https.setHttpsConfigurator(new HttpsConfigurator(ssl));
                https.createContext("/", handler);
                https.setExecutor(Executors.newCachedThreadPool());
                https.start();
            }
            instance = server;
            return server;
        } catch (Exception e) {
            throw new IllegalStateException("backend stand-in could not start", e);
        }
    }

    public void on(String path, Endpoint endpoint) {
        endpoints.put(path, endpoint);
    }

    private void serve(HttpExchange exchange) throws IOException {
        String host = String.valueOf(exchange.getRequestHeaders().getFirst("Host")).replaceAll(":\\d+$", "");
        String path = exchange.getRequestURI().getPath();
        Map<String, String> params = new LinkedHashMap<>();
        Map<String, byte[]> files = new LinkedHashMap<>();
        parseQuery(exchange.getRequestURI().getRawQuery(), params);
        byte[] body = readAll(exchange.getRequestBody());
        String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        if (type.startsWith("multipart/form-data")) {
            Multipart.parse(body, type, params, files);
        } else if (type.startsWith("application/x-www-form-urlencoded")) {
            parseQuery(new String(body, StandardCharsets.UTF_8), params);
        } else if (body.length > 0) {
            files.put("body", body);
        }
        log.add(path + " " + params);
        int status = 200;
        byte[] reply;
        String contentType = "application/json; charset=utf-8";
        Endpoint endpoint = endpoints.get(path);
        if (endpoint == null) {
            status = 404;
            reply = ("no such endpoint: " + path).getBytes(StandardCharsets.UTF_8);
            contentType = "text/plain; charset=utf-8";
        } else {
            try {
                Object result;
                synchronized (data) {
                    result = endpoint.handle(new Call(host, path, params, files));
                }
                if (result instanceof Reply) {
                    status = ((Reply) result).status;
                    result = ((Reply) result).json;
                }
                reply = (result instanceof byte[]) ? (byte[]) result
                        : (result instanceof String ? (String) result : envelope(result)).getBytes(StandardCharsets.UTF_8);
                if (result instanceof byte[]) {
                    contentType = "application/octet-stream";
                }
            } catch (Refused e) {
                JsonObject o = new JsonObject();
                o.addProperty("code", e.code);
                o.addProperty("msg", e.getMessage());
                o.add("data", e.data);
                reply = gson.toJson(o).getBytes(StandardCharsets.UTF_8);
            }
        }
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, reply.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply);
        }
    }

    /** The app's reply envelope around data. */
    public String envelope(Object result) {
        JsonObject o = new JsonObject();
        o.addProperty("code", 0);
        o.addProperty("msg", "ok");
        o.add("data", result instanceof JsonElement ? (JsonElement) result : gson.toJsonTree(result));
        return gson.toJson(o);
    }

    static void parseQuery(String query, Map<String, String> into) {
        if (query == null || query.isEmpty()) {
            return;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            try {
                String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                into.put(k, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            } catch (Exception e) {
                into.put(pair, "");
            }
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    public static JsonArray array(Iterable<JsonObject> items) {
        JsonArray a = new JsonArray();
        for (JsonObject o : items) {
            a.add(o);
        }
        return a;
    }
}
