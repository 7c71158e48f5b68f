/*
 * Stands in for the app's backend; it is not the real one. A small local HTTP server (JDK
 * com.sun.net.httpserver + Gson) that answers every endpoint the app calls, computing each reply
 * from stubs/resources/server-data.json and the request. Users, sessions, verification codes,
 * follows and comments live in memory; each verification code is printed to the log in place of
 * the SMS gateway.
 */
package com.caldatra.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * 本地接口服务（后台的替身）
 * <p>
 * Tests: {@code ApiServer server = ApiServer.start(0);} then point the app at {@link #url()}
 * (the {@code api.server} setting), read codes with {@link #lastCode(String)}, and
 * {@link #stop()} at the end. From the shell: {@code main} with a port (default 8090).
 * <p>
 * Routing looks at the path only (the host is ignored): the file name of the path
 * ({@code login.do}, {@code queryByEngines.do} ...), {@code /icinfo?cmd=X}, and the GET files
 * ({@code /stock/<code>/debt.txt}, {@code /avatar/<id>}, ...). Parameters are merged from the
 * {@code .do&k=v&k=v} path tail, the {@code ?query} and the JSON body, in that order.
 */
public class ApiServer {

    /** The success code of the JSON-body endpoints. */
    public static final String CODE_OK = "0";
    /** The success code of the {@code /icinfo?cmd=} and other "body" endpoints. */
    public static final String CODE_BODY_OK = "0000";
    /** A refused action: wrong password or code, phone already registered. */
    public static final String CODE_FAILED = "1";
    /** Unknown id, or nothing to show (the app's own "no data" code). */
    public static final String CODE_NO_DATA = "113";
    /** A missing or malformed parameter. */
    public static final String CODE_BAD_INPUT = "400";
    /** The endpoint needs a logged-in user. */
    public static final String CODE_NOT_LOGGED_IN = "401";
    /** No such endpoint. */
    public static final String CODE_NO_ROUTE = "404";

    /** Name of the session cookie set by login. */
    public static final String SESSION_COOKIE = "SESSIONID";

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private static final String DATA_RESOURCE = "/server-data.json";
    private static final int DEFAULT_PORT = 8090;

    private final HttpServer server;
    private final ExecutorService executor;
    private final ServerData data;
    private final UserApi userApi;
    private final CompanyApi companyApi;
    private final Map<String, Route> routes = new HashMap<String, Route>();
    private volatile boolean verbose;

    private ApiServer(int port) throws IOException {
        data = ServerData.load(DATA_RESOURCE);
        userApi = new UserApi(data);
        companyApi = new CompanyApi(data, userApi);
        companyApi.register(routes);
        userApi.register(routes);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newFixedThreadPool(4, new ThreadFactory() {
            private int count = 0;

            @Override
            public synchronized Thread newThread(Runnable r) {
                Thread thread = new Thread(r, "api-server-" + (++count));
                thread.setDaemon(true);
                return thread;
            }
        });
        server.setExecutor(executor);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                serve(exchange);
            }
        });
    }

    /**
     * Starts a server with fresh in-memory state on 127.0.0.1.
     *
     * @param port the port, 0 for any free one
     */
    public static ApiServer start(int port) {
        try {
            ApiServer apiServer = new ApiServer(port);
            apiServer.server.start();
            return apiServer;
        } catch (IOException e) {
            throw new UncheckedIOException("cannot start the API server on port " + port, e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** e.g. {@code http://127.0.0.1:8090}, the value for the {@code api.server} setting. */
    public String url() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** The last verification code sent to this phone, or null if none was sent. */
    public String lastCode(String phone) {
        return userApi.lastCode(phone);
    }

    /**
     * Opens a session for a registered phone, as login does, and returns the value of the
     * {@link #SESSION_COOKIE} cookie; null for an unknown phone.
     */
    public String openSession(String phone) {
        return userApi.openSession(phone);
    }

    /** Prints one line per request when true (main turns it on). */
    public void setVerbose(boolean verbose) {
        this.verbose = verbose;
    }

    public static void main(String[] args) {
        int port = DEFAULT_PORT;
        if (args.length > 0) {
            try {
                port = Integer.parseInt(args[0].trim());
            } catch (NumberFormatException e) {
                System.err.println("usage: ApiServer [port]   (default " + DEFAULT_PORT + ")");
                System.exit(2);
            }
        }
        final ApiServer apiServer = start(port);
        apiServer.setVerbose(true);
        Runtime.getRuntime().addShutdownHook(new Thread(new Runnable() {
            @Override
            public void run() {
                apiServer.stop();
            }
        }));
        log("stand-in backend listening on " + apiServer.url()
                + " (set -Dapi.server=" + apiServer.url() + " for the app); Ctrl-C stops it");
    }

    static void log(String line) {
        System.out.println("[api-server] " + line);
    }

    // ---------------------------------------------------------------------------------------
    // HTTP plumbing

    private void serve(HttpExchange exchange) throws IOException {
        Reply reply;
        Request request = null;
        try {
            request = Request.read(exchange);
            reply = dispatch(request);
        } catch (ApiError e) {
            reply = Reply.json(error(e.code, e.getMessage()));
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply = Reply.json(error("500", "服务器内部错误"));
            reply.status = 500;
        }
        if (verbose) {
            log(exchange.getRequestMethod() + " " + exchange.getRequestURI().getRawPath()
                    + (exchange.getRequestURI().getRawQuery() == null ? "" : "?" + exchange.getRequestURI().getRawQuery())
                    + " -> " + reply.status + (request == null ? "" : " " + request.describeParams()));
        }
        try {
            for (Map.Entry<String, String> header : reply.headers.entrySet()) {
                exchange.getResponseHeaders().add(header.getKey(), header.getValue());
            }
            exchange.getResponseHeaders().set("Content-Type", reply.contentType);
            boolean head = "HEAD".equalsIgnoreCase(exchange.getRequestMethod());
            exchange.sendResponseHeaders(reply.status, head ? -1 : (reply.body.length == 0 ? -1 : reply.body.length));
            if (!head && reply.body.length > 0) {
                OutputStream out = exchange.getResponseBody();
                out.write(reply.body);
                out.close();
            }
        } finally {
            exchange.close();
        }
    }

    private Reply dispatch(Request r) throws ApiError {
        String path = r.path;
        if (path.equals("/icinfo")) {
            return companyApi.command(r);
        }
        String[] segments = path.substring(1).split("/");
        String name = segments[segments.length - 1];
        if (segments.length == 3 && segments[0].equals("stock") && name.endsWith(".txt")) {
            return companyApi.financeFile(segments[1], name.substring(0, name.length() - 4));
        }
        if (segments.length == 2 && segments[0].equals("avatar")) {
            return userApi.avatar(name);
        }
        if (segments.length == 2 && segments[0].equals("logo")) {
            return companyApi.logo(name);
        }
        if (segments.length == 2 && segments[0].equals("tender") && name.endsWith(".html")) {
            return companyApi.tenderPage(name.substring(0, name.length() - 5));
        }
        if (segments.length == 2 && name.equals("businessMap.html")) {
            return companyApi.businessMapPage(segments[0]);
        }
        Route route = routes.get(name);
        if (route == null) {
            Reply reply = Reply.json(error(CODE_NO_ROUTE, "接口不存在"));
            reply.status = 404;
            return reply;
        }
        return route.handle(r);
    }

    // ---------------------------------------------------------------------------------------
    // Envelopes shared by the endpoint classes

    /** {@code {"code":code,"message":m,"data":m}}: every parser finds its text in one of the two. */
    static JsonObject error(String code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", message);
        o.addProperty("data", message);
        return o;
    }

    /** {@code {"code":"0","message":"ok"}} plus nothing: the reply of a plain action. */
    static JsonObject ok() {
        JsonObject o = new JsonObject();
        o.addProperty("code", CODE_OK);
        o.addProperty("message", "ok");
        return o;
    }

    /** {@code {"code":"0","message":"ok","data":data}}. */
    static JsonObject okData(JsonElement data) {
        JsonObject o = ok();
        o.add("data", data);
        return o;
    }

    /** {@code {"code":"0","message":"ok","totalNumber":N,"data":[page]}}. */
    static JsonObject okPage(Page page) {
        JsonObject o = ok();
        o.addProperty("totalNumber", page.total);
        o.add("data", page.items);
        return o;
    }

    /** {@code {"code":"0000","message":"ok","body":{key:value}}}. */
    static JsonObject okBody(String key, JsonElement value) {
        JsonObject o = new JsonObject();
        o.addProperty("code", CODE_BODY_OK);
        o.addProperty("message", "ok");
        JsonObject body = new JsonObject();
        body.add(key, value);
        o.add("body", body);
        return o;
    }

    // ---------------------------------------------------------------------------------------
    // Small types shared by the endpoint classes

    /** One endpoint. */
    interface Route {
        Reply handle(Request request) throws ApiError;
    }

    /** Ends a request with the error envelope of this code. */
    static class ApiError extends Exception {
        private static final long serialVersionUID = 1L;

        final String code;

        ApiError(String code, String message) {
            super(message);
            this.code = code;
        }

        static ApiError badInput(String message) {
            return new ApiError(CODE_BAD_INPUT, message);
        }

        static ApiError noData(String message) {
            return new ApiError(CODE_NO_DATA, message);
        }
    }

    /** One page of a list and the full count. */
    static class Page {
        final JsonArray items;
        final int total;

        Page(JsonArray items, int total) {
            this.items = items;
            this.total = total;
        }

        /**
         * Cuts a page by {@code pageSize} / {@code pageNumber} (or {@code page}): pages
         * count from 1, past the end gives {@code []}, pageSize 0 gives all. No paging parameter
         * at all gives all; a page number without a size uses 20 (ApiUrls.PAGE_SIZE).
         */
        static Page of(List<JsonObject> all, Request r) throws ApiError {
            Integer size = r.intParam("pageSize");
            Integer number = r.intParam("pageNumber");
            if (number == null) {
                number = r.intParam("page");
            }
            if (size == null) {
                size = number == null ? 0 : 20;
            }
            if (number == null) {
                number = 1;
            }
            if (size < 0 || number < 1) {
                throw ApiError.badInput("分页参数不正确");
            }
            JsonArray items = new JsonArray();
            if (size == 0) {
                for (JsonObject item : all) {
                    items.add(item);
                }
            } else {
                long from = (long) (number - 1) * size;
                for (long i = from; i < all.size() && i < from + size; i++) {
                    items.add(all.get((int) i));
                }
            }
            return new Page(items, all.size());
        }
    }

    /** What the server answers. */
    static class Reply {
        int status = 200;
        String contentType;
        byte[] body;
        final Map<String, String> headers = new LinkedHashMap<String, String>();

        static Reply json(JsonObject object) {
            Reply reply = new Reply();
            reply.contentType = "application/json;charset=UTF-8";
            reply.body = GSON.toJson(object).getBytes(StandardCharsets.UTF_8);
            return reply;
        }

        static Reply text(String text, String contentType) {
            Reply reply = new Reply();
            reply.contentType = contentType;
            reply.body = text.getBytes(StandardCharsets.UTF_8);
            return reply;
        }

        static Reply bytes(byte[] bytes, String contentType) {
            Reply reply = new Reply();
            reply.contentType = contentType;
            reply.body = bytes;
            return reply;
        }

        static Reply notFound(String message) {
            Reply reply = json(error(CODE_NO_DATA, message));
            reply.status = 404;
            return reply;
        }
    }

    /** One request: its decoded path and its merged parameters. */
    static class Request {
        String method;
        /** The path up to the first '&', decoded, without a trailing '/'. */
        String path;
        final Map<String, String> params = new LinkedHashMap<String, String>();
        /** The value of the session cookie, or null. */
        String sessionId;
        /** Scheme, host and port the client used, e.g. {@code http://127.0.0.1:8090}. */
        String base;
        String accept;

        static Request read(HttpExchange exchange) throws ApiError, IOException {
            Request r = new Request();
            r.method = exchange.getRequestMethod().toUpperCase();
            String rawPath = exchange.getRequestURI().getRawPath();
            if (rawPath == null || rawPath.isEmpty()) {
                rawPath = "/";
            }
            int amp = rawPath.indexOf('&');
            String pathPart = amp < 0 ? rawPath : rawPath.substring(0, amp);
            r.path = decode(pathPart);
            while (r.path.length() > 1 && r.path.endsWith("/")) {
                r.path = r.path.substring(0, r.path.length() - 1);
            }
            if (amp >= 0) {
                r.addPairs(rawPath.substring(amp + 1));
            }
            r.addPairs(exchange.getRequestURI().getRawQuery());
            r.readBody(exchange);

            String host = exchange.getRequestHeaders().getFirst("Host");
            r.base = "http://" + (host == null || host.isEmpty()
                    ? "127.0.0.1:" + exchange.getLocalAddress().getPort() : host);
            r.accept = exchange.getRequestHeaders().getFirst("Accept");
            List<String> cookies = exchange.getRequestHeaders().get("Cookie");
            if (cookies != null) {
                for (String header : cookies) {
                    for (String cookie : header.split(";")) {
                        int eq = cookie.indexOf('=');
                        if (eq > 0 && cookie.substring(0, eq).trim().equals(SESSION_COOKIE)) {
                            r.sessionId = cookie.substring(eq + 1).trim();
                        }
                    }
                }
            }
            return r;
        }

        private void readBody(HttpExchange exchange) throws IOException, ApiError {
            InputStream in = exchange.getRequestBody();
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            byte[] chunk = new byte[8192];
            int n;
            while ((n = in.read(chunk)) > 0) {
                buffer.write(chunk, 0, n);
            }
            String body = new String(buffer.toByteArray(), StandardCharsets.UTF_8).trim();
            if (body.isEmpty()) {
                return;
            }
            if (body.startsWith("{")) {
                JsonObject object;
                try {
                    object = JsonParser.parseString(body).getAsJsonObject();
                } catch (JsonParseException | IllegalStateException e) {
                    throw ApiError.badInput("请求内容不是合法的JSON");
                }
                for (Map.Entry<String, JsonElement> entry : object.entrySet()) {
                    JsonElement value = entry.getValue();
                    if (value == null || value.isJsonNull()) {
                        continue;
                    }
                    params.put(entry.getKey(), value.isJsonPrimitive() ? value.getAsString() : value.toString());
                }
            } else if (body.contains("=")) {
                addPairs(body);
            } else {
                throw ApiError.badInput("请求内容不是合法的JSON");
            }
        }

        private void addPairs(String raw) {
            if (raw == null || raw.isEmpty()) {
                return;
            }
            for (String pair : raw.split("&")) {
                if (pair.isEmpty()) {
                    continue;
                }
                int eq = pair.indexOf('=');
                String key = decode(eq < 0 ? pair : pair.substring(0, eq));
                String value = eq < 0 ? "" : decode(pair.substring(eq + 1));
                params.put(key, value);
            }
        }

        /** The parameters for the log, long values (an uploaded avatar) cut short. */
        String describeParams() {
            StringBuilder text = new StringBuilder("{");
            for (Map.Entry<String, String> entry : params.entrySet()) {
                String value = entry.getValue();
                text.append(text.length() > 1 ? ", " : "").append(entry.getKey()).append('=')
                        .append(value.length() > 40 ? value.substring(0, 40) + "..." : value);
            }
            return text.append('}').toString();
        }

        /** The value, or null when absent. */
        String get(String key) {
            return params.get(key);
        }

        /** The first of these keys that has a non-blank value, or null. */
        String first(String... keys) {
            for (String key : keys) {
                String value = params.get(key);
                if (value != null && !value.trim().isEmpty()) {
                    return value.trim();
                }
            }
            return null;
        }

        /** The first non-blank value of these keys, or a bad-input error naming the first key. */
        String require(String... keys) throws ApiError {
            String value = first(keys);
            if (value == null) {
                throw ApiError.badInput("缺少参数" + keys[0]);
            }
            return value;
        }

        /** An integer parameter, null when absent or blank, bad input when not a whole number. */
        Integer intParam(String key) throws ApiError {
            String value = first(key);
            if (value == null) {
                return null;
            }
            try {
                return Integer.valueOf(value);
            } catch (NumberFormatException e) {
                try {
                    double d = Double.parseDouble(value);
                    if (d == Math.rint(d) && Math.abs(d) < Integer.MAX_VALUE) {
                        return (int) d;
                    }
                } catch (NumberFormatException ignored) {
                    // falls through to the error below
                }
                throw ApiError.badInput("参数" + key + "不是整数");
            }
        }

        /** A number parameter, null when absent or blank. */
        Double doubleParam(String key) throws ApiError {
            String value = first(key);
            if (value == null) {
                return null;
            }
            try {
                return Double.valueOf(value);
            } catch (NumberFormatException e) {
                throw ApiError.badInput("参数" + key + "不是数字");
            }
        }

        boolean isGet() {
            return "GET".equals(method) || "HEAD".equals(method);
        }

        /**
         * Percent-decodes as UTF-8 and leaves '+' alone: the app does not encode its values, so
         * a '+' in an email or a password is a real '+'.
         */
        static String decode(String raw) {
            if (raw.indexOf('%') < 0) {
                return raw;
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            for (int i = 0; i < raw.length(); i++) {
                char c = raw.charAt(i);
                if (c == '%' && i + 2 < raw.length()
                        && Character.digit(raw.charAt(i + 1), 16) >= 0 && Character.digit(raw.charAt(i + 2), 16) >= 0) {
                    out.write(Character.digit(raw.charAt(i + 1), 16) * 16 + Character.digit(raw.charAt(i + 2), 16));
                    i += 2;
                } else {
                    byte[] bytes = String.valueOf(c).getBytes(StandardCharsets.UTF_8);
                    if (Character.isHighSurrogate(c) && i + 1 < raw.length()) {
                        bytes = raw.substring(i, i + 2).getBytes(StandardCharsets.UTF_8);
                        i++;
                    }
                    out.write(bytes, 0, bytes.length);
                }
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }

    /** Copies a JSON list into Java for sorting and filtering. */
    static List<JsonObject> objects(JsonArray array) {
        List<JsonObject> list = new ArrayList<JsonObject>();
        if (array != null) {
            for (JsonElement element : array) {
                if (element.isJsonObject()) {
                    list.add(element.getAsJsonObject());
                }
            }
        }
        return list;
    }
}
