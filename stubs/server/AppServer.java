/*
 * Stand-in for the app's HTTP server (the real one can't be had): a plain server on 127.0.0.1 and a
 * free port that answers from the data file stubs/server/data.json and wraps each answer as the app
 * reads it, {code, message, data}. Started in-process by the tests and by the start command.
 */
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Executors;

/**
 * Data file: "paths" maps each path (relative, no leading slash) to its record, the data of the reply;
 * its "=expression" strings are computed when read (Rules). A path with a rule under "rules" answers by
 * it (Rules). Else a POST merges its fields into the record when it is an object. A record "@other" or
 * "@other.key" answers and writes the record of path "other" (or its member "key"); a write into a list
 * merges into the element with the posted id, or appends. "signIn" lists the sign-in paths: phone and
 * password or code posted, matched against "accounts", answer the account's "data" plus a new "token";
 * "refresh" lists the paths that answer a new token for a valid one. Every other path but those of
 * "open" needs a token in the Authorization header, else 401. A path without a record or rule answers
 * a business error.
 */
public final class AppServer {

    public static final String DATA_FILE = "stubs/server/data.json";
    /**
     * More records, a file an area of the app: each holds "paths" (and may hold "rules" and "open") as
     * data.json does.
     */
    public static final String DATA_DIR = "stubs/server/data";
    /** Files served as they are, with no token, at "files/NAME" (e.g. a share picture); "@url" in the data is this server's address. */
    public static final String FILES_DIR = "stubs/server/files";

    private static final int CODE_OK = 1;
    private static final int CODE_UNAUTHORIZED = 401;
    private static final int CODE_NO_DATA = 404;
    private static final int CODE_SIGN_IN_FAILED = 400;

    private static AppServer sInstance;

    private final HttpServer mServer;
    private final Gson mGson = new Gson();
    private final Set<String> mTokens = new HashSet<>();
    private JsonObject mData;

