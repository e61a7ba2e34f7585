// Stand-in for the app's backend (its API platform can't be had): a plain server on 127.0.0.1,
// built on okhttp's mockwebserver, that answers each API path from a data folder or from answers a
// test gives, and records every request for its caller to read.
package server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.crypto.Cipher;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Answers: the body of {@code <data folder>/<path>.json}, or the answer a test put for the path,
 * is sent as it is: the app's envelope {"code":200,"msg":"","data":...} (see {@link #ok}); any
 * other path gets an empty success {"code":200,"msg":""}. Paths are the API paths without the
 * leading '/' (e.g. "user/checkSessionV2").
 * The splash config (the sign secret) is answered encrypted: the data of its answer, a JSON object
 * {"signSecret":..,"emqAuthPassword":..} (by default a fresh one), is encrypted with this server's
 * own RSA private key and sent as a Base64 string; the public half is the app's setting
 * yami.publicKey. A string data (e.g. "") is sent as it is.
 * Settings written by {@link #start()}: yami.baseUrl and yami.publicKey.
 */
public class BackendServer extends Dispatcher {
    public static final String SPLASH_CONFIG = "sys/splash/config";
    private static final Gson GSON = new Gson();
    private static final Logger LOG = Logger.getLogger(MockWebServer.class.getName());

    static {
        LOG.setLevel(Level.WARNING);
    }

    private final MockWebServer web = new MockWebServer();
    private final File dataDir;
    private final Map<String, String> answers = new ConcurrentHashMap<>();
    private final Map<String, Long> delays = new ConcurrentHashMap<>();
    private final List<Call> calls = new CopyOnWriteArrayList<>();
    private final KeyPair keys;

    /** A server answering from the folder (may be null) and from {@link #answer}. */
    public BackendServer(File dataDir) {
        this.dataDir = dataDir;
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(2048);
            keys = generator.generateKeyPair();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Starts on 127.0.0.1 (a free port) and points the app at it. */
    public BackendServer start() throws IOException {
        web.setDispatcher(this);
        web.start(InetAddress.getByName("127.0.0.1"), 0);
        System.setProperty("yami.baseUrl", baseUrl());
        System.setProperty("yami.publicKey", publicKey());
        return this;
    }

    public void close() throws IOException {
        web.shutdown();
    }

    public String baseUrl() {
        return web.url("/").toString();
    }

    /** The RSA public key, Base64 of its X.509 encoding. */
    public String publicKey() {
        return Base64.getEncoder().encodeToString(keys.getPublic().getEncoded());
    }

    /** Answers the path with this response body (an envelope), instead of the data folder. */
    public BackendServer answer(String path, String body) {
        answers.put(path, body);
        return this;
    }

    /** Answers the path this many milliseconds after the request is recorded, as a slow server does. */
    public BackendServer delay(String path, long millis) {
        delays.put(path, millis);
        return this;
    }

    /** The success envelope around this data (JSON). */
    public static String ok(String dataJson) {
        return "{\"code\":200,\"msg\":\"\",\"data\":" + dataJson + "}";
    }

    /** An error envelope. */
    public static String error(int code, String msg) {
        return "{\"code\":" + code + ",\"msg\":" + GSON.toJson(msg) + "}";
    }

    /** Every request so far, in order. */
    public List<Call> calls() {
        return new ArrayList<>(calls);
    }

    /** The requests of one path, in order. */
    public List<Call> calls(String path) {
        List<Call> list = new ArrayList<>();
        for (Call call : calls) {
            if (call.path.equals(path)) {
                list.add(call);
            }
        }
        return list;
    }

    /** The last request of the path, or null. */
    public Call last(String path) {
        List<Call> list = calls(path);
        return list.isEmpty() ? null : list.get(list.size() - 1);
    }

    @Override
    public MockResponse dispatch(RecordedRequest request) {
        Call call = new Call(request);
        calls.add(call);
        String body = answers.get(call.path);
        if (body == null && dataDir != null) {
            File file = new File(dataDir, call.path + ".json");
            if (file.isFile()) {
                try {
                    body = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
                } catch (IOException e) {
                    return new MockResponse().setResponseCode(500);
                }
            }
        }
        if (call.path.equals(SPLASH_CONFIG)) {
            body = encryptSecret(body);
        }
        if (body == null) {
            body = "{\"code\":200,\"msg\":\"\"}";
        }
        return new MockResponse().setHeader("Content-Type", "application/json; charset=utf-8").setBody(body)
                .setHeadersDelay(delays.getOrDefault(call.path, 0L), java.util.concurrent.TimeUnit.MILLISECONDS);
    }

    private String encryptSecret(String body) {
        JsonObject envelope = body == null ? JsonParser.parseString(ok("{\"signSecret\":\"stand-in-secret\",\"emqAuthPassword\":\"stand-in-emq\"}")).getAsJsonObject()
                : JsonParser.parseString(body).getAsJsonObject();
        JsonElement data = envelope.get("data");
        if (data != null && data.isJsonObject()) {
            envelope.addProperty("data", encrypt(data.toString()));
        }
        return envelope.toString();
    }

    /** RSA/ECB/PKCS1Padding with the private key, 245-byte blocks, Base64. */
    String encrypt(String text) {
        try {
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, keys.getPrivate());
            byte[] plain = text.getBytes(StandardCharsets.UTF_8);
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            for (int i = 0; i < plain.length; i += 245) {
                out.write(cipher.doFinal(plain, i, Math.min(245, plain.length - i)));
            }
            return Base64.getEncoder().encodeToString(out.toByteArray());
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** One recorded request: method, path, headers and its parameters (query, form or JSON body). */
    public static class Call {
        public final String method;
        public final String path;
        public final Map<String, String> headers = new LinkedHashMap<>();
        public final Map<String, String> params = new LinkedHashMap<>();
        public final String body;

        Call(RecordedRequest request) {
            method = request.getMethod();
            HttpUrl url = request.getRequestUrl();
            path = url.encodedPath().substring(1);
            for (String name : request.getHeaders().names()) {
                headers.put(name.toLowerCase(), request.getHeader(name));
            }
            for (String name : url.queryParameterNames()) {
                params.put(name, url.queryParameter(name));
            }
            body = request.getBody().readUtf8();
            String type = String.valueOf(request.getHeader("Content-Type"));
            if (type.startsWith("application/x-www-form-urlencoded")) {
                HttpUrl form = HttpUrl.get("http://form/?" + body);
                for (String name : form.queryParameterNames()) {
                    params.put(name, form.queryParameter(name));
                }
            } else if (body.startsWith("{")) {
                for (Map.Entry<String, JsonElement> e : JsonParser.parseString(body).getAsJsonObject().entrySet()) {
                    JsonElement v = e.getValue();
                    params.put(e.getKey(), v.isJsonNull() ? null : v.isJsonPrimitive() ? v.getAsString() : v.toString());
                }
            }
        }

        public String param(String name) {
            return params.get(name);
        }

        @Override
        public String toString() {
            return method + " " + path + " " + params;
        }
    }
}