    private AppServer() throws IOException {
        mServer = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        mServer.createContext("/", this::handle);
        mServer.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread thread = new Thread(r, "app-server");
            thread.setDaemon(true);
            return thread;
        }));
        mServer.start();
    }

    /**
     * Starts the server once per class loader and (re)loads the data file, so every caller begins from
     * the file's records with no token issued; the address stays the same.
     */
    public static synchronized AppServer start() throws IOException {
        if (sInstance == null) {
            sInstance = new AppServer();
        }
        JsonObject data = readJson(new File(DATA_FILE));
        if (!data.has("rules")) {
            data.add("rules", new JsonObject());
        }
        File[] parts = new File(DATA_DIR).listFiles((dir, name) -> name.endsWith(".json"));
        if (parts != null) {
            Arrays.sort(parts);
            for (File part : parts) {
                JsonObject more = readJson(part);
                for (Map.Entry<String, JsonElement> e : more.getAsJsonObject("paths").entrySet()) {
                    data.getAsJsonObject("paths").add(e.getKey(), e.getValue());
                }
                if (more.has("rules")) {
                    for (Map.Entry<String, JsonElement> e : more.getAsJsonObject("rules").entrySet()) {
                        data.getAsJsonObject("rules").add(e.getKey(), e.getValue());
                    }
                }
                if (more.has("open")) {
                    data.getAsJsonArray("open").addAll(more.getAsJsonArray("open"));
                }
            }
        }
        data.addProperty("url", sInstance.url());
        synchronized (sInstance) {
            sInstance.mData = data;
            sInstance.mTokens.clear();
        }
        return sInstance;
    }

    private static JsonObject readJson(File file) throws IOException {
        try (Reader reader = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }

    /** Base address with a trailing slash, e.g. http://127.0.0.1:41234/ */
    public String url() {
        return "http://127.0.0.1:" + mServer.getAddress().getPort() + "/";
    }

    /** For tests only: merges the fields of a JSON object into a path's record (e.g. a VIP or purchase state). */
    public synchronized void put(String path, String json) {
        JsonObject paths = mData.getAsJsonObject("paths");
        if (!paths.has(path)) {
            paths.add(path, new JsonObject());
        }
        write(resolve(path), JsonParser.parseString(json).getAsJsonObject(), false);
    }

    /** The record a path answers now, as JSON (null when it has none). */
    public synchronized String get(String path) {
        JsonElement record = resolve(path);
        return record == null ? null : new Rules(mData, new JsonObject()).eval(record, null).toString();
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
        File file = new File(FILES_DIR, path.replaceFirst("^files/", ""));
        if (path.startsWith("files/") && file.isFile()) {
            byte[] bytes = Files.readAllBytes(file.toPath());
            exchange.getResponseHeaders().set("Content-Type", URLConnection.guessContentTypeFromName(file.getName()));
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
            return;
        }
        JsonObject fields = new JsonObject();
        readForm(fields, exchange.getRequestURI().getRawQuery());
        String body = read(exchange.getRequestBody());
        if (body.trim().startsWith("{")) {
            for (Map.Entry<String, JsonElement> entry : JsonParser.parseString(body).getAsJsonObject().entrySet()) {
                fields.add(entry.getKey(), entry.getValue());
            }
        } else {
            readForm(fields, body);
        }
        if (contains("signIn", path)) {
            signIn(exchange, fields);
            return;
        }
        if (!contains("open", path) && !mTokens.contains(exchange.getRequestHeaders().getFirst("Authorization"))) {
            reply(exchange, 401, CODE_UNAUTHORIZED, "登录已失效，请重新登录", null);
            return;
        }
        if (contains("refresh", path)) {
            String token = UUID.randomUUID().toString();
            mTokens.add(token);
            reply(exchange, 200, CODE_OK, "success", new JsonPrimitive(token));
            return;
        }
        boolean post = "POST".equals(exchange.getRequestMethod());
        Rules rules = new Rules(mData, fields);
        JsonElement rule = mData.getAsJsonObject("rules").get(path);
        JsonElement record = resolve(path);
        try {
            if (rule != null) {
                reply(exchange, 200, CODE_OK, "success", rules.apply(path, rule, post));
                return;
            }
            if (record == null) {
                reply(exchange, 200, CODE_NO_DATA, "no data for " + path, null);
                return;
            }
            if (post) {
                record = write(record, fields, isReference(path));
            }
            reply(exchange, 200, CODE_OK, "success", rules.eval(record, null));
        } catch (Rules.Refusal refusal) {
            reply(exchange, 200, refusal.code, refusal.getMessage(), null);
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply(exchange, 500, 500, String.valueOf(e), null);
        }
    }

    private void signIn(HttpExchange exchange, JsonObject fields) throws IOException {
        for (JsonElement element : mData.getAsJsonArray("accounts")) {
            JsonObject account = element.getAsJsonObject();
            if (same(account, fields, "phone") && (same(account, fields, "password") || same(account, fields, "code"))) {
                String token = UUID.randomUUID().toString();
                mTokens.add(token);
                JsonObject data = account.getAsJsonObject("data").deepCopy();
                data.addProperty("token", token);
                reply(exchange, 200, CODE_OK, "success", data);
                return;
            }
        }
        reply(exchange, 200, CODE_SIGN_IN_FAILED, "手机号或密码错误", null);
    }

    private JsonElement resolve(String path) {
        return new Rules(mData, new JsonObject()).record(path);
    }

    private boolean isReference(String path) {
        JsonElement record = mData.getAsJsonObject("paths").get(path);
        return record != null && record.isJsonPrimitive() && record.getAsString().startsWith("@");
    }

    /** Merges the fields into an object record; into a list (written through a reference) by id, or appended. */
    private JsonElement write(JsonElement record, JsonObject fields, boolean intoList) {
        JsonObject target = record.isJsonObject() ? record.getAsJsonObject() : null;
        if (record.isJsonArray() && intoList) {
            JsonArray list = record.getAsJsonArray();
            for (JsonElement element : list) {
                if (element.isJsonObject() && fields.has("id") && same(element.getAsJsonObject(), fields, "id")) {
                    target = element.getAsJsonObject();
                }
            }
            if (target == null) {
                target = new JsonObject();
                target.add("id", Rules.nextId(list, "id"));
                list.add(target);
            }
        }
        if (target == null) {
            return record;
        }
        for (Map.Entry<String, JsonElement> entry : fields.entrySet()) {
            target.add(entry.getKey(), entry.getValue());
        }
        return record.isJsonArray() ? target : record;
    }

    private boolean contains(String list, String path) {
        return mData.has(list) && mData.getAsJsonArray(list).contains(new JsonPrimitive(path));
    }

    private static boolean same(JsonObject a, JsonObject b, String key) {
        return a.has(key) && b.has(key) && a.get(key).getAsString().equals(b.get(key).getAsString());
    }

    private static void readForm(JsonObject fields, String form) throws IOException {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            String[] kv = pair.split("=", 2);
            fields.addProperty(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
        }
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int len;
        while ((len = in.read(buffer)) != -1) {
            out.write(buffer, 0, len);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    private void reply(HttpExchange exchange, int status, int code, String message, JsonElement data) throws IOException {
        JsonObject result = new JsonObject();
        result.addProperty("code", code);
        result.addProperty("message", message);
        result.add("data", data);
        byte[] bytes = mGson.toJson(result).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
